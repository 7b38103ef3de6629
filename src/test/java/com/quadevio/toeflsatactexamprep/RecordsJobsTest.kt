package com.quadevio.toeflsatactexamprep

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.dto.AnswerDTO
import com.quadevio.toeflsatactexamprep.dto.QuestionDTO
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestRepository
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.services.local.AnswerService
import com.quadevio.toeflsatactexamprep.services.local.QuestionService
import com.quadevio.toeflsatactexamprep.services.local.TestService
import com.quadevio.toeflsatactexamprep.services.local.TestTypeService
import dagger.hilt.android.EntryPointAccessors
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

    private lateinit var home: BaseActivity
    private val userId get() = TMSession().userSession.id

    /** A returning user on the home screen: tests on the device (a second SAT level and a second test type beside AppStart's), logged in with "remember me". */
    @Before
    fun loggedInWithTests() {
        AppStart.open(AppStart.launcherIntent())
        AppStart.addLocalTests()
        TestTypeService().createTestType(TestTypeDTO("tt-toefl", "AI TOEFL", "", AppSettings.testsLang, 0))
        testService().createTestWithQuestions(TestDTO().apply {
            testId = "t-math-2"; testName = "Math 2"; testTypeId = "tt-sat"; testSubjectId = "ts-math"; testLng = AppSettings.testsLang
            testLevel = 2; testLevelNumber = 1
            questions = (1..2).map { q -> QuestionDTO().apply {
                questionId = "t-math-2-q$q"; testId = "t-math-2"; questionNumber = q; correctAnswerId = "t-math-2-q$q-a1"
                answers = (1..3).map { a -> AnswerDTO().apply { answerId = "t-math-2-q$q-a$a"; questionId = "t-math-2-q$q"; correct = a == 1 } }.toMutableList()
            } }.toMutableList()
        })
        AppStart.logIn()
        home = AppStart.open(AppStart.nextStarted()!!) as BaseActivity
    }

    private fun testService() = TestService(AWSTestRepository(), QuestionService(), AnswerService(),
        EntryPointAccessors.fromApplication(AppSettings.context, Dependencies.IEntryPoint::class.java).sqliteHelper())

    private fun settleUntil(seconds: Int = 60, done: () -> Boolean) {
        repeat(seconds * 4) { if (done()) return; AppStart.settle(5) }
        assertTrue("timed out", done())
    }

    private fun dialogWith(text: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        it.isShowing && it.findViewById<TextView>(R.id.textview_dialog_text)?.text?.toString() == text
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
        return AppStart.open(AppStart.nextStarted()!!) as RecordsActivity
    }

    @Test
    fun explore() {
        home.testService.getTests()!!.forEach { println("TEST ${it.testId} ${it.testName} ${it.testTypeId} ${it.testSubjectId} L${it.testLevel} N${it.testLevelNumber}") }
        finishTest(home, "t-math-1", 1)
        finishTest(home, "t-math-1", 2)
        finishTest(home, "t-math-2", 1)
        val screen = records(home)
        AppStart.settle(40)
        AppStart.show(screen, "records7-explore")
    }
}
