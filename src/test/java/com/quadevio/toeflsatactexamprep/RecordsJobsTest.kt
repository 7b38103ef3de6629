package com.quadevio.toeflsatactexamprep

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.dto.AnswerDTO
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.pojo.Preferences
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.RecordsActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestFragmentViewModel
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/** Issue 7: the records jobs, from the app's start with a logged-in user who has finished tests. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecordsJobsTest {

    private val userId = UUID.randomUUID().toString()

    /** The state LoginActivity.loginUser leaves (remember me on), for a user of this test alone. */
    @Before
    fun loggedIn() {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.context = app
        TMSession().userSession = User().apply { id = userId; email = "rec-$userId@testme.example"; alias = "Records Tester" }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("rememberMe", true).commit()
        TMPreferences.getPrefs().edit().putBoolean("firstapprun", false).commit()
    }

    private fun settleUntil(seconds: Int = 60, done: () -> Boolean) {
        repeat(seconds * 4) { if (done()) return; AppStart.settle(5) }
        assertTrue("timed out", done())
    }

    private fun dialogWith(text: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        it.isShowing && it.findViewById<TextView>(R.id.textview_dialog_text)?.text?.toString() == text
    }

    /** The home screen after the app's start, with the tests downloaded through its offer. */
    private fun homeWithTests(): BaseActivity {
        val home = AppStart.open(AppStart.nextStarted(AppStart.open(AppStart.launcherIntent()))!!) as BaseActivity
        dialogWith(home.getString(R.string.activitytesttypemenu_dialognotests_text))!!
            .findViewById<TextView>(R.id.button_dialog_yes).performClick()
        settleUntil { (home.testService.getTests()?.size ?: 0) >= 8 }
        AppStart.settle()
        return home
    }

    /** Finishes test [testId] with its first [correct] questions right and the rest wrong, as the test screen does. */
    private fun finishTest(activity: BaseActivity, testId: String, correct: Int) {
        val vm = ViewModelProvider(activity)[TestFragmentViewModel::class.java]
        val test = activity.testService.getTestWithQuestions(testId)
        test.answeredQuestions = test.questions.mapIndexed { i, q ->
            AnswerDTO().apply { answerId = if (i < correct) q.correctAnswerId else q.answers.first { it.answerId != q.correctAnswerId }.answerId }
        }
        val preferences = Preferences.getPreferences(PreferenceManager.getDefaultSharedPreferences(activity))
        vm.createRecord(test, vm.generateTestState(preferences, test), 30000)
        Thread.sleep(5)
    }

    private fun records(from: BaseActivity): RecordsActivity {
        from.findViewById<View>(R.id.btnRecords).performClick()
        return AppStart.open(AppStart.nextStarted(from)!!) as RecordsActivity
    }

    @Test
    fun explore() {
        val home = homeWithTests()
        home.testService.getTests()!!.forEach { println("TEST ${it.testId} ${it.testName} ${it.testTypeId} ${it.testSubjectId} L${it.testLevel} N${it.testLevelNumber}") }
        finishTest(home, "t-sat-math-01-01", 2)
        finishTest(home, "t-sat-math-01-01", 3)
        finishTest(home, "t-sat-reading-01-01", 1)
        val screen = records(home)
        settleUntil(20) { false.also { } || true }
        AppStart.settle(40)
        AppStart.show(screen, "records7-explore")
    }
}
