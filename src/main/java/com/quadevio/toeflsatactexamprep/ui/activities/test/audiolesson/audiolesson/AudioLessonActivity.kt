/*
 * Runs one audio lesson as a ViewPager2 of question pages, either while it is taken or in review.
 * The action string read from the intent decides which. startActivity fixes the order: first the
 * view models, intent data and preferences, then the layout, the sorting and the pager, and last
 * the audio file, which may arrive later from S3 through a background task. The activity holds the
 * shared state (the test, the action, the time left and the playback count in AppSettings) and
 * passes it to each page fragment through the fragment's arguments. Ending a lesson saves the
 * record and opens ResultsActivity, while review only builds results from the saved state.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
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
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.pojo.TransferJson
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IS3StorageService
import com.quadevio.toeflsatactexamprep.databinding.ActivityAudiolessonBinding
import com.quadevio.toeflsatactexamprep.databinding.ActivityAudiolessonFragmentBinding
import com.quadevio.toeflsatactexamprep.dto.AnswerDTO
import com.quadevio.toeflsatactexamprep.dto.QuestionDTO
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity
import com.quadevio.toeflsatactexamprep.extensions.ExtSound
import com.quadevio.toeflsatactexamprep.extensions.ExtSound.playPageFlipSound
import com.quadevio.toeflsatactexamprep.extensions.ExtTest.getDifficultyConfig
import com.quadevio.toeflsatactexamprep.extensions.ExtTest.isReviewMode
import com.quadevio.toeflsatactexamprep.extensions.ExtTest.isTestMode
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.extensions.ExtView.blinkText
import com.quadevio.toeflsatactexamprep.extensions.json.TMJson
import com.quadevio.toeflsatactexamprep.pojo.Preferences
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.interfaces.ILoadAnswersProcess
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.KnowMyLevelViewModel
import com.quadevio.toeflsatactexamprep.ui.activities.test.result.ResultsActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.DialogSettings
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestFragmentViewModel
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestViewModel
import com.quadevio.toeflsatactexamprep.ui.component.view.TMDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import javax.inject.Inject

/**
 * The listening counterpart of TestActivity. The lesson's audio file is fetched once from the
 * audio bucket into the files dir and played with the speaker button; while the lesson is taken
 * (AUDIOLESSON, RETAKEAUDIOLESSON) the playbacks are counted up to the number the test level's
 * difficulty allows. Review (REVIEWAUDIOLESSON, AUDIOLESSONRECORDS) shows the chosen and correct
 * answers with the explanations.
 */
@AndroidEntryPoint
class AudioLessonActivity : Hilt_AudioLessonActivity(), ILoadAnswersProcess {
    /**
     * Injected by Hilt once the context is available, which is before startActivity runs. It is
     * read only by downloadAudioFile.
     */
    @Inject
    lateinit var s3Service: IS3StorageService

    private lateinit var fBinding: ActivityAudiolessonFragmentBinding

    /**
     * Empty until getBundle fills it. isTestMode and isReviewMode on this value choose between the
     * lesson branches and the review branches.
     */
    private var action: String = ""
    private lateinit var oTest: TestDTO
    private lateinit var textColor: String
    private lateinit var preferences: Preferences

    /**
     * Milliseconds left, counted down each second while the lesson is taken.
     */
    private var testTime = 0
    /**
     * Set only while a lesson is taken. onDestroy and doEndTest cancel it.
     */
    private var timer: Timer? = null

    private lateinit var testFragmentViewModel: TestFragmentViewModel
    private lateinit var testViewModel: TestViewModel
    private lateinit var knowMyLevelViewModel: KnowMyLevelViewModel

    /**
     * Kept in a field so that the No action can dismiss it. Each call to confirmLeaveTest replaces
     * it.
     */
    private var oDialog: TMDialog? = null

    /**
     * Null until the audio file is in the files dir; the speaker does nothing before that.
     */
    private var audioFile: File? = null
    /**
     * Only one player exists at a time: playAudio releases the previous one before creating
     * another, and onDestroy releases the last.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity()
        onBackPressedListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the countdown thread, so it does not keep posting to a destroyed
        // activity.
        timer?.cancel()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Called by the review answers adapter once a page's answers are loaded; nothing waits for it
     * here.
     */
    override fun loadAnswersFinished(answersList: MutableList<AnswerDTO>?) {}

    override fun loadAnswerFinished(value: String) {}

