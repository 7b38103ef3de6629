/*
 * Shows a list of saved test records in a RecyclerView, one card per TestDTO, with the date and
 * time, a donut score, a results line, the test number and a chart button. Most row data comes
 * from each test's recordTag, split on "@@": field 1 is the check state, field 2 the score
 * results, field 3 the timer state and field 4 a Unix timestamp. Touching a card opens the record
 * through BaseActivity.setOnTouchListener with a serialized TransferJson bundle. The chart button
 * starts ProgressChartActivity instead. The init block must fetch tmJson before any row is bound,
 * because binding serializes with it.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.github.lzyzsd.circleprogress.DonutProgress
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.pojo.TransferJson
import com.quadevio.toeflsatactexamprep.databinding.TestmeListRecordsBinding
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtColor
import com.quadevio.toeflsatactexamprep.extensions.ExtSound
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.progress.ProgressChartActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.result.ResultsViewModel
import com.quadevio.toeflsatactexamprep.ui.component.view.TMButton

import dagger.hilt.android.EntryPointAccessors

import java.text.DateFormat
import java.util.Locale

/**
 * Card and text colors arrive as color strings and are parsed once here; the donut colors stay as
 * strings and are parsed again on every bind.
 */
class RVAdapterRecords(
    private val tests: List<TestDTO>,
    private val context: Context,
    private var strSubjectLevelText: String,
    private val resultsViewModel: ResultsViewModel,
    private val recordsViewModel: RecordsViewModel,
    pCardViewBackColor: String, pTextColor: String, donutProgressTextColor: String,
    donutProgressBackColor: String, private val darkMode: Boolean,
    private val border: GradientDrawable
) : RecyclerView.Adapter<RVAdapterRecords.TestViewHolder>() {

    /**
     * Set by setDependencies from init, so it is ready before onBindViewHolder reaches
     * configureTestButton.
     */
    private lateinit var tmJson: TMJson

    private val donutProgressTextColor: String
    private val donutProgressBackColor: String

    private val cardViewBackColor: Int
    private val textColor: Int

    /**
     * Color.parseColor throws IllegalArgumentException on an unparseable string, so a bad color
     * stops the adapter from being built.
     */
    init {
        this.textColor = Color.parseColor(pTextColor)
        this.cardViewBackColor = Color.parseColor(pCardViewBackColor)

        this.donutProgressTextColor = donutProgressTextColor
        this.donutProgressBackColor = donutProgressBackColor

        setDependencies()
    }
    
    /**
     * Gets TMJson through a Hilt entry point on the application context, since this adapter is not
     * itself an injection target.
     */
    private fun setDependencies() {
        val entryPoint = EntryPointAccessors.fromApplication(
            AppSettings.context,
            Dependencies.IEntryPoint::class.java)

        tmJson = entryPoint.tmJson()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TestViewHolder {
        val binding = TestmeListRecordsBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )

        // Border and card color are the same for every row, so the holder applies them once when
        // it is created rather than on each bind.
        return TestViewHolder(binding, border, cardViewBackColor)
    }

    override fun onBindViewHolder(testViewHolder: TestViewHolder, position: Int) {
        val binding = testViewHolder.binding

        //Set the title only once
        binding.strSubjectLevelText = if (position != 0) "" else strSubjectLevelText

        configureTestButton(binding.tvTestScore, binding.adapterCardView, position)
        configureCircularScore(binding.tvTestScore, position)
        configureChartButton(binding.adapterChartButton, position)

        setTestTextView(binding.tvTestText, position)
        setDateTextView(binding.tvDate, binding.tvTime, position)
        setResultsTextView(binding.tvResult, position)
    }

    override fun getItemCount(): Int {
        return tests.size
    }

    @SuppressLint("SetTextI18n")
    private fun setDateTextView(tvDate: TextView, tvTime: TextView, position: Int) {
        // Field 4 of the tag must be numeric, because toLong throws NumberFormatException on
        // anything else.
        val unixTime = tests[position].recordTag.split("@@").toTypedArray()[4]
        val date = TMDate.timestampToDate(unixTime.toLong())
        // Both strings use the default-locale DateFormat styles.
        val dateString = DateFormat.getDateInstance().format(date)
        val timeString = DateFormat.getTimeInstance().format(date)

        tvDate.text = dateString
        tvDate.setTextColor(textColor)

        tvTime.text = timeString
        tvTime.setTextColor(textColor)
    }

    @SuppressLint("SetTextI18n")
    private fun setResultsTextView(tvResult: TextView, position: Int) {
        val correctAnswers = tests[position].correctAnswers
        val incorrectAnswers = tests[position].incorrectAnswers
        val notAnsweredQuestions = tests[position].notAnsweredQuestions

        // The total counts all three outcomes; for example 7 correct, 2 incorrect and 1 unanswered
        // shows the results label, then "7 / 10".
        tvResult.text =
            TMLocale.getStringResourceByResId(R.string.activityrecords_textview_results) + " " +
                    correctAnswers + " / " + (incorrectAnswers + correctAnswers + notAnsweredQuestions)

        tvResult.setTextColor(ExtColor.darken(textColor, 0.8f))
    }

    private fun setTestTextView(tvTestText: TextView, position: Int) {
        val testNumber = tests[position].testLevelNumber.toString()

        tvTestText.text =
            TMLocale.getStringResourceByResId(R.string.testmebuttonlist_textview_testtext) + " " +
                    testNumber
        tvTestText.setTextColor(appColor)
    }

    /**
     * Initialized after the init block in declaration order, but still before any row is bound.
     */
    private val appColor: Int = Color.parseColor(AppSettings.appColor)

    private fun configureCircularScore(circularScore: DonutProgress, position: Int) {
        val recordTag = tests[position].recordTag
        val scoreResults =
            recordTag.split("@@").toTypedArray()[2]

        // calculateScore turns the raw score-results field into the percentage that drives both
        // the color choice and the progress value.
        val scorePercentage = recordsViewModel.calculateScore(scoreResults)

        // The pair's first color paints the finished stroke and the second paints the unfinished
        // one.
        val scoreColors = resultsViewModel.getScoreColors(TransferJson(scorePercentage))
        circularScore.finishedStrokeColor =
            Color.parseColor(scoreColors.first)
        circularScore.unfinishedStrokeColor =
            Color.parseColor(
                scoreColors.second
            )
        circularScore.textColor = Color.parseColor(donutProgressTextColor)
        circularScore.setBackgroundColor(Color.parseColor(donutProgressBackColor))
        circularScore.progress = scorePercentage
    }

    private fun configureTestButton(button: DonutProgress, cardView: CardView, position: Int) {
        val test = tests[position]

        val chkStateArray = test.recordTag.split("@@").toTypedArray()

        val subjectId = test.testId
        val chkState = chkStateArray[1]
        val scoreResults = chkStateArray[2]
        val timerState = chkStateArray[3].toInt()

        // This value is stored on the DTO before getTestTime runs, because getTestTime reads
        // test.timerPreference rather than taking it as an argument.
        val timerPreferences = getTimerPreference(test)
        test.timerPreference = timerPreferences

        val testTimeInMinutes = getTestTime(test, timerState)
        val testTime = TMDate.formatTime(testTimeInMinutes, 0)
        test.testTime = testTime

        val bundle = Bundle()

        // The match is case-sensitive: a name containing "Listening" opens the record in the audio
        // mode, and any other name uses the plain records mode.
        val mode = if (test.testName.contains("Listening")) {
            "AUDIOLESSONRECORDS"
        } else {
            "RECORDS"
        }

        val transferJson = TransferJson(
            chkState,
            subjectId,
            scoreResults,
            timerState,
            testTime,
            mode
        )

        transferJson.timerPreference = timerPreferences

        // The bundle is built at bind time, so each card's touch listener carries the values of
        // its own position.
        bundle.putString("transferJson", tmJson.serializeResultsBundle(transferJson))

        // A click on the donut is replayed as a press and a release on the card, so the card's own
        // touch listener does the opening; the zero-delay post runs the release on a later
        // main-loop turn than the press.
        button.setOnClickListener {
            ExtView.triggerTouchActionDown(cardView)

            Handler(Looper.getMainLooper()).postDelayed({
                ExtView.triggerTouchActionUp(cardView)
            }, 0)
        }

        BaseActivity.setOnTouchListener(cardView, mode, bundle)
    }

    /**
     * Takes field 2, keeps the part before its first "@" and reads the last "#"-separated piece.
     * For example "1#0#3@..." gives 3. Returns -1 when the tag has a single field or that piece is
     * not an optionally signed integer.
     */
    private fun getTimerPreference(test: TestDTO): Int {
        val timerPreferenceStringArray = test.recordTag.split("@@").toTypedArray()
        if (timerPreferenceStringArray.size > 1) {
            val timerPreferenceStrings = timerPreferenceStringArray[2].split("@").toTypedArray()
            if (timerPreferenceStrings.isNotEmpty()) {
                val timerPreferencesAsString =
                    timerPreferenceStrings[0].split("#").toTypedArray()
                val lastTimerPreference = timerPreferencesAsString[timerPreferencesAsString.size - 1]
                if (Regex("-?\\d+").matches(lastTimerPreference))
                    return lastTimerPreference.toInt()
            }
        }

        return -1
    }

    /**
     * For example, a timer preference of 2 with 10 questions gives 2 × 10 × 60000 = 1,200,000, and
     * a timer state of 300,000 leaves 900,000. With the -1 default the product is negative.
     */
    private fun getTestTime(test: TestDTO, timerState: Int): Int {
        //multiplied by 60000 to convert minutes to milliseconds
        return test.timerPreference * test.questions.size * 60000 - timerState
    }

    private fun configureChartButton(button: TMButton, position: Int) {
        // Returning true consumes every event, so this listener also receives ACTION_UP, which is
        // where the chart is opened.
        button.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                //apply the pressed style
                BaseActivity.setButtonStylePressed(view)

                //play the proper sound
                ExtSound.playButtonSound(context)
            } else if (event.action == MotionEvent.ACTION_UP) {
                //apply the released style
                BaseActivity.setButtonStyleReleased(view)

                //open the progress chart
                startChartActivity(tests[position])
            }

            true
        }
    }

    private fun startChartActivity(test: TestDTO) {
        // The chart receives user, subject and type ids joined by "@@" under the "chkState" key.
        val userId: String = TMSession().userSession.id
        val subjectId = test.testId
        val typeId = test.testTypeId

        //assemble the data that should be sent to the progress chart
        val content = "$userId@@$subjectId@@$typeId"

        //complete the intent's data
        val bundle = Bundle()
        bundle.putString("chkState", content)

        //create the new intent
        val intent = Intent(context, ProgressChartActivity::class.java)
        intent.putExtras(bundle)

        context.startActivity(intent)
    }

    /**
     * Holds one row's binding and applies the look that does not vary per row once, when the
     * holder is created.
     */
    class TestViewHolder(val binding: TestmeListRecordsBinding,
                         private val border: GradientDrawable,
                         private val cardViewBackColor: Int)
        : RecyclerView.ViewHolder(binding.root) {
        init {
            configureChartButton()
            configureCardView()
        }

        @SuppressLint("SetTextI18n")
        private fun configureChartButton() {
            // The chart label is upper-cased with the default locale.
            binding.adapterChartButton.text =
                TMLocale.getStringResourceByResId(R.string.activityrecords_chart).uppercase(Locale.getDefault())
            binding.adapterChartButton.applyStyle()
        }

        private fun configureCardView() {
            // The border drawable is used only in dark mode, while the card background color is
            // set in both modes.
            if (BaseActivity.isDarkMode(AppSettings.context)) binding.adapterCardView.background = border
            (binding.adapterCardView).setCardBackgroundColor(cardViewBackColor)
        }
    }
}
