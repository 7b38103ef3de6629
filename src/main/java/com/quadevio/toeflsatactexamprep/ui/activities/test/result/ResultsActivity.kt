/*
 * Shows the outcome of a finished test or audio lesson, using a TransferJson that the view model
 * reads from the intent extras. The view model turns that object into the answer counts, the
 * times, the score ring value and the score colours; this screen writes them into the bound layout
 * in the configured text colour. A score band picks one celebration animation, and the review,
 * retake and home buttons each get a bundle built from a clone of the object. A LiveData observer
 * plays a success or fail sound as the view model reports a result.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.result

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.pojo.TransferJson
import com.quadevio.toeflsatactexamprep.databinding.ActivityResultsBinding
import com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity
import com.quadevio.toeflsatactexamprep.extensions.ExtSound
import com.quadevio.toeflsatactexamprep.pojo.Preferences
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity

class ResultsActivity : BaseActivity() {
    private lateinit var binding: ActivityResultsBinding
    private lateinit var resultsViewModel: ResultsViewModel
    /**
     * Assigned only when the intent has extras, so any later read of it without extras throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transferJson: TransferJson
    private var darkMode = false
    /**
     * Holds the configured default until setClassVariables replaces it with the activity's own
     * text colour.
     */
    private var textColor = AppSettings.props.appearance.colors.appTextColor

    /**
     * Rebuilt from the default SharedPreferences on every access, so each read sees the current
     * stored values.
     */
    private val preferences: Preferences
        get() {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            return Preferences.getPreferences(sharedPreferences)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before startActivity(), because the hooks in this class
        // read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_results)
        startActivity()
    }

    override fun setClassVariables() {
        super.setClassVariables()
        // Scoped to this activity, so every later call in this class uses the same view model
        // instance.
        resultsViewModel = ViewModelProvider(this).get(
            ResultsViewModel::class.java
        )
        val extras = intent.extras
        if (extras != null) {
            transferJson = resultsViewModel.getTransferJson(extras)
        }
        darkMode = BaseActivity.Companion.isDarkMode(this)
        textColor = BaseActivity.Companion.getAppTextColor(
            this
        )
    }

    override fun startActivity() {
        super.startActivity()
        setResultsObserver()
    }

    override fun setActivityLayout() {
        super.setActivityLayout()
        setFixedLayout()
    }

    override fun setActivityBackground() {
        super.setActivityBackGround(binding.llMain)
    }

    override fun setFooterMenu(footerMenu: FootermenuBinding) {}
    override fun createActionBar() {
        super.createActionBar(
            transferJson.testName,
            false,
            true
        )
    }

    private fun setFixedLayout() {
        setResultsTexts(transferJson)
        setButtons(transferJson)
        // The excellent threshold is checked first, so it wins if the two thresholds overlap. With
        // thresholds of 80 and 40, a score of 80 shows fireworks, 40 shows the sad animation and
        // 60 shows the stretch.
        if (transferJson.testScore >= AppSettings.props.test.score.scoreExcellent) setScoreExcellentAnimation() else if (transferJson.testScore <= AppSettings.props.test.score.scorePoor) setScorePoorAnimation() else setScoreAverageAnimation()
        val scoreColors =
            resultsViewModel.getScoreColors(transferJson)
        binding.tvTestScore.setFinishedStrokeColor(Color.parseColor(scoreColors.first))
        binding.tvTestScore.setUnfinishedStrokeColor(Color.parseColor(scoreColors.second))
        setResult(scoreColors.first)
        // Color.parseColor throws IllegalArgumentException if the configured colour string cannot
        // be parsed.
        binding.tvRetake.setTextColor(Color.parseColor(AppSettings.appColor))
        binding.tvTests.setTextColor(Color.parseColor(AppSettings.appColor))
    }

    private fun setResult(resultColor: String) {
        val result =
            resultsViewModel.getResult(transferJson)
        binding.tvResult.text = result
        binding.tvResult.setTextColor(Color.parseColor(resultColor))
    }

    private fun setResultsTexts(transferJson: TransferJson) {
        setCorrectAnswers(transferJson.correctAnswers, transferJson.numberOfQuestions)
        setIncorrectAnswers(transferJson.incorrectAnswers, transferJson.numberOfQuestions)
        setMissingQuestions(transferJson.notAnsweredQuestions, transferJson.numberOfQuestions)
        setTimes(transferJson)
        setTestScore(transferJson)
    }

    /**
     * The time rows are filled only for timed tests. Otherwise they keep whatever the layout
     * defines.
     */
    private fun setTimes(transferJson: TransferJson) {
        if (resultsViewModel.isTimedTest(
                transferJson
            )
        ) {
            setTestTime(transferJson)
            setAverageQuestionTime(transferJson)
        }
    }

    private fun setButtons(transferJson: TransferJson) {
        // Review and retake are only offered for tests and audio lessons
        val showButtonActions = setOf("TEST", "AUDIOLESSON")
        // Any other action only hides review and retake with INVISIBLE, so they keep their space
        // in the layout. All three listeners are attached either way.
        val showButtons = showButtonActions.contains(transferJson.action)
        if (!showButtons) {
            binding.tvAnalyze.visibility = View.INVISIBLE
            binding.tvRetake.visibility = View.INVISIBLE
        }
        ExtSound.playButtonSound(this)
        setReviewOnTouchListener(binding.tvAnalyze, transferJson)
        setRetakeOnTouchListener(binding.tvRetake, transferJson)
        setTestsOnTouchListener(binding.tvTests, transferJson)
    }

    private fun setReviewOnTouchListener(tvAnalyze: Button, transferJson: TransferJson) {
        // The review action is set on the clone and not on the received object. A "TEST" action
        // maps to REVIEWTEST, and every other action maps to REVIEWAUDIOLESSON.
        val transferJson2 = transferJson.clone()
        val action: String =
            if (transferJson.action == "TEST") "REVIEWTEST" else "REVIEWAUDIOLESSON"
        transferJson2.action = action
        val bundle =
            resultsViewModel.getBundle(transferJson2)
        val intentAction: String =
            if (transferJson.action == "TEST") "REVIEWTEST" else "REVIEWAUDIOLESSON"
        BaseActivity.setOnTouchListener(tvAnalyze, intentAction, bundle)
    }

    private fun setRetakeOnTouchListener(tvRetake: Button, transferJson: TransferJson) {
        val transferJson2 = transferJson.clone()
        // Reads the action from the activity's field. setFixedLayout passes that same field in, so
        // it matches the parameter's action.
        transferJson2.action = this.transferJson.action
        val bundle =
            resultsViewModel.getBundle(transferJson2)
        val intentAction =
            if (transferJson.action == "TEST") "RETAKETEST" else "RETAKEAUDIOLESSON"
        BaseActivity.setOnTouchListener(tvRetake, intentAction, bundle)
    }

    private fun setTestsOnTouchListener(tvTests: Button, transferJson: TransferJson) {
        val transferJson1 = transferJson.clone()
        transferJson1.action = this.transferJson.action
        val bundle =
            resultsViewModel.getBundle(transferJson1)
        // The home button keeps the test's original action in its bundle.
        val intentAction = "GOHOME"
        BaseActivity.setOnTouchListener(tvTests, intentAction, bundle)
    }

    private fun setCorrectAnswers(correctAnswers: Int, numberOfQuestions: Int) {
        // Each result row pairs a localized label on the left with a count string from the view
        // model on the right.
        val correctAnswersTextL = TMLocale.getStringResourceByResId(R.string.textview_testresults_correctanswers)
        val correctAnswersTextR = resultsViewModel.generateCorrectAnswersString(
            correctAnswers,
            numberOfQuestions
        )
        binding.tvCorrectAnswersL.text = correctAnswersTextL
        binding.tvCorrectAnswersR.text = correctAnswersTextR
        binding.tvCorrectAnswersL.setTextColor(Color.parseColor(textColor))
        binding.tvCorrectAnswersR.setTextColor(Color.parseColor(textColor))
    }

    private fun setIncorrectAnswers(incorrectAnswers: Int, numberOfQuestions: Int) {
        val incorrectAnswersTextL = TMLocale.getStringResourceByResId(R.string.textview_testresults_incorrectanswers)
        val incorrectAnswersTextR: String =
            resultsViewModel.generateIncorrectAnswersString(incorrectAnswers, numberOfQuestions)
        binding.tvIncorrectAnswersL.text = incorrectAnswersTextL
        binding.tvIncorrectAnswersR.text = incorrectAnswersTextR
        binding.tvIncorrectAnswersL.setTextColor(Color.parseColor(textColor))
        binding.tvIncorrectAnswersR.setTextColor(Color.parseColor(textColor))
    }

    private fun setMissingQuestions(notAnsweredQuestions: Int, numberOfQuestions: Int) {
        val missingQuestionsTextL = TMLocale.getStringResourceByResId(R.string.textview_testresults_notansweredquestions)
        val missingQuestionsTextR: String =
            resultsViewModel.generateMissingQuestionsString(notAnsweredQuestions, numberOfQuestions)
        binding.tvNotAnsweredQuestionsL.text = missingQuestionsTextL
        binding.tvNotAnsweredQuestionsR.text = missingQuestionsTextR
        binding.tvNotAnsweredQuestionsL.setTextColor(Color.parseColor(textColor))
        binding.tvNotAnsweredQuestionsR.setTextColor(Color.parseColor(textColor))
    }

    private fun setTestTime(transferJson: TransferJson) {
        val testTimeL = TMLocale.getStringResourceByResId(R.string.textview_testresults_timetaken4test)
        // The test time is shown exactly as it is stored in the transfer object, with no
        // formatting here.
        val testTimeR = transferJson.testTime
        binding.tvTestTimeL.text = testTimeL
        binding.tvTestTimeR.text = testTimeR
        binding.tvTestTimeL.setTextColor(Color.parseColor(textColor))
        binding.tvTestTimeR.setTextColor(Color.parseColor(textColor))
    }

    private fun setAverageQuestionTime(transferJson: TransferJson) {
        val averageTimeTextL = TMLocale.getStringResourceByResId(R.string.activityresults_averagequestiontime)
        val averageTimeTextR = resultsViewModel.generateAverageQuestionTimeString(
            transferJson
        )
        binding.tvAverageQuestionTimeL.text = averageTimeTextL
        binding.tvAverageQuestionTimeR.text = averageTimeTextR
        binding.tvAverageQuestionTimeL.setTextColor(Color.parseColor(textColor))
        binding.tvAverageQuestionTimeR.setTextColor(Color.parseColor(textColor))
    }

    private fun setTestScore(transferJson: TransferJson) {
        val score =
            resultsViewModel.generateTestScoreString(transferJson)
        // The view model's score value drives the progress of the score ring.
        binding.tvTestScore.progress = score
    }

    private fun setScoreExcellentAnimation() {
        // Fireworks depend only on the score band. The character animation also needs the loopie
        // preference.
        binding.ivFireworks.visibility = View.VISIBLE
        if (preferences.loopie) {
            binding.ivLoopie.visibility = View.VISIBLE
            binding.ivLoopie.setAnimation(R.raw.loopie_celebrate)
        }
    }

    private fun setScoreAverageAnimation() {
        if (preferences.loopie) {
            binding.ivLoopie.visibility = View.VISIBLE
            binding.ivLoopie.setAnimation(R.raw.loopie_stretch)
        }
    }

    private fun setScorePoorAnimation() {
        if (preferences.loopie) {
            binding.ivLoopie.visibility = View.VISIBLE
            binding.ivLoopie.setAnimation(R.raw.loopie_sad)
        }
    }

    private fun setResultsObserver() {
        val activity = this
        val resultsResultObserver =
            Observer<String> { result ->
                if (result == "FAIL") {
                    // Inside with(ExtSound), `this` refers to ExtSound, so the activity is
                    // captured beforehand to receive the sound extension call.
                    with(ExtSound) { activity.playTestFailSound() }
                } else if (result == "SUCCESS") {
                    with(ExtSound) { activity.playTestSuccessSound() }
                }
            }
        // Observing with this activity as the lifecycle owner limits callbacks to while the
        // activity is active.
        resultsViewModel.resultsResult.observe(this, resultsResultObserver)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant results are forwarded together with the root layout, after the superclass has
        // handled them.
        ExtActivity.permissionsManager(
            permissions,
            grantResults,
            this,
            binding.llMain
        )
    }
}