    private fun onBackPressedListener() {
        val onBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    // Only a lesson being taken asks for confirmation before leaving.
                    if (action.isTestMode()) {
                        // The origin string is what confirmLeaveTest checks to choose its Yes
                        // action.
                        confirmLeaveTest("BACKBUTTON")
                    } else {
                        finish()
                    }
                }
            }
        // The callback is registered with this activity as lifecycle owner, so it is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * setClassVariables loads oTest and the preferences, which the layout steps read. Questions
     * keep the order of the recording, so they are sorted and never shuffled.
     */
    override fun startActivity() {
        setClassVariables()
        setActivityLayout()
        testFragmentViewModel.sortQuestions(oTest)
        setViewPager(setPageAdapter())
        // Runs last, because it reads oTest and may start a download that outlives this method.
        setAudioFile()
    }

    override fun setActivityLayout() {
        // Must come first among the layout steps, because each later step reads fBinding.
        setContentView()
        setActivityBackground()
        createActionBar()
        setFooter()
        setAudioButtons()
        setTimer()
    }

    override fun setActivityBackground() {
        super.setActivityBackGround(fBinding.audioLessonFragment)
    }

    override fun createActionBar() {
        super.createActionBar(oTest.testName, true, false)
    }

    override fun setClassVariables() {
        testFragmentViewModel = ViewModelProvider(this)[TestFragmentViewModel::class.java]
        testViewModel = ViewModelProvider(this)[TestViewModel::class.java]
        knowMyLevelViewModel = ViewModelProvider(this)[KnowMyLevelViewModel::class.java]
        getBundle()
        getPreferences()
        // calculateTestTime needs both oTest and preferences, so it must run after getBundle and
        // getPreferences.
        testTime = testFragmentViewModel.calculateTestTime(preferences, oTest)
        // Every lesson starts with no playbacks used.
        AppSettings.playbackNumber = 0
    }

    private fun getBundle() {
        val b = intent.extras
        if (b != null) {
            val sTransferJson = b.getString("transferJson")
            val adapter = TMJson.moshi.adapter(TransferJson::class.java)
            // Both the JSON string and its decoded value are asserted non-null with !!, so either
            // one missing throws here.
            val transferJson = adapter.fromJson(sTransferJson!!)

            action = transferJson!!.action

            // The typed getSerializable overload exists from API 33. Older versions cast the
            // untyped result.
            oTest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                b.getSerializable("test", TestDTO::class.java)!!
            } else {
                b.getSerializable("test") as TestDTO
            }
            // Audio lessons get no HTML texts; this only sorts the answers and adds one empty
            // answered entry per question, which the answers adapter fills.
            testViewModel.setAnsweredQuestions(oTest)
            textColor = BaseActivity.getAppTextColor(this)
        } else {
            // With no extras, the user is told the test could not be read and the activity
            // finishes.
            exitTest()
        }
    }

    private fun getPreferences() {
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        // Reads the default shared preferences into one object, which the time, state and result
        // calls below use.
        preferences = Preferences.getPreferences(sp)
    }

    private fun setContentView() {
        fBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_audiolesson_fragment
            )
    }

    private fun setFooter() {
        fBinding.testFooter.tvEndTest.setOnClickListener {
            ExtSound.playButtonSound(this@AudioLessonActivity)
            // The same button ends a lesson being taken or, in review, opens the results without
            // ending anything.
            if (action.isTestMode()) {
                finishTest()
            } else {
                viewResults()
            }
        }
        val text: String = if (action.isTestMode()) {
            TMLocale.getStringResourceByResId(R.string.activity_test_btn_end_test)
        } else {
            TMLocale.getStringResourceByResId(R.string.activitytestreview_textview_viewresults)
        }
        fBinding.testFooter.tvEndTest.text = text
        // The app color is passed as both ends of the gradient.
        ExtView.setGradient(
            fBinding.testFooter.tvEndTest, AppSettings.appColor,
            AppSettings.appColor
        )
    }

    /**
     * No timer is shown for audio lessons, but while one is taken the time left still runs down,
     * so the record and the results get the time taken.
     */
    private fun setTimer() {
        if (action.isTestMode()) {
            val timerTask = object : TimerTask() {
                override fun run() {
                    // The decrement runs on the UI thread, the same thread on which doEndTest
                    // reads testTime. Each tick removes one second: 600000 ms left after 90 ticks
                    // becomes 510000.
                    runOnUiThread { testTime -= 1000 }
                }
            }
            timer = Timer()
            // With a delay of 0 and a period of 1000 ms, the first tick fires at once.
            timer!!.scheduleAtFixedRate(timerTask, 0, 1000L)
        }
    }

    //#region Audio
    private fun setAudioButtons() {
        ExtView.setIconColor(fBinding.ivSpeaker)
        ExtView.setIconColor(fBinding.ivPause)
        fBinding.ivSpeaker.setOnClickListener { playAudio() }
        fBinding.ivPause.setOnClickListener { pauseAudio() }
        setPlaybackNumberText()
    }

    /**
     * The playback count is shown and limited only while the lesson is taken.
     */
    private fun setPlaybackNumberText() {
        if (action.isTestMode()) {
            fBinding.tvPlaybackNumber.text =
                testViewModel.getPlaybackNumberText(AppSettings.playbackNumber, oTest.testLevel)
            fBinding.tvPlaybackNumber.setTextColor(Color.parseColor(getListeningNavigationBarColor(this)))
        } else {
            fBinding.tvPlaybackNumber.visibility = View.GONE
        }
    }

    /**
     * The file name and the S3 folder come from the test and the voice preferences. A file already
     * in the files dir is not fetched again.
     */
    private fun setAudioFile() {
        val audioFileName = testFragmentViewModel.getListeningAudioFilename(oTest)
        val file = testFragmentViewModel.getListeningAudioFile(audioFileName)
        // isFile is false both for a missing file and for a directory with that name, so either
        // case leads to a download.
        if (file.isFile) {
            audioFile = file
        } else {
            downloadAudioFile(audioFileName, file)
        }
    }

    private fun downloadAudioFile(audioFileName: String, file: File) {
        val folder = testFragmentViewModel.getListeningAudioS3Folder(oTest)
        val bucketName = AppSettings.props.aws.s3.audioBucketName
        // The S3 call runs through TaskRunner with a Callable. Only a true result makes audioFile
        // point at the file. After a failure the user sees a toast, and the speaker does nothing
        // until the activity starts again.
        TaskRunner().executeAsync(Callable { s3Service.getObjectBytes(bucketName, audioFileName, folder) }) { downloaded ->
            if (downloaded) {
                audioFile = file
            } else {
                ExtActivity.translateAndToast(this, R.string.activitytest_problemreadingtest, Toast.LENGTH_LONG)
            }
        }
    }

    /**
     * Each press plays the file from the start and, while the lesson is taken, uses one of the
     * playbacks that the difficulty of the test level allows.
     */
    private fun playAudio() {
        // Returns silently while the file is not ready.
        val file = audioFile ?: return
        if (action.isTestMode() &&
            AppSettings.playbackNumber >= oTest.testLevel.getDifficultyConfig().playbacksAllowed) {
            return
        }
        ExtSound.playButtonSound(this)
        // The old player is released first, so a second press restarts the audio instead of
        // playing two tracks at once.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            setDataSource(file.path)
            // prepare() is synchronous, so the local file is prepared on the calling thread before
            // start().
            prepare()
            start()
        }
        if (action.isTestMode()) {
            // The count lives in AppSettings, and setClassVariables resets it to 0 each time a
            // lesson starts.
            AppSettings.playbackNumber++
            setPlaybackNumberText()
        }
    }

    private fun pauseAudio() {
        mediaPlayer?.let {
            // A player that is not playing is left alone, and a null player, when nothing has
            // played yet, means nothing happens.
            if (it.isPlaying) it.pause()
        }
    }
    //#endregion

    private fun setPageAdapter(): SectionsPagerAdapter {
        val b = intent.extras
        val strTestState = testFragmentViewModel.getTestState(b)
        // Review needs the saved state from the intent, so its absence ends the activity.
        if (strTestState.isEmpty()) {
            if (action.isReviewMode()) exitTest()
        }

        val mSectionsPagerAdapter = SectionsPagerAdapter(this)
        mSectionsPagerAdapter.oTest = oTest
        // In review, the rows are parsed from the saved state string. Otherwise each question gets
        // one row of three empty columns.
        mSectionsPagerAdapter.arrayTestState = if (action.isReviewMode()) {
            testFragmentViewModel.generateTestStateArray(strTestState, oTest)
        } else {
            // Example: 10 questions give a 10 by 3 array of empty strings.
            Array(oTest.questions.size) { Array(3) { "" } }
        }

        return mSectionsPagerAdapter
    }

    private fun setViewPager(mSectionsPagerAdapter: SectionsPagerAdapter) {
        val mViewPager: ViewPager2 = fBinding.pager
        mViewPager.adapter = mSectionsPagerAdapter
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                playPageFlipSound()
                setQuestionNumber(position)
                setInstructions(position)
                setPrevNextButtons(position)
            }

            private fun setPrevNextButtons(position: Int) {
                enableDisableButton(
                    fBinding.testFooter.btnNext,
                    R.drawable.test_pager_button_next,
                    R.drawable.test_pager_button_next_gray,
                    position,
                    oTest.questions.size - 1
                )

                enableDisableButton(
                    fBinding.testFooter.btnPrevious,
                    R.drawable.test_pager_button_previous,
                    R.drawable.test_pager_button_previous_gray,
                    position,
                    0
                )
                // Previous gets the gray text color on the first page, where it is disabled, and
                // the app color on every other page.
                val previousTextColor = if (position == 0) {
                    Color.parseColor(AppSettings.props.appearance.colors.buttonTestPreviousTextColor_Gray)
                } else {
                    Color.parseColor(AppSettings.appColor)
                }
                fBinding.testFooter.btnPrevious.setTextColor(previousTextColor)

                // The runnables capture this position, so they are built again on each page
                // change. Otherwise Previous and Next would move relative to an old page.
                val runnable = Runnable { mViewPager.currentItem = position - 1 }
                TestActivity.setOnTouchListener(fBinding.testFooter.btnPrevious, runnable)

                val runnable2 = Runnable { mViewPager.currentItem = position + 1 }
                TestActivity.setOnTouchListener(fBinding.testFooter.btnNext, runnable2)
            }

            private fun enableDisableButton(
                v: View,
                enabled: Int,
                disabled: Int,
                position: Int,
                comparator: Int
            ) {
                // The button starts enabled with the normal drawable. Only when position equals
                // comparator is it disabled and given the gray drawable.
                v.isEnabled = true
                var btnDrawable = ResourcesCompat.getDrawable(resources, enabled, null)
                if (position == comparator) {
                    v.isEnabled = false
                    btnDrawable =
                        ResourcesCompat.getDrawable(resources, disabled, null)
                }
                v.background = btnDrawable
            }
        })
    }

    private fun setQuestionNumber(position: Int) {
        fBinding.tvQuestionNumber.text =
            testViewModel.getQuestionNumberText(position, oTest.questions.size)
        fBinding.tvQuestionNumber.setTextColor(Color.parseColor(getListeningNavigationBarColor(this)))
    }

    /**
     * A question without instructions of its own keeps the ones shown before it.
     */
    private fun setInstructions(position: Int) {
        val instructions = oTest.questions[position].instructions
        if (instructions.isNotEmpty()) {
            fBinding.tvInstructions.text = Html.fromHtml(instructions, Html.FROM_HTML_MODE_LEGACY)
            fBinding.tvInstructions.setTextColor(Color.parseColor(textColor))
        }
    }

    private fun finishTest() {
        // A fully answered lesson goes straight to results. Otherwise the user is asked to confirm
        // ending early.
        if (testFragmentViewModel.allQuestionsAnswered(oTest)) {
            showGeneratingResultsGif()
        } else {
            confirmLeaveTest("FINISHTESTBUTTON")
        }
    }

    private fun confirmLeaveTest(sOrigin: String) {
        val caution = TMLocale.getStringResourceByResId(R.string.alert_activitysettings_caution)
        val questionText = TMLocale.getStringResourceByResId(R.string.activitytest_alert_endtest_testnotcompleted)
        val positiveText = TMLocale.getStringResourceByResId(R.string.customalert_yes)
        val negativeText = TMLocale.getStringResourceByResId(R.string.customalert_no)
        // Confirming from the back button leaves without results. Confirming from the end-test
        // button still generates them.
        val doActionYes = if (sOrigin == "BACKBUTTON") Runnable { finish() } else Runnable { showGeneratingResultsGif() }
        // Reads oDialog when pressed, which happens after it is assigned below.
        val doActionNo = Runnable { oDialog!!.dismiss() }
        oDialog = TMDialog()
        val dialogSettings = DialogSettings(
            caution, questionText, positiveText, negativeText,
            doActionYes, doActionNo, true
        )
        testFragmentViewModel.setDialogSettings(dialogSettings, oDialog!!)
        // setDialogSettings receives the dialog before createYesNoDialog shows it, so the texts
        // and actions are in place on screen.
        oDialog!!.createYesNoDialog()
    }

    private fun showGeneratingResultsGif() {
        val strWait: String = TMLocale.getStringResourceByResId(R.string.activitytest_textview_generatingresults)
        val pDialog = ExtActivity.createSpotsWaitDialog(this, R.style.CustomSpotsDialogLight)
        pDialog.setMessage(strWait)
        pDialog.show()

        // The wait dialog is passed on, so that doEndTest can dismiss it once the record and the
        // results are ready.
        doEndTest(pDialog)
    }

    /**
     * Saves the record locally (and in DynamoDB when online), then opens the results as an audio
     * lesson, so review and retake come back here.
     */
    private fun doEndTest(pDialog: AlertDialog) {
        // Stopping the timer first fixes testTime at the value that the record and the result both
        // receive.
        timer?.cancel()
        pauseAudio()
        // One state string feeds both the saved record and the result, so they agree.
        val generateTestState = testFragmentViewModel.generateTestState(preferences, oTest)
        testFragmentViewModel.createRecord(oTest, generateTestState, testTime)
        testFragmentViewModel.setTestResult(oTest, generateTestState, testTime, preferences)
        // The action given to results is AUDIOLESSON for both a first take and a retake.
        val testData = testFragmentViewModel.createResultsBundle(oTest, "AUDIOLESSON")
        // Refreshes the cached user data for this test's results before results open.
        knowMyLevelViewModel.updateCachedUserData(oTest)
        pDialog.dismiss()
        startResultsActivity(testData)
    }

    private fun startResultsActivity(testData: Bundle) {
        // The lesson finishes before results open, so going back from the results screen does not
        // return to the finished lesson.
        finish()
        val intent = Intent(this, ResultsActivity::class.java)
        intent.putExtras(testData)
        startActivity(intent)
    }

    /**
     * Review builds results from the saved state in the intent. This activity stays open, so
     * going back returns to the review.
     */
    private fun viewResults() {
        // The saved state from the review intent is used instead of a new one. testTime is still
        // the value from calculateTestTime, because no timer runs in review.
        val strTestState = testFragmentViewModel.getTestState(intent.extras)
        testFragmentViewModel.setTestResult(oTest, strTestState, testTime, preferences)
        val testData = testFragmentViewModel.createResultsBundle(oTest, "AUDIOLESSON")
        val intent = Intent(this, ResultsActivity::class.java)
        intent.putExtras(testData)
        startActivity(intent)
    }

    private fun exitTest() {
        ExtActivity.translateAndToast(this, R.string.activitytest_problemreadingtest, Toast.LENGTH_LONG)
        finish()
    }

    /**
     * This class is inner, so createFragment reads the activity's action and textColor. oTest and
     * arrayTestState must be set before the pager asks for a page.
     */
    inner class SectionsPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        lateinit var oTest: TestDTO
        lateinit var arrayTestState: Array<Array<String?>>

        override fun createFragment(position: Int): Fragment {
            val page = TestSectionFragment()
            val args = Bundle()
            args.putInt(TestSectionFragment.ARG_SECTION_NUMBER, position)
            args.putSerializable("test", oTest)
            // The page reads this as activityCaller and uses it to choose between lesson and
            // review.
            args.putString("activityCaller", action)
            args.putSerializable("arrayTestState", arrayTestState)
            args.putString("TextColor", textColor)
            page.arguments = args
            return page
        }

        override fun getItemCount(): Int {
            // One page per question.
            return oTest.questions.size
        }
    }

    /**
     * One page of the lesson: the question, its answers and, in review, the explanations.
     */
    @AndroidEntryPoint
    class TestSectionFragment : Hilt_AudioLessonActivity_TestSectionFragment() {
        /**
         * Set by AudioLessonActivity_TestSectionFragment_MembersInjector when the page attaches.
         */
        @Inject
        lateinit var s3Service: IS3StorageService

        private var action = ""
        /**
         * Filled only in review. In a lesson it stays null, and generateAnswers does not read it
         * there.
         */
        private var arrayTestState: Array<Array<String>>? = null
        private lateinit var tBinding: ActivityAudiolessonBinding
        private lateinit var testViewModel: TestViewModel
        private lateinit var textColor: String
        private lateinit var oTest: TestDTO

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val bundle = requireArguments()
            val nQuestion = bundle.getInt(ARG_SECTION_NUMBER)
            // setClassVariables inflates tBinding, so it must run before the binding and drawing
            // steps.
            setClassVariables(bundle, inflater, container)
            setDataBindingTestPageN(nQuestion)
            BaseActivity.setActivityBackground(tBinding.root)
            drawPageN(nQuestion)
            return tBinding.root
        }

        @Suppress("UNCHECKED_CAST")
        private fun setClassVariables(b: Bundle, inflater: LayoutInflater, container: ViewGroup?) {
            oTest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                b.getSerializable("test", TestDTO::class.java)!!
            } else {
                b.getSerializable("test") as TestDTO
            }
            // Falls back to the app text color when the arguments hold no TextColor.
            textColor = b.getString("TextColor", AppSettings.props.appearance.colors.appTextColor)
            // toString() turns a missing argument into the string "null" rather than a Kotlin
            // null.
            action = b.getString("activityCaller").toString()
            // The saved answers are read only in review.
            if (action.isReviewMode()) {
                arrayTestState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    b.getSerializable("arrayTestState", Array<Array<String>>::class.java)!!
                } else {
                    b.getSerializable("arrayTestState") as Array<Array<String>>
                }
            }
            // attachToRoot is false because the pager adds the returned root itself.
            tBinding = DataBindingUtil.inflate(inflater, R.layout.activity_audiolesson, container, false)
            // Scoped to this page fragment, so it is a different instance from the activity's
            // TestViewModel.
            testViewModel = ViewModelProvider(this)[TestViewModel::class.java]
        }

        /**
         * The binding gets a TestDTO holding only the question at pageNumber.
         */
        private fun setDataBindingTestPageN(pageNumber: Int) {
            val questions = ArrayList<QuestionDTO>()
            // Example: page 3 binds a test whose only question is oTest.questions[3].
            questions.add(oTest.questions[pageNumber])
            val tempTest = TestDTO()
            tempTest.questions = questions
            tBinding.test = tempTest
        }

        private fun drawPageN(pageNumber: Int) {
            setFetchingDataText(TMLocale.getStringResourceByResId(R.string.activitytest_textview_fetchingdata))
            // The answers are not built here. They follow from onPageFinished, once the question
            // HTML has loaded.
            showQuestionN(pageNumber)
            // Explanations are loaded only in review, so answers stay hidden during a lesson.
            if (action.isReviewMode()) showExplanations(pageNumber)
        }

        private fun setFetchingDataText(strText: String) {
            val tvFetchingData = tBinding.llFetchingdata.tvFetchingData
            tvFetchingData.text = strText
            tvFetchingData.setTextColor(Color.parseColor(textColor))
            tvFetchingData.blinkText(350)
        }

        private fun showQuestionN(nNumber: Int) {
            val webViewQuestion = tBinding.webViewQuestion
            ExtView.setCommonSettings(webViewQuestion)
            webViewQuestion.webViewClient = object : WebViewClient() {
                // Links inside the question do not navigate away.
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // Each call sets a new adapter for this page, replacing any earlier one.
                    generateAnswers(nNumber)
                }
            }
            // With a null base URL, the question HTML is loaded as data, and UTF-8 keeps non-ASCII
            // text intact.
            webViewQuestion.loadDataWithBaseURL(
                null, oTest.questions[nNumber].question, "text/html", "UTF-8", null
            )
        }

        private fun generateAnswers(nNumber: Int) {
            tBinding.rv.adapter = if (action.isReviewMode()) {
                // Column 2 of the page's saved row is the correct answer id.
                RVAdapterAudioLessonQuestionAnswers(
                    oTest.questions[nNumber], nNumber, arrayTestState!![nNumber][2],
                    arrayTestState, tBinding, "REVIEWAUDIOLESSON"
                )
            } else {
                // In a lesson, the adapter gets the whole test and the page number instead of
                // saved answers.
                RVAdapterAudioLessonQuestionAnswers(nNumber, oTest, tBinding, "AUDIOLESSON")
            }
        }

        private fun showExplanations(nNumber: Int) {
            val explanations = testViewModel.getExplanations(oTest, nNumber)
            val webViewExplanations = tBinding.webViewExplanations
            ExtView.setCommonSettings(webViewExplanations)
            webViewExplanations.visibility = View.VISIBLE
            // A plain WebViewClient keeps any link loads inside this WebView instead of handing
            // them to another app.
            webViewExplanations.webViewClient = WebViewClient()
            webViewExplanations.loadDataWithBaseURL(null, explanations, "text/html", "UTF-8", "")
        }

        companion object {
            /**
             * The key for the page index in the arguments that SectionsPagerAdapter.createFragment
             * builds.
             */
            const val ARG_SECTION_NUMBER = "section_number"
        }
    }
}
