/*
 * Exercises the test features end to end under Robolectric, from a remembered login through home,
 * the test menus, taking a test, results and review. `home()` resets the app's static flags and
 * the rating library's singleton, so each start behaves like a new process. `homeWithTests()` also
 * accepts the download offer and returns the summary dialog. `takeMathTest` answers the first SAT
 * test in a fixed pattern, which the results, review and record checks then read back. Further
 * cases call view-model and comparison methods directly with hand-built DTOs, to pin down the
 * test-state format, scoring and the rule for spotting new tests.
 */
package com.quadevio.toeflsatactexamprep

import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.github.lzyzsd.circleprogress.DonutProgress
import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.dto.AnswerDTO
import com.quadevio.toeflsatactexamprep.dto.ImageDTO
import com.quadevio.toeflsatactexamprep.dto.QuestionDTO
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.pojo.Preferences
import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestRepository
import com.quadevio.toeflsatactexamprep.repository.local.ImageRepository
import com.quadevio.toeflsatactexamprep.services.aws.AWSTestService
import com.quadevio.toeflsatactexamprep.services.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.services.local.ImageService
import com.quadevio.toeflsatactexamprep.services.local.QuestionService
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson.AudioLessonActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.result.ResultsActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestFragmentViewModel
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.TestMenuActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuActivity
import com.quadevio.toeflsatactexamprep.ui.component.notification.receiver.AlarmTakeTestReceiver
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import hotchemi.android.rate.AppRate
import java.io.File

