/*
 * Builds one card per recorded test, filling in its date, score donut, result count and level text
 * from the test's "@@"-separated record tag and the two view models. Construction pulls TMJson
 * from the Hilt entry point, and onBindViewHolder relies on it being set. Binding then calls the
 * configure and set helpers for each row. Tapping the score donut replays a touch on the card, so
 * both use the card's touch handler with the serialized TransferJson bundle. The chart button
 * opens ProgressChartActivity for that test instead.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.graphics.toColorInt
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

class RVAdapterRecordsGPT(
    private val tests: List<TestDTO>,
    private val context: Context,
    private var strSubjectLevelText: String,
    private val resultsViewModel: ResultsViewModel,
    private val recordsViewModel: RecordsViewModel,
    pCardViewBackColor: String,
    pTextColor: String,
    private val donutProgressTextColor: String,
    private val donutProgressBackColor: String,
    private val darkMode: Boolean,
    private val border: GradientDrawable,
) : RecyclerView.Adapter<RVAdapterRecordsGPT.TestViewHolder>() {

    /**
     * Colour strings are parsed once here; a string toColorInt cannot parse throws while the
     * adapter is being built.
     */
    private val textColor = pTextColor.toColorInt()
    private val cardViewBackColor = pCardViewBackColor.toColorInt()
    private val appColor = AppSettings.appColor.toColorInt()

    /**
     * Set from init, so it is ready before the first bind calls serializeResultsBundle.
     */
    private lateinit var tmJson: TMJson

    init {
        setDependencies()
    }

    private fun setDependencies() {
        val appContext = context.applicationContext
        val entryPoint = EntryPointAccessors.fromApplication(appContext, Dependencies.IEntryPoint::class.java)
        tmJson = entryPoint.tmJson()
    }

    override fun getItemCount(): Int {
        return tests.size
    }

    override fun onBindViewHolder(testViewHolder: TestViewHolder, position: Int) {
        val binding = testViewHolder.binding

        // Only position 0 shows the heading. Any other row is bound with an empty heading, and the
        // stored field keeps its text for later rebinds of row 0.
        binding.strSubjectLevelText = if (position != 0) "" else strSubjectLevelText

        val tvTestScore = binding.tvTestScore
        val adapterCardView = binding.adapterCardView

        configureTestButton(tvTestScore, adapterCardView, position)
        configureCircularScore(binding.tvTestScore, position)
        configureChartButton(binding.adapterChartButton, position)
        binding.tvTestText.apply {
            setTestTextView(this, position)
        }
        setDateTextView(
            binding.tvDate,
            binding.tvTime,
            position
        )
        binding.tvResult.apply {
            setResultsTextView(this, position)
        }
    }

    private fun setDateTextView(tvDate: TextView, tvTime: TextView, position: Int) {
        // Field 4 of the record tag holds the epoch timestamp; a tag with fewer than five fields
        // or a non-numeric value throws here. Date and time use the default locale's formats.
        val timestamp = tests[position].recordTag.split("@@").toTypedArray()[4].toLong()
        val date = TMDate.timestampToDate(timestamp)
        tvDate.text = DateFormat.getDateInstance().format(date)
        tvDate.setTextColor(textColor)

        tvTime.text = DateFormat.getTimeInstance().format(date)
        tvTime.setTextColor(textColor)
    }

    private fun setResultsTextView(tvResult: TextView, position: Int) {
        val test = tests[position]

        val correctAnswers = test.correctAnswers
        val incorrectAnswers = test.incorrectAnswers
        val passQuestions = test.notAnsweredQuestions

        // The total counts unanswered questions too: 7 correct, 2 incorrect and 1 unanswered shows
        // "… 7 / 10".
        tvResult.text = TMLocale.getStringResourceByResId(R.string.activityrecords_textview_results) + " " +
                correctAnswers + " / " + (correctAnswers + incorrectAnswers + passQuestions)

        tvResult.setTextColor(ExtColor.darken(textColor, 0.8f))
    }

    private fun setTestTextView(tvTestText: TextView, position: Int) {
        val testLevelNumber = tests[position].testLevelNumber.toString()
        tvTestText.text = TMLocale.getStringResourceByResId(R.string.testmebuttonlist_textview_testtext) + " " + testLevelNumber
        tvTestText.setTextColor(appColor)
    }

    private fun configureCircularScore(circularScore: DonutProgress, testPosition: Int) {
        // Field 2 of the record tag is passed to RecordsViewModel.calculateScore. That score sets
        // both the donut's progress and, through getScoreColors, its stroke colours: the pair's
        // first value colours the finished arc and its second the unfinished one.
        val chkState = tests[testPosition].recordTag.split("@@").toTypedArray()[2]
        val score = recordsViewModel.calculateScore(chkState)
        val transferJson = TransferJson(score)
        val pairColors = resultsViewModel.getScoreColors(transferJson)

        with(circularScore) {
            finishedStrokeColor = pairColors.first.toColorInt()
            unfinishedStrokeColor = pairColors.second.toColorInt()
            textColor = donutProgressTextColor.toColorInt()
            setBackgroundColor(donutProgressBackColor.toColorInt())
            progress = score
        }
    }

    private fun configureTestButton(button: DonutProgress, cardView: CardView, testPosition: Int) {
        val test = tests[testPosition]
        // Fields used: 1 holds the answers, 2 the timer state, 3 the numeric test type id, which
        // must parse as an Int.
        val chkStateArray = test.recordTag.split("@@").toTypedArray()
        val testId = test.testId
        val answers = chkStateArray[1]
        val testTypeId = chkStateArray[3].toInt()
        val timerState = chkStateArray[2]

        val timerPreference = getTimerPreference(test)
        // Writes the timer preference back onto the shared TestDTO before getTestTime reads it, so
        // this order matters.
        test.timerPreference = timerPreference
        val testTime = getTestTime(test, testTypeId)
        val formattedTestTime = TMDate.formatTime(testTime, 0)
        test.testTime = formattedTestTime

        val bundle = Bundle()

        val destinationActivity = if (test.testName.contains("Listening")) {
            "AUDIOLESSONRECORDS"
        } else {
            "RECORDS"
        }

        val transferJson = TransferJson(answers, testId, timerState, testTypeId, formattedTestTime, destinationActivity).also {
            it.timerPreference = timerPreference
        }

        // The bundle is built at bind time and handed to the card's touch handler, so it carries
        // the row's values as they were when bound.
        bundle.putString("transferJson", tmJson.serializeResultsBundle(transferJson))

        val activityName = if (test.testName.contains("Listening")) {
            "AUDIOLESSONRECORDS"
        } else {
            "RECORDS"
        }

        // Simulates a press on the card: the up event is posted to the main looper with no delay,
        // so it runs after the current message and the card sees a normal down-then-up sequence.
        button.setOnClickListener {
            ExtView.triggerTouchActionDown(cardView)
            Handler(Looper.getMainLooper()).postDelayed({ ExtView.triggerTouchActionUp(cardView) }, 0)
        }

        BaseActivity.setOnTouchListener(cardView, activityName, bundle)
    }

    // The timer preference is the last "#"-separated value before the first "@" of the third record tag field
    private fun getTimerPreference(test: TestDTO) =
        test.recordTag.split("@@").getOrNull(2)?.split("@")
            ?.getOrNull(0)?.split("#")?.lastOrNull()?.toIntOrNull() ?: -1

    /**
     * Minutes per question times question count, converted to milliseconds, minus the second
     * argument. For example, with a preference of 2 and 10 questions, 2 × 10 × 60000 = 1,200,000
     * before the subtraction.
     */
    private fun getTestTime(test: TestDTO, timerState: Int) = (test.timerPreference * test.questions.size * 60000) - timerState

    private fun configureChartButton(button: TMButton, testIndexPosition: Int) {
        // Returning true consumes every event. Only ACTION_DOWN (pressed style plus sound) and
        // ACTION_UP (released style plus chart launch) are acted on.
        button.setOnTouchListener { view: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    BaseActivity.setButtonStylePressed(view)
                    ExtSound.playButtonSound(context)
                }
                MotionEvent.ACTION_UP -> {
                    BaseActivity.setButtonStyleReleased(view)
                    val test = tests[testIndexPosition]
                    startChartActivity(test)
                }
            }
            true
        }
    }

    private fun startChartActivity(test: TestDTO) {
        val appUserId = TMSession().userSession.id
        val appTestId = test.testId
        val appTestTypeId = test.testTypeId
        // The chart activity receives "userId@@testId@@testTypeId", taking the user id from the
        // current TMSession.
        val chkState = appUserId.toString() + "@@" + appTestId + "@@" + appTestTypeId

        val bundle = Bundle()
        bundle.putString("chkState", chkState)

        val intent = Intent(context, ProgressChartActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TestViewHolder {
        val binding = TestmeListRecordsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return TestViewHolder(binding, border, cardViewBackColor)
    }

    /**
     * Styling that does not depend on position is done once per holder at creation, not on every
     * bind.
     */
    class TestViewHolder(val binding: TestmeListRecordsBinding, private val border: GradientDrawable, private val cardViewBackColor: Int) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            configureChartButton()
            configureCardView()
        }

        private fun configureChartButton() {
            binding.adapterChartButton.text = TMLocale.getStringResourceByResId(R.string.activityrecords_chart).uppercase(Locale.getDefault())
        }

        private fun configureCardView() {
            // In dark mode the card's background is replaced with the shared border drawable
            // before the background colour is applied over it.
            if (BaseActivity.isDarkMode(binding.root.context)) {
                binding.adapterCardView.background = border
            }
            binding.adapterCardView.setCardBackgroundColor(cardViewBackColor)
        }
    }
}
