package com.quadevio.toeflsatactexamprep

import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.services.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson.AudioLessonActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.result.ResultsActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.TestMenuActivity
import com.quadevio.toeflsatactexamprep.ui.component.notification.receiver.AlarmTakeTestReceiver
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Instant

/** Issue 6: the test jobs, from the app's start with a logged-in user and the stand-ins running. */
@RunWith(RobolectricTestRunner::class)
class TestJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val userId = "4f1c2a9e-0000-4000-8000-000000000001"

    /** The state LoginActivity.loginUser leaves (remember me on), on a later run of the app. */
    @Before
    fun loggedIn() {
        AppSettings.context = app
        AppSettings.foregroundSynchroDone = false
        AppSettings.tipAlreadyShown = false
        TMSession().userSession = User().apply { id = userId; email = "student@testme.example"; alias = "Student One" }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("rememberMe", true).commit()
        TMPreferences.getPrefs().edit().putBoolean("firstapprun", false).commit()
    }

    private fun home(): BaseActivity = AppStart.open(AppStart.launcherIntent()).let { AppStart.open(AppStart.nextStarted()!!) } as BaseActivity

    private fun dialogWith(text: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        it.isShowing && it.findViewById<TextView>(R.id.textview_dialog_text)?.text?.toString() == text
    }

    private fun settleUntil(seconds: Int = 90, done: () -> Boolean) {
        repeat(seconds * 4) { if (done()) return; AppStart.settle(5) }
        assertTrue("timed out", done())
    }

    private fun dump(tag: String) {
        ShadowDialog.getShownDialogs().forEach { println("$tag DIALOG ${it.javaClass.simpleName} ${it.isShowing} ${(it as? AlertDialog)?.let { d -> shadowOf(d).title.toString() + " / " + shadowOf(d).message } ?: it.findViewById<TextView>(R.id.textview_dialog_text)?.text}") }
    }

    /** Home with no local tests offers the download; accepting it runs to the summary dialog. */
    private fun homeWithTests(): Pair<BaseActivity, AlertDialog> {
        val home = home()
        AppStart.tap(dialogWith(home.getString(R.string.activitytesttypemenu_dialognotests_text))!!.findViewById(R.id.button_dialog_yes))
        val done = home.getString(R.string.testfooter_downloadtests_downloadingdone)
        try {
            settleUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).title == done } == true }
        } finally { dump("download") }
        return home to ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun ofType(activity: Activity, id: Int, text: String) =
        AppStart.views(activity, id).first { (it as TextView).text.toString() == text }

    @Test
    fun downloadTestsFromHomeFillsLocalTables() {
        val (home, summary) = homeWithTests()
        val tests = home.testService.getTests()!!
        assertEquals(8, tests.size)
        val math1 = home.testService.getTestWithQuestions("t-sat-math-01-01")
        println("MATH1 " + math1.questions.map { it.questionId + ":" + it.answers.size + ":" + it.correctAnswerId })
        assertEquals(listOf("AI TOEFL", "SAT"), home.testTypeService.getTestTypes(AppSettings.testsLang)!!.map { it.testTypeName }.sorted())
        val files = app.getDir("filesdir", Context.MODE_PRIVATE)
        println("FILES " + files.list()?.toList())
        assertTrue(File(files, "sat_math_rectangle.png").exists())
        println("SUMMARY " + shadowOf(summary).message)
        assertTrue(shadowOf(summary).message.toString().contains("8"))
    }

    @Test
    fun homeShowsTypesOpensMenuChecksNewTestsRemindsAndTips() {
        TMPreferences.getPrefs().edit().putString(TMSettings.FIRSTAPPRUNTIMESTAMP.key, (Instant.now().epochSecond - 6 * 86400).toString()).commit()
        val (home, summary) = homeWithTests()
        summary.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.settle()
        AppStart.show(home, "home")
        val cards = AppStart.views(home, R.id.tvTestType).map { (it as TextView).text.toString() }
        println("CARDS $cards")
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        println("ALARMS " + alarms.map { shadowOf(it.operation).savedIntent })
        dump("home")
        val tip = ShadowDialog.getShownDialogs().first { it.isShowing && it.findViewById<CheckBox>(R.id.chkDontShowAgain) != null }
        tip.findViewById<CheckBox>(R.id.chkDontShowAgain).isChecked = true
        AppStart.tap(tip.findViewById(R.id.button_dialog_accept))
        assertFalse(TMPreferences.getPrefs().getBoolean(TMSettings.SHOWTIP.key, true))
        AppStart.tap(AppStart.views(home, R.id.cvTestType).first { it.findViewById<TextView>(R.id.tvTestType).text == "SAT" })
        val menu = AppStart.nextStarted()!!
        assertEquals(TestMenuActivity::class.java.name, menu.component!!.className)
        assertEquals("tt-sat", menu.getStringExtra("testTypeId"))
        // no new tests on the next start; a test changed in DynamoDB (here: its local copy differs) is offered
        val newTests = home.getString(R.string.activitytesttypemenu_dialognewtestsavailable_text)
        AppSettings.foregroundSynchroDone = false
        home()
        dump("again")
        assertNull(dialogWith(newTests))
        home.testService.updateTest(home.testService.getTest("t-sat-math-01-01")!!.apply { timestamp -= 1 })
        home()
        assertNotNull(dialogWith(newTests))
    }

    @Test
    fun testMenuListsTestsBySubjectAndLevel() {
        val (home, _) = homeWithTests()
        AppStart.tap(AppStart.views(home, R.id.cvTestType).first { it.findViewById<TextView>(R.id.tvTestType).text == "AI TOEFL" })
        val menu = AppStart.open(AppStart.nextStarted()!!)
        AppStart.show(menu, "menu")
        val buttons = AppStart.views(menu, R.id.btnTest)
        println("BUTTONS " + buttons.map { (it as TextView).text })
        buttons[0].performClick(); AppStart.settle()
        println("NEXT1 " + AppStart.nextStarted())
        buttons.last().performClick(); AppStart.settle()
        println("NEXT2 " + AppStart.nextStarted())
    }

    @Test
    fun takeTestResultsReview() {
        val (home, _) = homeWithTests()
        AppStart.tap(AppStart.views(home, R.id.cvTestType).first { it.findViewById<TextView>(R.id.tvTestType).text == "SAT" })
        val menu = AppStart.open(AppStart.nextStarted()!!)
        AppStart.views(menu, R.id.btnTest).first().performClick(); AppStart.settle()
        val test = AppStart.open(AppStart.nextStarted()!!)
        AppStart.show(test, "test")
        val webs = AppStart.views(test, R.id.webViewQuestion).map { shadowOf(it as WebView).lastLoadDataWithBaseURL?.data }
        println("WEBS $webs")
        val checks = AppStart.views(test, R.id.ivCheckBox)
        println("CHECKS ${checks.size}")
        checks.firstOrNull()?.performClick()
        AppStart.tap(test.findViewById(R.id.btnNext))
        AppStart.show(test, "test2")
        test.findViewById<TextView>(R.id.tvEndTest).performClick(); AppStart.settle()
        dump("end")
        AppStart.tap(ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById(R.id.button_dialog_yes))
        AppStart.settle(40)
        val records = EntryPointAccessors.fromApplication(app, Dependencies.IEntryPoint::class.java).recordService().getRecords(userId)
        println("RECORDS " + records?.map { it.testState })
        val aws = EntryPointAccessors.fromApplication(app, Dependencies.IEntryPoint::class.java).awsRecordService().getRecords(userId)
        println("AWSRECORDS " + aws?.map { it.testState })
        val results = AppStart.open(AppStart.nextStarted()!!)
        AppStart.show(results, "results")
        AppStart.tap(results.findViewById(R.id.tvAnalyze))
        val review = AppStart.open(AppStart.nextStarted()!!)
        AppStart.show(review, "review")
        println("EXPL " + AppStart.views(review, R.id.webViewExplanations).map { shadowOf(it as WebView).lastLoadDataWithBaseURL?.data?.length })
        review.findViewById<TextView>(R.id.tvEndTest).performClick(); AppStart.settle()
        println("BACK " + AppStart.nextStarted())
        AppStart.tap(results.findViewById(R.id.tvRetake))
        println("RETAKE " + AppStart.nextStarted()?.component)
        AppStart.tap(results.findViewById(R.id.tvTests))
        println("HOME " + AppStart.nextStarted()?.component)
    }
}
