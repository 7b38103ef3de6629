/*
 * Shows one card per TestDTO record, with its date and time, a correct-over-total count, the test
 * number, a circular score, a score touch that goes to the card and a chart button. Most values
 * come from the record's recordTag, a string split on "@@": field 1 is the test type id, 2 a state
 * string, 3 a timer value and 4 a timestamp. Binding a row writes timerPreference and testTime
 * back into that row's TestDTO, so the list's objects are changed in place. getTimerPreference has
 * to run before getTestTime, because getTestTime reads the preference stored on the DTO.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records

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

/**
 * Colors arrive as strings and the text and card colors are parsed once in init; border and the
 * parsed card color are handed to every view holder.
 */
class RVAdapterRecords4PDF(
    private val tests: List<TestDTO>,
    private val context: Context,
    private var strSubjectLevelText: String,
    private val resultsViewModel: ResultsViewModel,
    private val recordsViewModel: RecordsViewModel,
    pCardViewBackColor: String,
    pTextColor: String,
    private val circularScoreTextColor: String,
    private val circularScoreBackColor: String,
    private val darkMode: Boolean,
    private val border: GradientDrawable
) : RecyclerView.Adapter<RVAdapterRecords4PDF.TestViewHolder>() {

    private val textColor: Int
    private val cardViewBackColor: Int
    private val appColor: Int
    /**
     * Assigned by setDependencies during init, so it is set before any row is bound.
     */
    private lateinit var tmJson: TMJson

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
     * color fails construction rather than a later bind.
     */
    init {
        textColor = Color.parseColor(pTextColor)
        cardViewBackColor = Color.parseColor(pCardViewBackColor)
        appColor = Color.parseColor(AppSettings.appColor)
        setDependencies()
    }

    /**
     * Exposes the generated binding so the adapter can reach the row's views.
     */
    class TestViewHolder(b: TestmeListRecordsBinding, pBorder: GradientDrawable, pCardViewBackColor: Int): RecyclerView.ViewHolder(b.root){
        val binding: TestmeListRecordsBinding = b
        private val cardViewBackColor: Int = pCardViewBackColor
        private val border: GradientDrawable = pBorder

    }

    /**
     * Gets TMJson from the application-level Hilt entry point, since this adapter is created
     * directly and not injected.
     */
    private fun setDependencies(){
        val ep = EntryPointAccessors.fromApplication(
            AppSettings.context,
            Dependencies.IEntryPoint::class.java
        )
        tmJson = ep.tmJson()
    }

    override fun getItemCount(): Int {
        return tests.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): TestViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val b: TestmeListRecordsBinding = TestmeListRecordsBinding.inflate(layoutInflater, viewGroup, false)
        return TestViewHolder(b, border, cardViewBackColor)
    }

    override fun onBindViewHolder(testViewHolder: TestViewHolder, i: Int) {
        val binding: TestmeListRecordsBinding = testViewHolder.binding
        // Only row 0 shows the subject-level text; the field itself is cleared, so once any other
        // row binds, a later rebind of row 0 also gets an empty string.
        if(i != 0) strSubjectLevelText = ""
        binding.strSubjectLevelText = this.strSubjectLevelText
        // Runs first, as it stores timerPreference and testTime on the DTO.
        configureTestButton(binding.tvTestScore, binding.adapterCardView, i)
        configureCircularScore(binding.tvTestScore, i)
        configureChartButton(binding.adapterChartButton, i)
        setTestTextView(binding.tvTestText, i)
        setDateTextView(binding.tvDate, binding.tvTime, i)
        setResultsTextView(binding.tvResult, i)
    }

    // SET DATE TEXTVIEW IN LOCALE FORMAT AND COLOR
    private fun setDateTextView(tvDate: TextView, tvTime: TextView, i: Int) {
        // A recordTag with fewer than five "@@" fields throws IndexOutOfBoundsException, and a
        // non-numeric field 4 throws NumberFormatException.
        val recordTagSplit = tests[i].recordTag.split("@@")
        val timestamp = recordTagSplit[4].toLong()
        val firstRecord = TMDate.timestampToDate(timestamp)
        // DateFormat's default instances format in the device's default locale and default style.
        val locale = DateFormat.getDateInstance().format(firstRecord)
        tvDate.text = locale
        tvDate.setTextColor(textColor)
        val localeTime = DateFormat.getTimeInstance().format(firstRecord)
        tvTime.text = localeTime
        tvTime.setTextColor(textColor)
    }

    // SET RESULTS TEXTVIEW IN "RESULTS: 2 / 50" FORMAT
    private fun setResultsTextView(tvResult: TextView, i: Int) {
        val correctAnswers: Int = tests[i].correctAnswers
        val wrongAnswers: Int = tests[i].incorrectAnswers
        val nonAnswers: Int = tests[i].notAnsweredQuestions
        // The total counts every question, e.g. 2 correct, 45 wrong and 3 unanswered give "… 2 /
        // 50" after the localized label.
        val iAllAnswers = wrongAnswers + correctAnswers + nonAnswers
        val sResults = TMLocale.getStringResourceByResId(R.string.activityrecords_textview_results) + " " + correctAnswers + " / " + iAllAnswers
        tvResult.text = sResults
        tvResult.setTextColor(ExtColor.darken(this.textColor, 0.80f))
    }

    // SET TEST# TEXTVIEW
    private fun setTestTextView(tvTestText: TextView, i: Int) {
        val testLevelNumber = tests[i].testLevelNumber
        val strTestNumber = testLevelNumber.toString()
        val sTest = TMLocale.getStringResourceByResId(R.string.testmebuttonlist_textview_testtext) + " " + strTestNumber
        tvTestText.text = sTest
        tvTestText.setTextColor(appColor)
    }

    // SET THE CIRCULAR PROGRESS VIEW COLOR AND VALUES
    private fun configureCircularScore(circularScore: DonutProgress, i: Int) {
        // Field 2 of the tag is scored by the records model; the same score picks the color pair
        // (first for the finished arc, second for the unfinished) and sets the progress.
        val sRecordTag = tests[i].recordTag.split("@@")[2]
        val iScore = recordsViewModel.calculateScore(sRecordTag)
        val transferJson = TransferJson(iScore)
        val scoreColors = resultsViewModel.getScoreColors(transferJson)
        circularScore.finishedStrokeColor = Color.parseColor(scoreColors.first)
        circularScore.unfinishedStrokeColor = Color.parseColor(scoreColors.second)
        circularScore.textColor = Color.parseColor(circularScoreTextColor)
        circularScore.setBackgroundColor(Color.parseColor(circularScoreBackColor))
        circularScore.progress = iScore
    }

    // CONFIGURE TEST BUTTON, TARGET ACTIVITY
    // DEPENDENT ON THE TEST NAME
    private fun configureTestButton(button: DonutProgress, cardView: CardView, i: Int) {
        // TEST SESSION VARIABLES
        val test = tests[i]
        val recordTag: String = test.recordTag
        // Fields 1, 2 and 3 are read by index, so a tag with fewer fields throws; field 3 must be
        // an integer.
        val recordTagArray = recordTag.split("@@").toTypedArray()
        val testId = test.testId
        val testTypeId: String = recordTagArray[1]
        val chkState: String = recordTagArray[2]
        val testTime: Int = recordTagArray[3].toInt()
        // Get the timerPreference from the record state
        val timerPreference = getTimerPreference(test)
        test.timerPreference = timerPreference
        // Calculate Test Time
        val testTimeDuration = getTestTime(test, testTime)
        val formattedTestTime: String = TMDate.formatTime(testTimeDuration, 0)
        test.testTime = formattedTestTime
        // Bundle results
        val bundle = Bundle()
        // Test names containing "Listening" route to the audio-lesson records target, everything
        // else to the plain records target.
        val activityName: String = if (test.testName.contains("Listening"))
            "AUDIOLESSONRECORDS"
        else
            "RECORDS"
        val transferJson = TransferJson(
            testTypeId,
            testId,
            chkState,
            testTime,
            formattedTestTime,
            activityName
        )
        // The timer preference is set after construction, since it is not a constructor argument
        // here.
        transferJson.timerPreference = timerPreference
        bundle.putString(
            "transferJson",
            tmJson.serializeResultsBundle(transferJson)
        )
        // A tap on the score is passed on as a synthetic down then up on the card, so the card's
        // own listener does the navigation; the up is posted to the main looper and runs after the
        // current message.
        button.setOnClickListener {
            ExtView.triggerTouchActionDown(cardView)
            Handler(Looper.getMainLooper()).postDelayed({
                ExtView.triggerTouchActionUp(cardView)
            }, 0)
        }
        // The card's touch listener gets the target name and the serialized bundle built above.
        BaseActivity.setOnTouchListener(cardView, activityName, bundle)
    }

    /**
     * Takes the text after the last "#" in the part of field 2 before the first "@", e.g.
     * "x#y#3@z" gives 3; a non-integer value there, or a tag with a single field, gives -1.
     */
    private fun getTimerPreference(test: TestDTO): Int {
        var result = -1
        val recordTagArray: Array<String> = test.recordTag.split("@@").toTypedArray()
        if (recordTagArray.size > 1) {
            val testAtArray: Array<String> = recordTagArray[2].split("@").toTypedArray()
            if (testAtArray.isNotEmpty()) {
                val states = testAtArray[0].split("#").toTypedArray()
                val timerState = states[states.size - 1]
                result = if (timerState.matches("-?\\d+".toRegex())) timerState.toInt()
                else -1
            }
        }
        return result
    }

    /**
     * Multiplies the preference by the question count and by 60000, then subtracts the tag's field
     * 3, e.g. 2 × 10 × 60000 = 1,200,000 minus 300,000 gives 900,000.
     */
    private fun getTestTime(test: TestDTO, timerState: Int): Int {
        val totalTime: Int = (test.timerPreference) * (test.questions.size) * 60000
        return totalTime - timerState
    }

    // CHART BUTTON
    private fun configureChartButton(button: TMButton, i: Int) {
        // Returning true consumes every event, so the button gets no normal click; the chart opens
        // on ACTION_UP wherever the finger is lifted.
        button.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                BaseActivity.setButtonStylePressed(view)
                ExtSound.playButtonSound(context)
            }
            else if (motionEvent.action == MotionEvent.ACTION_UP) {
                BaseActivity.setButtonStyleReleased(view)
                // The position captured at bind time is used to pick the record when the touch is
                // released.
                val test = tests[i]
                this.startChartActivity(test)
            }
            true
        }
    }

    private fun startChartActivity(test: TestDTO){
        // The extra is named "chkState" but carries the user id, test id and test type id joined
        // by "@@".
        val allIds = TMSession().userSession.id + "@@" + test.testId + "@@" + test.testTypeId
        val bundle = Bundle()
        bundle.putString("chkState", allIds)
        val intent = Intent(context, ProgressChartActivity::class.java)
        intent.putExtras(bundle)
        // Starting from the adapter's context; a non-Activity context would need
        // FLAG_ACTIVITY_NEW_TASK, which is not set.
        context.startActivity(intent)
    }

}
