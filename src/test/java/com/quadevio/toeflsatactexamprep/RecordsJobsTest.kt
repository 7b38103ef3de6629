package com.quadevio.toeflsatactexamprep

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.DialogFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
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
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.KnowMyLevelViewModel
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
        AppStart.open(AppStart.launcherIntent()).let { AppStart.open(AppStart.nextStarted()!!) }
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

    /** Finishes test [testId] as TestActivity.doEndTest does, its first [correct] questions answered right and the rest wrong. */
    private fun finishTest(testId: String, correct: Int) {
        val vm = ViewModelProvider(home)[TestFragmentViewModel::class.java]
        val test = home.testService.getTestWithQuestions(testId)
        test.answeredQuestions = test.questions.mapIndexed { i, q ->
            AnswerDTO().apply { answerId = if (i < correct) q.correctAnswerId else q.answers.first { it.answerId != q.correctAnswerId }.answerId }
        }
        val preferences = Preferences.getPreferences(PreferenceManager.getDefaultSharedPreferences(home))
        val state = vm.generateTestState(preferences, test)
        vm.createRecord(test, state, 30000)
        vm.setTestResult(test, state, 30000, preferences)
        ViewModelProvider(home)[KnowMyLevelViewModel::class.java].updateCachedUserData(test)
        AppStart.settle(2)
        Thread.sleep(1000)
    }

    /** The records screen, reached from the footer of the home screen. */
    private fun records(): RecordsActivity {
        home.findViewById<View>(R.id.btnRecords).performClick()
        return AppStart.open(AppStart.nextStarted()!!) as RecordsActivity
    }

    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text_to_toast)?.text?.toString()

    /** Taps [id] on the three-dots sheet of the records screen. */
    private fun sheet(screen: RecordsActivity, id: Int) {
        screen.findViewById<View>(R.id.imgThreeDots).performClick()
        AppStart.settle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as DialogFragment
        AppStart.tap(sheet.requireDialog().findViewById(id))
    }

    @Test
    fun explore() {
        finishTest("t-math-1", 1)
        finishTest("t-math-1", 2)
        finishTest("t-math-2", 1)
        val screen = records()
        AppStart.settle(40)
        sheet(screen, R.id.tv_sheetmenu_records_export)
        val share = AppStart.nextStarted()!!
        println("SHARE " + share + " " + share.extras?.keySet())
        val inner = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = inner.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!![0]
        println("URI " + uri + " " + screen.filesDir.list()?.toList())
        println("CONTENT " + screen.contentResolver.openInputStream(uri)!!.reader().readText().take(100))
        sheet(screen, R.id.tv_sheetmenu_records_import)
        val pick = shadowOf(screen).nextStartedActivityForResult
        println("PICK " + pick?.intent)
        println("TOAST1 " + toast())
        sheet(screen, R.id.tv_sheetmenu_records_export2pdf)
        settleUntil(60) { Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list()?.any { it.endsWith(".pdf") } == true }
        AppStart.settle(40)
        println("DOWNLOADS " + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list()?.toList())
        println("TOAST2 " + toast() + " next " + AppStart.nextStarted())
        sheet(screen, R.id.tv_sheetmenu_records_export2xls)
        AppStart.settle(40)
        println("DOWNLOADS " + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list()?.toList())
        println("TOAST3 " + toast() + " next " + AppStart.nextStarted())
    }
}
