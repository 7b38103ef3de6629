/*
 * Runs a question-by-question test, or replays a finished one for review, paging through questions
 * with ViewPager2. The string `action` chooses the mode: "TEST" means a live test, and any other
 * value means review. onCreate calls startActivity, which reads the intent bundle and preferences,
 * computes the test time, builds the layout, footer and timer, then sorts and shuffles the
 * questions before the pager adapter is created. Each page is a TestSectionFragment that loads
 * question HTML into WebViews and, once the question page has loaded, fills a RecyclerView with
 * answers. In test mode a java.util.Timer counts down on the UI thread. The end button, the back
 * button and running out of time all lead through a dialog to doEndTest, which saves the record
 * and opens ResultsActivity.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.test

import android.animation.Animator
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieCompositionFactory
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.pojo.TransferJson
import com.quadevio.toeflsatactexamprep.databinding.ActivityTestBinding
import com.quadevio.toeflsatactexamprep.databinding.ActivityTestFragmentBinding
import com.quadevio.toeflsatactexamprep.dto.AnswerDTO
import com.quadevio.toeflsatactexamprep.dto.QuestionDTO
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen
import com.quadevio.toeflsatactexamprep.extensions.ExtSound
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.extensions.json.TMJson
import com.quadevio.toeflsatactexamprep.pojo.Preferences
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.interfaces.ILoadAnswersProcess
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.KnowMyLevelViewModel
import com.quadevio.toeflsatactexamprep.ui.activities.test.result.ResultsActivity
import com.quadevio.toeflsatactexamprep.ui.component.view.TMDialog
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Hosts the pager and footer and owns the countdown and the walking Lottie animation. It also acts
 * as its own ILoadAnswersProcess, so a finished answer load is what starts the animation.
 */
@AndroidEntryPoint
class TestActivity : Hilt_TestActivity(), ILoadAnswersProcess {
    /**
     * Not private because TestSectionFragment reaches the footer through it in review mode. It is
     * assigned in setContentView, and nothing may read it before that call.
     */
    lateinit var fBinding: ActivityTestFragmentBinding

    /**
     * Set from TransferJson in getBundle. It stays empty when the intent has no extras, and an
     * empty value counts as review mode in every comparison here.
     */
    private var action: String = ""
    private lateinit var oTest: TestDTO
    /**
     * Milliseconds. The initial value is replaced by setTestTime before use, and setTimerTestMode
     * lowers it by 1000 on each tick. doEndTest saves whatever value it holds at that point.
     */
    private var testTime = 3660000

    private lateinit var textColor: String
    private var timer: Timer? = null
    /**
     * Read only in review mode: a value above 0 shows the timer with testTime - timerState, and 0
     * or less hides it.
     */
    private var timerState: Int = 0

    private var delegate: ILoadAnswersProcess? = null

    private lateinit var testFragmentViewModel: TestFragmentViewModel

    /**
     * Checked on every visible tick, so once testTime is at or below this value the text turns red
     * and stays red.
     */
    private val alertAbout2EndTestTime: Int = 180000 // 3 minutes left before the end of the test
    /**
     * Set once the walk and its speed executor have started, so later loadAnswersFinished calls do
     * not start a second executor.
     */
    private var animationIsRunning: Boolean = false

    /**
     * True when TransferJson.timerPreference is above 0. When false, the countdown still runs in
     * test mode but is never shown.
     */
    private var enableTimer: Boolean = false

    /**
     * Holds the most recently built dialog. Each doActionNo runnable dismisses whatever this field
     * points to when it runs.
     */
    private var oDialog: TMDialog? = null

    private var playbackNumber = 0

    /**
     * Created in setLoopieWalk and shut down in onDestroy, so the periodic speed changes stop with
     * the activity.
     */
    private var loopieExecutor: ScheduledExecutorService? = null

    private lateinit var knowMyLevelViewModel: KnowMyLevelViewModel

    /**
     * All setup happens inside startActivity. The back callback is registered afterwards and reads
     * `action`, which getBundle has already set by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity()
        onBackPressedListener()
    }

    override fun onDestroy() {
        // Null-safe because the executor exists only if setLoopieWalk ran.
        loopieExecutor?.shutdownNow()
        super.onDestroy()
    }

    /**
     * The answers themselves are ignored. This callback only serves as the trigger for the walking
     * animation.
     */
    override fun loadAnswersFinished(answers: MutableList<AnswerDTO>?) {
        setLoopie()
    }