/** The test jobs, from the app's start with a logged-in user and the stand-ins running. */
@RunWith(RobolectricTestRunner::class)
class TestJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A fixed user id, so the records saved locally and remotely can be looked up with it after a
     * test is taken.
     */
    private val userId = "4f1c2a9e-0000-4000-8000-000000000001"
    /**
     * Milliseconds in one day: 86,400,000.
     */
    private val day = 86_400_000L

    /** The state LoginActivity.loginUser leaves (remember me on), on a later run of the app. */
    @Before
    fun loggedIn() {
        AppStart.rememberedLogIn(User().apply { id = userId; email = "student@testme.example"; alias = "Student One" })
    }

    /** Starts the app from its launcher (a new process as far as the app's own flags go); returns home. */
    private fun home(): BaseActivity {
        // These static flags outlive an activity inside one JVM. Resetting them lets each call
        // sync in the foreground again and show a tip again.
        AppSettings.foregroundSynchroDone = false
        AppSettings.tipAlreadyShown = false
        // Nulls AppRate's private static instance, so the next use builds it anew from the rating
        // preferences.
        ReflectionHelpers.setStaticField(AppRate::class.java, "singleton", null)
        return AppStart.started() as BaseActivity
    }

    /** Home with no local tests offers the download; accepting it runs to the summary dialog. */
    private fun homeWithTests(): Pair<BaseActivity, AlertDialog> {
        val home = home()
        return home to AppStart.takeDownloadOffer(home)
    }

    /**
     * Picks the first test-type card whose label equals the name; it throws if no card matches.
     */
    private fun card(home: Activity, name: String) =
        AppStart.views(home, R.id.cvTestType).first { it.findViewById<TextView>(R.id.tvTestType).text == name }

    /** The answer boxes of question [n]'s page (its page loaded first), in answer order. */
    private fun answerBoxes(activity: Activity, n: Int): List<ImageView> {
        // The question and answer WebViews are loaded first, so the page content exists before the
        // boxes are searched.
        AppStart.loadPages(activity, R.id.webViewQuestion)
        AppStart.loadPages(activity, R.id.wbAnswer)
        // Relies on the question counter ending in " n / 3", which holds only for a test of three
        // questions; `single` fails if no counter matches, or more than one.
        val number = AppStart.views(activity, R.id.tvQuestionNumber).single { (it as TextView).text.endsWith(" $n / 3") }
        // Walks up from the counter to the first ancestor that contains the answer list
        // (`R.id.rv`), which is taken as that question's page.
        val page = generateSequence(number) { it.parent as? View }.first { it.findViewById<View>(R.id.rv) != null }
        val boxes = mutableListOf<ImageView>()
        // A depth-first walk collects check boxes in layout order, which is the order the answers
        // are listed.
        fun walk(view: View) {
            if (view.id == R.id.ivCheckBox) boxes.add(view as ImageView)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(page)
        return boxes
    }

    /**
     * Returns the HTML last loaded into each question WebView.
     */
    private fun questionHtml(activity: Activity) = AppStart.views(activity, R.id.webViewQuestion)
        .map { shadowOf(it as WebView).lastLoadDataWithBaseURL.data }

    /** From home: SAT, the first test (SAT Math Level 1, 3 questions): q1 right (picked, changed, picked again), q2 wrong, q3 open; "end test". */
    private fun takeMathTest(): Pair<Activity, Activity> {
        val (home, _) = homeWithTests()
        AppStart.tap(card(home, "SAT"))
        val menu = AppStart.open(AppStart.nextStarted()!!)
        AppStart.views(menu, R.id.btnTest).first().performClick()
        AppStart.settle()
        val test = AppStart.open(AppStart.nextStarted()!!)
        val q1 = answerBoxes(test, 1)
        // Clicks box 1, then box 0, then box 1 again, so the second answer (a2, the correct one)
        // ends up chosen.
        listOf(1, 0, 1).forEach { q1[it].performClick() }
        AppStart.tap(test.findViewById(R.id.btnNext))
        // On question 2 the first answer (a1) is picked, which is wrong; the correct answer there
        // is a3.
        answerBoxes(test, 2)[0].performClick()
        AppStart.tap(test.findViewById(R.id.btnNext))
        // Going back to question 2 leaves question 3 unanswered, so ending the test shows the "not
        // completed" warning.
        AppStart.tap(test.findViewById(R.id.btnPrevious))
        test.findViewById<TextView>(R.id.tvEndTest).performClick()
        AppStart.settle()
        AppStart.tap(AppStart.dialogs(test.getString(R.string.activitytest_alert_endtest_testnotcompleted)).single().findViewById(R.id.button_dialog_yes))
        return test to AppStart.open(AppStart.nextStarted()!!)
    }

    @Test
    fun downloadTestsFromHomeFillsLocalTables() {
        val (home, summary) = homeWithTests()
        assertEquals(8, home.testService.getTests()!!.size)
        assertEquals(listOf("AI TOEFL", "SAT"), home.testTypeService.getTestTypes(AppSettings.testsLang)!!.map { it.testTypeName }.sorted())
        val math1 = home.testService.getTestWithQuestions("t-sat-math-01-01")
        assertEquals(listOf(4, 4, 4), math1.questions.map { it.answers.size })
        assertEquals("t-sat-math-01-01-q1-a2", math1.questions[0].correctAnswerId)
        // `getDir("filesdir")` is the app's private image folder; exactly the two downloaded
        // images must be in it.
        assertEquals(listOf("sat_math_rectangle.png", "sat_reading_chart.png"), app.getDir("filesdir", Context.MODE_PRIVATE).list()!!.sorted())
        assertEquals("sat_math_rectangle.png", ImageService(ImageRepository()).getImage("img-t-sat-math-01-01-q2")!!.image)
        // A question stored with an audio URL reads back with it.
        assertEquals("OK", QuestionService().createQuestion(QuestionDTO().apply { questionId = "q-audio"; testId = "t-audio"; urlAudio = "q-audio.aac" }))
        assertEquals("q-audio.aac", QuestionService().getQuestionFromDB("q-audio")!!.urlAudio)
        val message = shadowOf(summary).message.toString()
        // The summary dialog reports counts as text; both the test count and the image count are
        // checked.
        assertTrue(message, message.contains("Tests created 8") && message.contains("Images created 2"))
    }

    /** The summary still comes when an image fails or there are none; no tests for this version is not a failure. */
    @Test
    fun downloadEndsWithMissingImagesNoImagesOrNoTests() {
        val home = home()
        val imageService = ImageService(ImageRepository())
        // Each image DTO uses its name as both id and file name, all under question "q".
        fun images(vararg names: String) = names.map { name -> ImageDTO().apply { imageId = name; questionId = "q"; image = name } }
        // Runs the image step of the download on its own, with a created-tests JSON naming test
        // "T" and an empty callback.
        fun download(images: List<ImageDTO>) = TaskRunner().executeAsync(
            DownloadTests.DownloadImagesTask(images, home, imageService, home.s3StorageService, "{\"created\" : [{\"test\" : \"T\"}]}", 0)) { }
        // One of the two images is missing, so the summary must still appear, with 1 image
        // created.
        download(images("not-there.png", "sat_math_rectangle.png"))
        assertTrue(shadowOf(AppStart.downloadSummary()).message.toString().contains("Images created 1"))
        // The first summary is dismissed before the next run, which must show a new one.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        download(images())
        assertTrue(shadowOf(AppStart.downloadSummary()).message.toString().contains("Images created 0"))
        // A query for an unknown tmVersion returns an empty list rather than failing.
        assertEquals(emptyList<TestDTO>(), AWSTestService(AWSTestRepository()).getTests("{\"active\" : \"1\", \"tmVersion\" : \"none\"}"))
    }

    @Test
    fun homeShowsTestTypesOpensTheMenuChecksForNewTestsRemindsTipsAndAsksForRating() {
        // TMSettings.FIRSTAPPRUNTIMESTAMP's key (TMSettings can only load once the app has read its defaults)
        TMPreferences.getPrefs().edit().putString("firstappruntimestamp", ((System.currentTimeMillis() - 6 * day) / 1000).toString()).commit()
        // Backdates the rating library's install time by nine days and sets eight launches, so
        // home shows the rate dialog that is checked below.
        app.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
            .putLong("android_rate_install_date", System.currentTimeMillis() - 9 * day).putInt("android_rate_launch_times", 8).commit()
        val (home, summary) = homeWithTests()
        // The positive button closes the download summary before the home screen is inspected.
        summary.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.settle()
        assertEquals(listOf("AI TOEFL", "SAT"), AppStart.views(home, R.id.tvTestType).map { (it as TextView).text.toString() }.sorted())
        val alarms = shadowOf(home.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(alarms.any { shadowOf(it.operation).savedIntent.component!!.className == AlarmTakeTestReceiver::class.java.name })
        val rate = home.getString(R.string.activitymain_ratemyapp_title)
        assertTrue(ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing && shadowOf(it).title == rate })

        // Tip dialogs are the shown ones that carry a "don't show again" box.
        fun tips() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<CheckBox>(R.id.chkDontShowAgain) != null }
        val tip = tips().single()
        tip.findViewById<CheckBox>(R.id.chkDontShowAgain).isChecked = true
        // Ticking the box before accepting keeps the tip from appearing at the next start.
        AppStart.tap(tip.findViewById(R.id.button_dialog_accept))

        AppStart.tap(card(home, "SAT"))
        val menu = AppStart.nextStarted()!!
        assertEquals(TestMenuActivity::class.java.name, menu.component!!.className)
        assertEquals("tt-sat", menu.getStringExtra("testTypeId"))

        // Next start: no tip, nothing new; then a test changed in DynamoDB (its local copy differs) is offered
        val newTests = home.getString(R.string.activitytesttypemenu_dialognewtestsavailable_text)
        // Records how many new-tests offers exist now, so later starts can be compared against
        // this count.
        val offers = AppStart.dialogs(newTests).size
        // The result of this call is ignored. `home` still refers to the first activity, whose
        // `testService` is used below.
        home()
        assertEquals(0, tips().size)
        assertEquals(offers, AppStart.dialogs(newTests).size)
        // Lowering the local timestamp by one makes it differ from the remote copy, which the next
        // start must treat as a new test.
        home.testService.updateTest(home.testService.getTest("t-sat-math-01-01")!!.apply { timestamp -= 1 })
        home()
        assertEquals(offers + 1, AppStart.dialogs(newTests).size)
    }

    @Test
    fun testMenuShowsNumberedTestsPerSubjectAndLevel() {
        val (home, _) = homeWithTests()
        AppStart.tap(card(home, "AI TOEFL"))
        val menu = AppStart.open(AppStart.nextStarted()!!)
        val texts = AppStart.visibleTexts(menu)
        for (row in listOf("TOEFL GRAMMAR - Level 1", "TOEFL GRAMMAR - Level 2", "TOEFL LISTENING - Level 1", "TOEFL LISTENING - Level 2")) {
            // Each subject and level row appears exactly once; the full text list is the failure
            // message.
            assertEquals(texts.toString(), 1, texts.count { it == row })
        }
        val buttons = AppStart.views(menu, R.id.btnTest)
        assertEquals(listOf("1", "1", "1", "1"), buttons.map { (it as TextView).text.toString() })
        buttons.first().performClick()
        AppStart.settle()
        assertEquals(TestActivity::class.java.name, AppStart.nextStarted()!!.component!!.className)
        // The last button, TOEFL LISTENING Level 2, opens the audio lesson rather than the plain
        // test screen.
        buttons.last().performClick()
        AppStart.settle()
        assertEquals(AudioLessonActivity::class.java.name, AppStart.nextStarted()!!.component!!.className)
    }

    @Test
    fun takingATestShowsQuestionsAndSavesTheRecordLocallyAndInDynamoDB() {
        val (test, results) = takeMathTest()
        assertEquals(View.VISIBLE, test.findViewById<View>(R.id.llTimer).visibility)
        // The timer shows minutes 00 to 08 and seconds 00 to 59.
        assertTrue(test.findViewById<TextView>(R.id.tvTimer).text.matches(Regex("0[0-8]:[0-5][0-9]")))
        val image = File(app.getDir("filesdir", Context.MODE_PRIVATE), "sat_math_rectangle.png")
        assertTrue(image.exists() && questionHtml(test).any { it.contains("file://${image.path}") })
        // Takes the app-scoped services from the Hilt entry point, the same instances the app
        // used.
        val services = EntryPointAccessors.fromApplication(app, Dependencies.IEntryPoint::class.java)
        val record = services.recordService().getRecords(userId)!!.single()
        // Segments separated by '@' hold question id, chosen answer ('0' for none) and correct
        // answer, joined by '#'; the first segment also ends with the time setting, 3. This
        // matches the run: q1 a2 right, q2 a1 against a3, and q3 open.
        assertEquals("t-sat-math-01-01-q1#t-sat-math-01-01-q1-a2#t-sat-math-01-01-q1-a2#3@" +
            "t-sat-math-01-01-q2#t-sat-math-01-01-q2-a1#t-sat-math-01-01-q2-a3@t-sat-math-01-01-q3#0#t-sat-math-01-01-q3-a2", record.testState)
        // The remote save happens in the background, so the test waits until DynamoDB holds the
        // record with the local record's id.
        AppStart.settleUntil(90) { services.awsRecordService().getRecords(userId)!!.any { it.recordId == record.recordId } }
        assertEquals(ResultsActivity::class.java, results.javaClass)
    }

    @Test
    fun resultsShowCountsTimesAndScoreAndLeadToRetakeOrHome() {
        val (_, results) = takeMathTest()
        val texts = AppStart.visibleTexts(results)
        // Reads the value shown right after a label's text in the visible-text order.
        fun row(label: Int) = texts[texts.indexOf(results.getString(label)) + 1]
        assertEquals(listOf("1 / 3", "1 / 3", "1 / 3"), listOf(R.string.textview_testresults_correctanswers,
            R.string.textview_testresults_incorrectanswers, R.string.textview_testresults_notansweredquestions).map { row(it) })
        assertTrue(row(R.string.textview_testresults_timetaken4test).matches(Regex("00:[0-5][0-9]")))
        assertTrue(row(R.string.activityresults_averagequestiontime).matches(Regex("00:[0-5][0-9]")))
        // One correct answer out of three gives 33: 1 × 100 / 3, truncated.
        assertEquals(33, results.findViewById<DonutProgress>(R.id.tvTestScore).progress.toInt())
        assertTrue(results.getString(R.string.textview_testresults_testpoor) in texts)
        AppStart.tap(results.findViewById(R.id.tvRetake))
        val retake = AppStart.nextStarted()!!
        assertEquals(TestActivity::class.java.name, retake.component!!.className)
        // Retake starts TestActivity with the same test passed as a Serializable extra.
        assertEquals("t-sat-math-01-01", (retake.getSerializableExtra("test") as TestDTO).testId)
        AppStart.tap(results.findViewById(R.id.tvTests))
        assertEquals(TestTypeMenuActivity::class.java.name, AppStart.nextStarted()!!.component!!.className)
    }

    @Test
    fun reviewMarksChosenAndCorrectAnswersWithExplanationsThenBackToResults() {
        val (_, results) = takeMathTest()
        AppStart.tap(results.findViewById(R.id.tvAnalyze))
        val review = AppStart.open(AppStart.nextStarted()!!)
        // Maps each answer box to the drawable resource it was created from.
        fun marks(n: Int) = answerBoxes(review, n).map { shadowOf(it.drawable).createdFromResId }
        val (checked, unchecked, error) = listOf(R.drawable.checkbox_checked, R.drawable.checkbox_unchecked, R.drawable.checkbox_error)
        // On question 1, only the second answer (chosen and correct) is checked.
        assertEquals(listOf(unchecked, checked, unchecked, unchecked), marks(1))
        assertTrue(AppStart.views(review, R.id.webViewExplanations).any { shadowOf(it as WebView).lastLoadDataWithBaseURL.data.contains("15 / 3 = 5") })
        AppStart.tap(review.findViewById(R.id.btnNext))
        // On question 2, the chosen wrong answer a1 shows the error mark and the correct a3 is
        // checked.
        assertEquals(listOf(error, unchecked, checked, unchecked), marks(2))
        review.findViewById<TextView>(R.id.tvEndTest).performClick()
        AppStart.settle()
        assertEquals(ResultsActivity::class.java.name, AppStart.nextStarted()!!.component!!.className)
    }

    /** Score, pass, counts and time per question from the test state; the state string and its array. */
    @Test
    fun testResultFollowsTheTestState() {
        val viewModel = ViewModelProvider(home())[TestFragmentViewModel::class.java]
        // A test time of 3 is written as the trailing "3" of the first state segment.
        val threeMinutes = Preferences().apply { testTime = 3 }
        fun question(id: String, correct: String) = QuestionDTO().apply { questionId = id; correctAnswerId = correct }
        val test = TestDTO().apply {
            permittedErrors = 1
            questions = mutableListOf(question("q1", "a1"), question("q2", "b2"), question("q3", "c3"))
            // The third answer has no id, so its question is written with '0' as the chosen
            // answer.
            answeredQuestions = listOf(AnswerDTO().apply { answerId = "a1" }, AnswerDTO().apply { answerId = "b1" }, AnswerDTO())
        }
        val state = viewModel.generateTestState(threeMinutes, test)
        assertEquals("q1#a1#a1#3@q2#b1#b2@q3#0#c3", state)
        // The array keeps three fields per question and leaves out the time field.
        assertArrayEquals(arrayOf(arrayOf("q1", "a1", "a1"), arrayOf("q2", "b1", "b2"), arrayOf("q3", "0", "c3")), viewModel.generateTestStateArray(state, test))

        // 3 minutes × 3 questions gives 540,000 ms; 528,000 ms remaining means 12 s taken, shown
        // as "00:12", with an average of 12,000 / 3 = 4000 ms. With one right, one wrong and one
        // open, the score is 33 and the result is 0.
        viewModel.setTestResult(test, state, 9 * 60_000 - 12_000, threeMinutes)
        assertEquals(listOf(1, 1, 1, 33, 0), with(test) { listOf(correctAnswers, incorrectAnswers, notAnsweredQuestions, testScore, testResult) })
        assertEquals("00:12" to 4000, test.testTime to test.averageQuestionTime)
        // With q2 now right: two correct, none wrong and one open give a score of 66 (200 / 3,
        // truncated) and a result of 1. 540,000 − 450,000 = 90 s, shown as "01:30", with an
        // average of 30,000 ms.
        viewModel.setTestResult(test, "q1#a1#a1#3@q2#b2#b2@q3#0#c3", 9 * 60_000 - 90_000, threeMinutes)
        assertEquals(listOf(2, 0, 1, 66, 1), with(test) { listOf(correctAnswers, incorrectAnswers, notAnsweredQuestions, testScore, testResult) })
        assertEquals("01:30" to 30_000, test.testTime to test.averageQuestionTime)
    }

    /** New tests: an active remote test of this app version that is missing locally or has another timestamp. */
    @Test
    fun newTestComparison() {
        val tmTest = home().tmTest
        // By default a test is active and of the app's own version, so only the arguments passed
        // differ.
        fun test(id: String, timestamp: Long, active: String = "1", fp: String = AppSettings.props.aws.tmVersion) =
            TestDTO().also { it.testId = id; it.timestamp = timestamp; it.active = active; it.fp = fp }
        val local = listOf(test("a", 1), test("b", 1))
        // "c" is inactive and "d" belongs to another version, so neither counts as new and the
        // lists compare as false.
        assertFalse(tmTest.compareTestLists(listOf(test("a", 1), test("b", 1), test("c", 1, active = "0"), test("d", 1, fp = "other")), local))
        // The same id with timestamp 2 against 1 counts as new.
        assertTrue(tmTest.compareTestLists(listOf(test("a", 1), test("b", 2)), local))
        // "e" exists only remotely, so it counts as new.
        assertTrue(tmTest.compareTestLists(listOf(test("a", 1), test("e", 1)), local))
    }
}