    override fun loadAnswerFinished(answer: String) {}

    /**
     * The callback is tied to this activity's lifecycle through addCallback(this, ...), so every
     * back press goes to backPressed while the activity is active.
     */
    private fun onBackPressedListener() {
        val onBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    backPressed()
                }
            }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * In test mode the user must confirm. With origin "BACKBUTTON", Yes cancels the timer and
     * finishes without generating results. In review mode the screen closes at once.
     */
    private fun backPressed() {
        if (action == "TEST") {
            confirmLeaveTest("BACKBUTTON")
        } else {
            finish()
        }
    }

    /**
     * Every resource lookup in this activity goes through a context that has passed through
     * TMLocale.setAppLocale with TMLocale.getLocale().
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextWrapper(TMLocale.setAppLocale(newBase, TMLocale.getLocale())))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The super call runs first, then the results go to ExtActivity.permissionsManager with no
        // callback.
        ExtActivity.permissionsManager(permissions, grantResults, this, null)
    }

    override fun setActivityBackground() {
        super.setActivityBackGround(fBinding.testFragment)
    }

    /**
     * setClassVariables must run first: the action bar title needs oTest, and the timer needs
     * enableTimer and testTime. Sorting and then shuffling finish before setPageAdapter, so the
     * pages use the final question order.
     */
    override fun startActivity() {
        setClassVariables()
        setActivityLayout()
        setTestObserver()
        testFragmentViewModel.sortQuestions(oTest)
        testFragmentViewModel.shuffleQuestions(preferences!!, oTest)
        setViewPager(setPageAdapter())
    }

    /**
     * setContentView comes first because createActionBar, setFooter and setTimer all touch views
     * from the new layout.
     */
    override fun setActivityLayout() {
        setContentView()
        createActionBar()
        setFooter()
        setTimer()
    }

    override fun createActionBar() {
        super.createActionBar(oTest.testName, true, false)
    }

    /**
     * The ViewModels are created first because setTestTime calls testFragmentViewModel. getBundle
     * and getPreferences must both precede setTestTime, since it reads oTest and preferences.
     */
    override fun setClassVariables() {
        testFragmentViewModel = ViewModelProvider(this)[TestFragmentViewModel::class.java]
        knowMyLevelViewModel = ViewModelProvider(this)[KnowMyLevelViewModel::class.java]
        getBundle()
        getPreferences()
        delegate = this
        setTestTime()
    }

    /**
     * Starts the walk only if the testTime preference is not -1, the walk is not already running,
     * the loopie preference is on and the screen is in test mode.
     */
    private fun setLoopie() {
        if (!(preferences!!.testTime == -1 || animationIsRunning)) {
            // Set Loopie only in Test mode
            if (preferences!!.loopie && action == "TEST") {
                setLoopieWalk()
            }
        }
    }

    /**
     * Loads the composition synchronously, moves the view to x = -150, and once there walks it to
     * a third of the container width. A background executor then raises the playback speed at the
     * interval the ViewModel computes.
     */
    private fun setLoopieWalk() {
        val ivLoopie = fBinding.testFooter.ivLoopie

        // Set Lottie Composition from raw resource
        val lcr = LottieCompositionFactory.fromRawResSync(
            AppSettings.context, R.raw.loopie_walk
        )
        // If loading failed, the result has no value and the view keeps its previous composition.
        lcr?.value?.let { composition -> ivLoopie.setComposition(composition) }
        // Calculate EndX for loopie_walk animation
        val halfWay = (fBinding.testFooter.ivLoopieContainer.width / 3).toFloat()
        ivLoopie.animate().x(-(50f + 100f))
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Walk back to the end position
                    ivLoopie.animate().setListener(null).x(halfWay)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        // Set Loopie's default padding
        ivLoopie.setPadding(-20, -40, -20, -20)
        val testTime = preferences!!.testTime
        // Returns both the amount added to the speed at each step and the interval in milliseconds
        // between steps, computed from the testTime preference and the test.
        val speedIncrementResult = testFragmentViewModel.getLoopieSpeedIncrement(testTime, oTest)

        // Increase the speed periodically
        loopieExecutor = Executors.newSingleThreadScheduledExecutor()
        // The task runs on the executor thread, so post() moves each speed change onto the view's
        // UI thread. With an initial delay of 0, the first increment happens immediately.
        loopieExecutor!!.scheduleAtFixedRate({ ivLoopie.post { ivLoopie.speed =
                (ivLoopie.speed +
                        speedIncrementResult.speedIncrement) } },
                0L, // No delay
                speedIncrementResult.interval,
                TimeUnit.MILLISECONDS
            )
        animationIsRunning = true
    }

    /**
     * Expects a "transferJson" string that Moshi parses into TransferJson, and a serialized
     * TestDTO under "test". From API 33 the type-checked getSerializable overload is used. If
     * extras are missing, exitTest shows a toast and finishes.
     */
    private fun getBundle() {
        val b = intent.extras
        if (b != null) {
            val sTransferJson = b.getString("transferJson")
            val adapter = TMJson.moshi.adapter(TransferJson::class.java)
            val transferJson = adapter.fromJson(sTransferJson!!)

            action = transferJson!!.action
            timerState = transferJson.timerState
            enableTimer = transferJson.timerPreference > 0

            oTest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                b.getSerializable("test", TestDTO::class.java)!!
            } else {
                b.getSerializable("test") as TestDTO
            }
            // Resolved once here and handed to every page fragment through its arguments.
            textColor = BaseActivity.getAppTextColor(this)
        } else {
            exitTest()
        }
    }

    private fun getPreferences() {
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        // Stored in the companion object, so the value is shared by every TestActivity instance
        // and replaced on each new start.
        preferences = Preferences.getPreferences(sp)
    }

    private fun setTestTime() {
        // Overwrites the default, and depends on both preferences and oTest being loaded.
        testTime = testFragmentViewModel.calculateTestTime(preferences!!, oTest)
    }

    fun setContentView() {
        fBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_test_fragment
            )
    }

    /**
     * Builds a Yes/No dialog. By default Yes goes on to results, as when finishing with unanswered
     * questions. From the back button, Yes instead cancels the timer and closes the screen, so no
     * record is saved.
     */
    private fun confirmLeaveTest(sOrigin: String) {
        val caution = TMLocale.getStringResourceByResId(R.string.alert_activitysettings_caution)
        var questionText = TMLocale.getStringResourceByResId(R.string.activitytest_alert_endtest_testnotcompleted)
        val positiveText = TMLocale.getStringResourceByResId(R.string.customalert_yes)
        val negativeText = TMLocale.getStringResourceByResId(R.string.customalert_no)
        var doActionYes = Runnable { showGeneratingResultsGif() }
        if (sOrigin == "BACKBUTTON") {
            doActionYes = Runnable {
                timer?.cancel()
                finish()
            }
        }
        // oDialog!! is read when No is tapped, so it refers to the dialog assigned on the next
        // line.
        val doActionNo = Runnable { oDialog!!.dismiss() }
        oDialog = TMDialog()
        // The trailing true is passed through to DialogSettings unchanged.
        val dialogSettings = DialogSettings(
            caution, questionText, positiveText, negativeText,
            doActionYes, doActionNo, true
        )
        testFragmentViewModel.setDialogSettings(dialogSettings, oDialog!!)
        oDialog!!.createYesNoDialog()
    }

    private fun setFooter() {
        // In test mode the end button may ask for confirmation before results. In review mode it
        // rebuilds the results from the saved state.
        fBinding.testFooter.tvEndTest.setOnClickListener { view: View? -> ExtSound.playButtonSound(this@TestActivity)
            if (action == "TEST") {
                endTest()
            } else {
                viewResults()
            }
        }
        val text: String = if (action == "TEST") {
            TMLocale.getStringResourceByResId(R.string.activity_test_btn_end_test)
        } else {
            TMLocale.getStringResourceByResId(R.string.activitytestreview_textview_viewresults)
        }
        fBinding.testFooter.tvEndTest.text = text
        // The same color is used for both gradient ends, which gives the button a single solid app
        // color.
        ExtView.setGradient(
            fBinding.testFooter.tvEndTest, AppSettings.appColor,
            AppSettings.appColor
        )
    }

    /**
     * Even with the timer hidden, test mode starts a countdown with lockType false. testTime still
     * drops every second for the saved record, but the display never updates and the test never
     * ends on its own.
     */
    private fun setTimer() {
        if (enableTimer) {
            enableTimer()
        } else {
            hideTimer()
            if (action == "TEST") setTimerTestMode(false)
        }
    }

    private fun setTestObserver() {
        testFragmentViewModel.testResult.observe(this, androidx.lifecycle.Observer {
        }
        )
    }

    /**
     * The saved test state comes from the intent. In review mode an empty state calls exitTest,
     * which finishes the activity, but the adapter is still built and returned.
     */
    private fun setPageAdapter(): SectionsPagerAdapter {
        val b = intent.extras
        val strTestState = testFragmentViewModel.getTestState(b)
        if (strTestState.isEmpty()) {
            if (action != "TEST") exitTest()
        }

        // Set Check boxes And WebViews
        val setCheckBoxAndWebViewResult = testFragmentViewModel.setCheckBoxAndWebView4Answer(oTest)

        val mSectionsPagerAdapter = SectionsPagerAdapter(this)
        mSectionsPagerAdapter.oTest = oTest
        mSectionsPagerAdapter.strTestState = strTestState
        mSectionsPagerAdapter.cbAnswer = setCheckBoxAndWebViewResult.first
        mSectionsPagerAdapter.webViewAnswer = setCheckBoxAndWebViewResult.second
        // Test mode gets an empty grid with one row per question and three columns. For example,
        // 10 questions give 10 rows of ["", "", ""]. Review mode parses the grid from
        // strTestState, and the fragment reads column 2 of each row.
        mSectionsPagerAdapter.arrayTestState = if (action != "TEST") {
            testFragmentViewModel.generateTestStateArray(strTestState, oTest)
        } else {
            Array(oTest.questions.size) { Array(3) { "" } }
        }

        return mSectionsPagerAdapter
    }

    /**
     * Set the viewpager
     * 1. Set the adapter [mSectionsPagerAdapter]
     * 2. Add touch listeners to the buttons
     * 3. Check which button is disabled and change it color
     */
    private fun setViewPager(mSectionsPagerAdapter: SectionsPagerAdapter) {
        // Every page selection plays the flip sound and rebuilds the footer buttons for that
        // position. Their touch listeners are replaced each time, so Previous and Next always step
        // from the current page.
        val mViewPager: ViewPager2 = fBinding.pager
        mViewPager.adapter = mSectionsPagerAdapter
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                with(ExtSound) { this@TestActivity.playPageFlipSound() }
                setPrevNextButtons(position)
            }

            /**
             * 1. Check if is the first or the last page and disable the respective buttons.
             * 2. Set the appropriate background and text color
             */
            private fun setPrevNextButtons(position: Int) {
                // Next is disabled on the last page. For example, with 5 questions it is disabled
                // at position 4.
                enableDisableButton(
                    fBinding.testFooter.btnNext,
                    R.drawable.test_pager_button_next,
                    R.drawable.test_pager_button_next_gray,
                    position,
                    oTest.questions.size - 1
                )

                // Previous is disabled at position 0.
                enableDisableButton(
                    fBinding.testFooter.btnPrevious,
                    R.drawable.test_pager_button_previous,
                    R.drawable.test_pager_button_previous_gray,
                    position,
                    0
                )
                // Only the Previous text color changes here. It is gray on the first page and the
                // app color everywhere else.
                val previousTextColor = if (position == 0) {
                    Color.parseColor(AppSettings.props.appearance.colors.buttonTestPreviousTextColor_Gray)
                } else {
                    Color.parseColor(AppSettings.appColor)
                }
                fBinding.testFooter.btnPrevious.setTextColor(previousTextColor)

                // The runnables capture this position, so from page 3 Previous goes to 2 and Next
                // goes to 4. They are replaced the next time a page is selected.
                val runnable = Runnable { mViewPager.currentItem = position - 1 }
                setOnTouchListener(fBinding.testFooter.btnPrevious, runnable)

                val runnable2 = Runnable { mViewPager.currentItem = position + 1 }
                setOnTouchListener(fBinding.testFooter.btnNext, runnable2)
            }

            private fun enableDisableButton(
                v: View,
                enabled: Int,
                disabled: Int,
                position: Int,
                comparator: Int
            ) {
                // Re-enabling first matters because the same button may have been disabled on an
                // earlier page.
                v.isEnabled = true
                var btnDrawable = ResourcesCompat.getDrawable(resources, enabled, null)
                if (position == comparator) {
                    v.isEnabled = false
                    btnDrawable =
                        ResourcesCompat.getDrawable(resources, disabled, null)
                }
                v.background = btnDrawable
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
    }

    private fun endTest() {
        finishTest()
    }

    /**
     * Warn the user that he hasn't answered all the questions of the test
     */
    private fun finishTest() {
        // If every question is answered, results are generated right away. Otherwise the user
        // confirms, and Yes in that dialog also generates results.
        if (testFragmentViewModel.allQuestionsAnswered(oTest)) {
            showGeneratingResultsGif()
        } else {
            confirmLeaveTest("FINISHTESTBUTTON")
        }
    }

    /**
     * The wait dialog is shown, then doEndTest runs synchronously on the UI thread and dismisses
     * it.
     */
    private fun showGeneratingResultsGif() {
        val strWait: String = TMLocale.getStringResourceByResId(R.string.activitytest_textview_generatingresults)
        val pDialog = ExtActivity.createSpotsWaitDialog(this, R.style.CustomSpotsDialogLight)
        pDialog.setMessage(strWait)
        pDialog.show()

        doEndTest(pDialog)
    }

    /**
     * Save the test record and its results, then open the results screen
     */
    private fun doEndTest(pDialog: AlertDialog) {
        // Reached only from test-mode paths, where setTimer always created the timer. Cancelling
        // it freezes testTime before it is saved.
        timer!!.cancel()
        // The state is generated once and used for both the stored record and the result, so the
        // two match.
        val generateTestState = testFragmentViewModel.generateTestState(preferences!!, oTest)
        testFragmentViewModel.createRecord(oTest, generateTestState, testTime)
        testFragmentViewModel.setTestResult(oTest, generateTestState, testTime, preferences!!)
        val testData = testFragmentViewModel.createResultsBundle(oTest, "TEST")
        knowMyLevelViewModel.updateCachedUserData(oTest)
        pDialog.dismiss()
        startResultsActivity(testData)
    }

    /**
     * Finishing first takes this test off the back stack, so pressing back on the results screen
     * does not return to the finished test.
     */
    private fun startResultsActivity(testData: Bundle) {
        finish()
        val intent = Intent(this, ResultsActivity::class.java)
        intent.putExtras(testData)
        startActivity(intent)
    }

    /**
     * Test mode runs a visible countdown. Review mode shows a fixed elapsed value instead.
     */
    private fun enableTimer() {
        showTimer()
        if (action == "TEST") {
            setTimerTestMode(true)
        } else {
            setTimerReviewMode()
        }
    }

    private fun showTimer() {
        findViewById<LinearLayout>(R.id.llTimer).visibility = View.VISIBLE
        // The tvYourTime label appears only in review mode.
        if (action != "TEST") findViewById<TextView>(R.id.tvYourTime).visibility = View.VISIBLE
    }

    private fun hideTimer() {
        findViewById<LinearLayout>(R.id.llTimer).visibility = View.GONE
    }

    /**
     * The first run has delay 0, so the shown starting value drops by 1000 almost at once. Each
     * tick runs on the Timer thread and switches to the UI thread, so testTime and the views
     * change only there. For example, starting at 185000 the text turns red on the fifth tick, and
     * at 0 the timer stops and the time-over dialog opens.
     */
    private fun setTimerTestMode(lockType: Boolean) {
        val tvTimer = findViewById<TextView>(R.id.tvTimer)
        tvTimer.text = StringBuilder().append(TMDate.formatTime(testTime, 0))
        val timerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    testTime -= 1000
                    if (lockType) {
                        tvTimer.text = TMDate.formatTime(testTime, 0)
                        if (testTime <= alertAbout2EndTestTime) {
                            tvTimer.setTextColor(Color.RED)
                        }
                        if (testTime <= 0) {
                            timer?.cancel()
                            showTimeOverDialog()
                        }
                    }
                }
            }
        }

        timer = Timer()
        timer!!.scheduleAtFixedRate(timerTask, 0, 1000L)
    }

    /**
     * TMDate.formatTime gets mode 1 here, compared with 0 in test mode. For example, testTime
     * 3600000 and timerState 600000 show 3000000.
     */
    private fun setTimerReviewMode() {
        val llTimer = findViewById<LinearLayout>(R.id.llTimer)
        if (timerState > 0) {
            val tvTimer = llTimer.findViewById<TextView>(R.id.tvTimer)
            val timerStartVal = testTime - timerState
            tvTimer.text = TMDate.formatTime(timerStartVal, 1)
        } else {
            llTimer.visibility = View.GONE
        }
    }

    /**
     * An accept-only dialog with no negative action. Accepting goes to the same results path as
     * finishing the test.
     */
    internal fun showTimeOverDialog() {
        val sOk = TMLocale.getStringResourceByResId(R.string.activitytest_alert_endtest_timeover)
        val sNo = TMLocale.getStringResourceByResId(R.string.activitytest_alert_endtest_ok)
        val sCaution = TMLocale.getStringResourceByResId(R.string.activitytest_alert_endtest_caution)
        val doActionYes = Runnable { showGeneratingResultsGif() }
        oDialog = TMDialog()
        val dialogSettings =
            DialogSettings(sCaution, sOk, sNo, "", doActionYes, null, true)
        testFragmentViewModel.setDialogSettings(dialogSettings, oDialog!!)
        oDialog!!.createAcceptDialog()
    }

    /**
     * Rebuilds the result from the intent's saved state without finishing this activity, so back
     * from results returns to the review.
     */
    private fun viewResults() {
        val b = intent.extras
        val strTestState = testFragmentViewModel.getTestState(b)
        testFragmentViewModel.setTestResult(oTest, strTestState, testTime, preferences!!)
        val testData = testFragmentViewModel.createResultsBundle(oTest, "TEST")
        val intent = Intent(this, ResultsActivity::class.java)
        intent.putExtras(testData)
        startActivity(intent)
    }

    /**
     * finish() does not stop the calling method, so the code after the exitTest call still runs.
     */
    private fun exitTest() {
        ExtActivity.translateAndToast(this, R.string.activitytest_problemreadingtest, Toast.LENGTH_LONG)
        finish()
    }

    /**
     * An inner class, so it can read action and textColor and pass the activity to each fragment.
     * setPageAdapter fills every lateinit field before the adapter is attached, and getItemCount
     * needs oTest to be set by then.
     */
    inner class SectionsPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        lateinit var oTest: TestDTO
        var strTestState = ""
        lateinit var cbAnswer: Array<ImageView?>
        lateinit var webViewAnswer: Array<WebView?>
        lateinit var arrayTestState: Array<Array<String?>>

        /**
         * All state reaches the fragment through its arguments Bundle, under the same keys that
         * TestSectionFragment.setClassVariables reads.
         */
        override fun createFragment(position: Int): Fragment {
            // Return a NEW fragment instance
            val test = TestSectionFragment(this@TestActivity)
            val args = Bundle()
            args.putInt(TestSectionFragment.ARG_SECTION_NUMBER, position)
            args.putSerializable("test", oTest)
            args.putString("activityCaller", action)
            args.putString("strTestState", strTestState)
            args.putSerializable("arrayTestState", arrayTestState)
            args.putSerializable("cbAnswer", cbAnswer)
            args.putSerializable("webViewAnswer", webViewAnswer)
            args.putString("TextColor", textColor)
            test.arguments = args
            return test
        }

        override fun getItemCount(): Int {
            // One page per question.
            return oTest.questions.size
        }
    }

    /**
     * One pager page. It reads its arguments, inflates activity_test, binds only its own question,
     * loads instructions and question HTML, and builds the answers list after the question page
     * finishes loading.
     */
    @AndroidEntryPoint
    class TestSectionFragment : Hilt_TestActivity_TestSectionFragment {
        private var _context: Context? = null
        private var action = ""
        /**
         * Reset to 0 in drawPageN. onPageFinished builds the answers only while it is 0.
         */
        private var zoomCounter = 0
        private var webViewExplanations: WebView? = null
        private var cbHeight = 0
        private var cbWidth = 0
        private var setLocaleDone = false
        private lateinit var cbAnswer: Array<ImageView>
        private var arrayTestState: Array<Array<String>>? = null
        private lateinit var webViewAnswer: Array<WebView>
        private lateinit var tBinding: ActivityTestBinding
        private var testViewModel: TestViewModel? = null
        private lateinit var textColor: String
        private var infl: View? = null
        private var webViewQuestion: WebView? = null
        private var webViewInstructions: WebView? = null
        private lateinit var oTest: TestDTO

        constructor()
        constructor(context: Context) {
            _context = context
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // requireArguments throws if no arguments were set. SectionsPagerAdapter always sets
            // them.
            val bundle = requireArguments()
            val nQuestion = bundle.getInt(ARG_SECTION_NUMBER)
            // Must come before the data binding step, because it inflates tBinding and loads
            // oTest.
            setClassVariables(bundle, container)
            setDataBindingTestPageN(nQuestion)
            infl?.let { BaseActivity.setActivityBackground(it) }

            if (!setLocaleDone) {
                setLocaleDone = true
            }
            drawPageN(nQuestion)
            return infl
        }

        /**
         * arrayTestState is read only for a non-empty action other than "TEST". In test mode it
         * stays null, and only review-mode code reads it.
         */
        private fun setClassVariables(b: Bundle, container: ViewGroup?) {
            oTest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                b.getSerializable("test", TestDTO::class.java)!!
            } else {
                b.getSerializable("test") as TestDTO
            }
            textColor = b.getString("TextColor", AppSettings.props.appearance.colors.appTextColor)
            action = b.getString("activityCaller").toString()
            if (action.isNotEmpty() && action != "TEST") {
                arrayTestState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    b.getSerializable("arrayTestState", Array<Array<String>>::class.java)!!
                } else {
                    b.getSerializable("arrayTestState") as Array<Array<String>>
                }
            }
            cbAnswer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                b.getSerializable("cbAnswer", Array<ImageView>::class.java)!!
            } else {
                b.getSerializable("cbAnswer") as Array<ImageView>
            }
            webViewAnswer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                b.getSerializable("webViewAnswer", Array<WebView>::class.java)!!
            } else {
                b.getSerializable("webViewAnswer") as Array<WebView>
            }

            // Create a new layout
            infl = inflateLayout(container)
            webViewQuestion = tBinding.webViewQuestion
            webViewInstructions = tBinding.webViewInstructions
            webViewExplanations = tBinding.webViewExplanations
            testViewModel = ViewModelProvider(this)[TestViewModel::class.java]
        }

        /**
         * The layout is bound to a temporary TestDTO holding just this page's question. For
         * example, page 2 binds a test whose only question is oTest.questions[2].
         */
        private fun setDataBindingTestPageN(pageNumber: Int) {
            val questions = ArrayList<QuestionDTO>()
            questions.add(oTest.questions[pageNumber])
            val tempTest = TestDTO()
            tempTest.questions = questions
            tBinding.test = tempTest
        }

        private fun inflateLayout(container: ViewGroup?): View {
            tBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.activity_test,
                container,
                false
            )
            return tBinding.root
        }

        /**
         * A blinking "fetching data" text appears first. The question loads only if the list has
         * items, explanations load only in review mode, and the number bar is always set.
         */
        fun drawPageN(pageNumber: Int) {
            val nNumberPages = oTest.questions.size
            val strCaption: String
            zoomCounter = 0
            strCaption =
                TMLocale.getStringResourceByResId(R.string.activitytest_textview_fetchingdata)
            setFetchingDataText(strCaption)
            // Together the two checks pass only for a non-empty question list.
            if (oTest.questions != ArrayList<QuestionDTO>()) {
                if (oTest.questions.isNotEmpty()) {
                    // check if questions are available
                    showQuestionN(pageNumber, oTest)
                    if (action != "TEST") showExplanations(oTest, pageNumber)
                }
            }
            setNavigationBar(pageNumber, nNumberPages)
        }

        private fun setFetchingDataText(strText: String) {
            tBinding.llFetchingdata.tvFetchingData.text = strText
            tBinding.llFetchingdata.tvFetchingData.setTextColor(Color.parseColor(textColor))
            with(ExtView) { tBinding.llFetchingdata.tvFetchingData.blinkText(350) }
        }

        /**
         * Adds 20dp of bottom padding under the answers, then loads the explanation HTML with a
         * null base URL.
         */
        private fun showExplanations(test: TestDTO, nNumber: Int) {
            val explanations = testViewModel!!.getExplanations(test, nNumber)
            val margin = ExtScreen.dp2px(20)
            tBinding.llAnswers.setPadding(0, 0, 0, margin)
            ExtView.setCommonSettings(webViewExplanations!!)
            // This method is only called when the action is not "TEST", so the view always becomes
            // visible here.
            webViewExplanations!!.visibility = if (action == "TEST") View.GONE else View.VISIBLE
            webViewExplanations!!.webViewClient = WebViewClient()
            webViewExplanations!!.loadDataWithBaseURL(null, explanations, "text/html", "UTF-8", "")
        }

        private fun setNavigationBar(position: Int, sizeArray: Int) {
            // The label comes from TestViewModel, built from the zero-based position and the page
            // count.
            val pagerText = testViewModel!!.getQuestionNumberText(position, sizeArray)
            setHorizontalNavigationBar(pagerText)
        }

        private fun setHorizontalNavigationBar(pagerTextNoArrows: String) {
            val textView: TMTextView = infl!!.findViewById(R.id.tvQuestionNumber)
            textView.setTextColor(Color.parseColor(BaseActivity.getTestNavigationBarColor(AppSettings.context)))
            textView.text = pagerTextNoArrows
            textView.visibility = View.VISIBLE
        }

        /**
         * Each WebView client is set before its load starts, so onPageFinished fires for this
         * content.
         */
        private fun showQuestionN(nNumber: Int, test: TestDTO) {
            webViewInstructions?.also { ExtView.setCommonSettings(it) }
            webViewInstructions?.also { it.webViewClient = object : WebViewClient() {} }
            webViewInstructions?.also {
                it.loadDataWithBaseURL(
                    null, oTest.questions[nNumber].instructions, "text/html", "UTF-8",null
                )
            }
            webViewQuestion?.also { ExtView.setCommonSettings(it) }
            webViewQuestion?.also {
                it.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String
                    ): Boolean {
                        // Returning true blocks every link navigation, so the question content
                        // cannot be replaced.
                        return true
                    }

                    // Answers are built only after the question HTML has loaded, so they always
                    // appear below a rendered question.
                    override fun onPageFinished(view: WebView, url: String) {
                        if (zoomCounter == 0) {
                            generateAnswers(nNumber, test)
                        }
                    }
                }
            }
            webViewQuestion?.also {
                it.loadDataWithBaseURL(
                    null, oTest.questions[nNumber].question, "text/html", "UTF-8",null
                )
            }
        }

        private fun generateAnswers(nNumber: Int, test: TestDTO) {
            val question = test.questions[nNumber]
            if (action == "TEST") generateAnswersTestMode(nNumber, test)
            else generateAnswersReviewMode(test, question, nNumber)
        }

        private fun generateAnswersTestMode(nNumber: Int, test: TestDTO) {
            createRecyclerViewTestMode(nNumber, test)
        }

        private fun createRecyclerViewTestMode(nNumber: Int, test: TestDTO) {
            // Test mode passes only the index, the test, the page binding and "TEST". No saved
            // state is given.
            tBinding.rv.adapter = RVAdapterTestQuestionAnswers(nNumber, test, tBinding, "TEST")
        }

        private fun createRecyclerViewReviewMode(
            oTest: TestDTO,
            question: QuestionDTO,
            nNumber: Int,
            strTestState: String
        ) {
            // The host must be TestActivity. Review mode shows the walking figure through the
            // activity's public footer binding.
            val testActivity = requireActivity() as TestActivity
            testActivity.fBinding.testFooter.ivLoopie.visibility = View.VISIBLE
            tBinding.rv.adapter =
                RVAdapterTestQuestionAnswers(
                    oTest, question, nNumber, strTestState,
                    arrayTestState, tBinding, testActivity.fBinding, "REVIEWTEST"
                )
        }

        private fun generateAnswersReviewMode(oTest: TestDTO, question: QuestionDTO, nNumber: Int) {
            // Column 2 of the question's row is the saved state string for that question.
            // arrayTestState is non-null here because this path runs only in review mode.
            createRecyclerViewReviewMode(oTest, question, nNumber, arrayTestState!![nNumber][2])
        }

        companion object {
            const val ARG_SECTION_NUMBER = "section_number"
        }
    }

    companion object {
        /**
         * A static field, so it is shared by every TestActivity instance.
         */
        private var preferences: Preferences? = null

        // Plays the button sound on press and runs the action on release
        fun setOnTouchListener(button: View, runnable: Runnable) {
            val ctx = button.context
            BaseActivity.setButtonStyleReleased(button)
            // Returning true consumes every event, so the view's own click handling never runs.
            // Setting the listener again replaces the previous one, which is why the pager can
            // update Previous and Next on each page.
            button.setOnTouchListener { _: View?, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    ExtSound.playButtonSound(ctx)
                    BaseActivity.setButtonStylePressed(button)
                } else if (event.action == MotionEvent.ACTION_UP) {
                    BaseActivity.setButtonStyleReleased(button)
                    runnable.run()
                }
                true
            }
        }
    }
}
