/*
 * Drives the records features under Robolectric, starting from a returning user on the home
 * screen. The @Before step starts the app, writes local tests through the app's services and logs
 * in with "remember me". Each test then finishes tests through the app's own view models in
 * finishTest, so no test screen is opened, before it opens the records screen. Records reach the
 * local record service and, when online, the remote one, and the tests read both back through the
 * services entry point. The tests cover the level summaries and cards, sync, the progress chart,
 * the encrypted export and import, the PDF and Excel exports and the level report gate.
 */
package com.quadevio.toeflsatactexamprep

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.github.lzyzsd.circleprogress.DonutProgress
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.dto.AnswerDTO
import com.quadevio.toeflsatactexamprep.dto.QuestionDTO
import com.quadevio.toeflsatactexamprep.dto.RecordDTO
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.pojo.Preferences
import com.quadevio.toeflsatactexamprep.services.local.TestTypeService
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.KnowMyLevelViewModel
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.RecordsActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.SynchronizeRecordsTask
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.progress.ProgressChartActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestFragmentViewModel
import dagger.hilt.android.EntryPointAccessors
import org.achartengine.GraphicalView
import org.achartengine.model.XYMultipleSeriesDataset
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import com.quadevio.toeflsatactexamprep.services.dependencies.Dependencies as ServiceDependencies

/** The records jobs, from the app's start with a logged-in user who has finished tests. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecordsJobsTest {

    private lateinit var home: BaseActivity
    /**
     * Assigned only in records(); the export test recreates the screen through it, so that test
     * must call records() first.
     */
    private lateinit var recordsController: ActivityController<RecordsActivity>
    /**
     * Read afresh from a new TMSession on each access, so it follows whichever user logIn left in
     * the session.
     */
    private val userId get() = TMSession().userSession.id
    /**
     * Looked up from AppSettings.context on each access; it gives both the local and the remote
     * record services used below.
     */
    private val services get() = EntryPointAccessors.fromApplication(AppSettings.context, ServiceDependencies.IEntryPoint::class.java)

    /**
     * A returning user (an account of this test alone) on the home screen: AppStart's SAT tests on
     * the device plus a Math test at level 2 and a second test type, logged in with "remember me".
     */
    @Before
    fun loggedInWithTests() {
        // FileProvider keeps each authority's roots in a static map; each test has new directories.
        (ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache")).clear()
        // On a device the public directories are inside external storage; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // Gets past the splash screen first; the tests added next and the login below then act on
        // the application of this test's run.
        AppStart.started()
        AppStart.addLocalTests()
        // A second test type with no tests of its own: the records screen lists it as a second
        // link beside SAT.
        TestTypeService().createTestType(TestTypeDTO("tt-toefl", "AI TOEFL", "", AppSettings.testsLang, 0))
        // Math 2 is in the same subject as Math 1 but at level 2, so the records screen has a
        // "Math - Level 2" summary beside Level 1.
        AppStart.testService().createTestWithQuestions(TestDTO().apply {
            testId = "t-math-2"; testName = "Math 2"; testTypeId = "tt-sat"; testSubjectId = "ts-math"; testLng = AppSettings.testsLang
            testLevel = 2; testLevelNumber = 1
            // Two questions of three answers each, and in each question only answer a1 has correct
            // set; finishTest answers right or wrong against the correct answer id.
            questions = (1..2).map { q -> QuestionDTO().apply {
                questionId = "t-math-2-q$q"; testId = "t-math-2"; questionNumber = q
                answers = (1..3).map { a -> AnswerDTO().apply { answerId = "t-math-2-q$q-a$a"; questionId = "t-math-2-q$q"; correct = a == 1 } }.toMutableList()
            } }.toMutableList()
        })
        // logIn creates the local account if missing, logs in offline with "remember me" ticked
        // and turns the network back on; the screen it starts is opened below.
        AppStart.logIn()
        // TMSession's companion keeps the SharedPreferences of the first Application in this JVM; a
        // device has one, Robolectric makes one per test, so the companion is told this test's user.
        TMSession.userSession = TMSession().userSession
        // The cast to BaseActivity gives finishTest the activity's testService.
        home = AppStart.open(AppStart.nextStarted()!!) as BaseActivity
    }

    /** Finishes test [testId] as TestActivity.doEndTest does, its first [correct] questions answered right and the rest wrong. */
    private fun finishTest(testId: String, correct: Int) {
        // The view models are taken with home as owner, the same classes the test screen uses, so
        // a finished test is recorded without opening that screen.
        val vm = ViewModelProvider(home)[TestFragmentViewModel::class.java]
        val test = home.testService.getTestWithQuestions(testId)
        // Example: with two questions and correct = 1, question 1 gets its correct answer id and
        // question 2 the first answer whose id differs from it, giving a 1 / 2 result.
        test.answeredQuestions = test.questions.mapIndexed { i, q ->
            AnswerDTO().apply { answerId = if (i < correct) q.correctAnswerId else q.answers.first { it.answerId != q.correctAnswerId }.answerId }
        }
        // Read from home's default shared preferences, where the app's settings are kept.
        val preferences = Preferences.getPreferences(PreferenceManager.getDefaultSharedPreferences(home))
        // The state is built once and passed to both calls below, so the saved record and the test
        // result describe the same answers, with the same time value 30000.
        val state = vm.generateTestState(preferences, test)
        vm.createRecord(test, state, 30000)
        vm.setTestResult(test, state, 30000, preferences)
        // Brings the know-my-level view model's cached user data up to date with this test, as the
        // last step of the end-of-test sequence.
        ViewModelProvider(home)[KnowMyLevelViewModel::class.java].updateCachedUserData(test)
        Thread.sleep(1000) // records are ordered by their timestamp in seconds
        // Two settle rounds let the work that these calls posted to the main looper run before the
        // next step.
        AppStart.settle(2)
    }

    /** The records screen, reached from the home screen's footer, with its records loaded. */
    private fun records(): RecordsActivity {
        // The footer's records button starts the records screen; it is built here with a
        // controller, not AppStart.open, so the export test can recreate it.
        home.findViewById<View>(R.id.btnRecords).performClick()
        recordsController = Robolectric.buildActivity(RecordsActivity::class.java, AppStart.nextStarted()!!).setup()
        AppStart.settle()
        // Waits up to the default 60 s for at least one record card, then settles once more so the
        // rest of the list is bound.
        return recordsController.get().also { screen ->
            AppStart.settleUntil { AppStart.views(screen, R.id.adapterCardView).isNotEmpty() }
            AppStart.settle()
        }
    }

    /**
     * orEmpty turns a null list from the service into an empty one, so a user without records
     * reads as having none.
     */
    private fun localRecords() = services.recordService().getRecords(userId).orEmpty()

    /** RecordDTO has equals but no hashCode, so records are compared as lists ordered by id. */
    private fun assertSameRecords(expected: List<RecordDTO>, actual: List<RecordDTO>?) =
        assertEquals(expected.sortedBy { it.recordId }, actual.orEmpty().sortedBy { it.recordId })

    /**
     * For each view, the text of its child with [id]; it fails if any of them lacks that child.
     */
    private fun texts(views: List<View>, id: Int) = views.map { it.findViewById<TextView>(id).text.toString() }

    /** The text of the app's message dialog on show. */
    private fun message(): String? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        ?.findViewById<TextView>(R.id.textview_dialog_text)?.text?.toString()

    /** Taps [id] on the records screen's three-dots sheet. */
    private fun sheet(screen: RecordsActivity, id: Int) {
        // The three-dots icon shows a bottom sheet fragment tagged ModalBottomSheet; settling lets
        // its transaction commit before it is looked up.
        screen.findViewById<View>(R.id.imgThreeDots).performClick()
        AppStart.settle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as DialogFragment
        // The sheet's items are in the fragment's dialog, not in the activity's window, so they
        // are found through requireDialog.
        AppStart.tap(sheet.requireDialog().findViewById(id))
    }

    /**
     * The button has no id, so every Button on the screen is matched by its text; single() fails
     * if none or more than one matches.
     */
    private fun knowMyLevel(screen: RecordsActivity) =
        AppStart.views(screen, View.NO_ID).filterIsInstance<Button>().single { it.text.toString() == screen.getString(R.string.recordsactivity_knowmylevel_buttontext) }

    /** An installed app that views [type] files, as the PDF and Excel exports look for. */
    private fun viewerFor(type: String) = shadowOf(home.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW).setType(type),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.viewer"; name = "Viewer" } })

    private fun download(extension: String): File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles()!!.single { it.name.endsWith(extension) }

    @Test
    fun recordsScreenShowsScoresPerLevelAndCardsOpeningReviewAndChart() {
        // Math 1 at 1 / 2 then 2 / 2, and Math 2 at 1 / 2: three attempts scoring 50, 100 and 50
        // percent.
        finishTest("t-math-1", 1)
        finishTest("t-math-1", 2)
        finishTest("t-math-2", 1)
        val screen = records()
        AppStart.show(screen, "records7-records")
        val links = AppStart.views(screen, R.id.tvTestType).map { it as TextView }
        // Both test types show as links, and only the first, SAT, has a background.
        assertEquals(listOf("SAT", "AI TOEFL"), links.map { it.text.toString() })
        assertEquals(listOf(true, false), links.map { it.background != null })
        // Completed: the best attempt of each test taken at the level; overall: over every SAT test at the level (Math 1 and Listening 1 at level 1).
        val texts = AppStart.visibleTexts(screen)
        // Level 1: the best Math 1 attempt is 2 / 2, so completed is 100%; overall over Math 1 and
        // the untaken Listening 1 is (100 + 0) / 2 = 50%.
        assertTrue(texts.toString(), texts.windowed(6).contains(listOf("Math - Level 1", "★", "Completed:", "100%", "Overall:", "50%")))
        // Level 2 holds only Math 2, taken once at 1 / 2, so completed and overall are both 50%.
        assertTrue(texts.toString(), texts.windowed(6).contains(listOf("Math - Level 2", "★", "Completed:", "50%", "Overall:", "50%")))
        // Both Math 1 attempts come under a single level summary.
        assertEquals(texts.toString(), 1, texts.count { it == "Math - Level 1" })
        val cards = AppStart.views(screen, R.id.adapterCardView)
        // Each attempt has its own card, so there are three, all reading Test 1.
        assertEquals(List(3) { "Test 1" }, texts(cards, R.id.tvTestText))
        assertEquals(List(3) { "CHART" }, texts(cards, R.id.adapterChartButton))
        // Sorted so the check does not depend on the order in which the cards are listed.
        assertEquals(listOf("Results: 1 / 2", "Results: 1 / 2", "Results: 2 / 2"), texts(cards, R.id.tvResult).sorted())
        assertEquals(listOf(50, 50, 100), cards.map { it.findViewById<DonutProgress>(R.id.tvTestScore).progress }.sorted())
        // The only 2 / 2 attempt, so this card is Math 1's second one.
        val mathOne = cards.first { it.findViewById<DonutProgress>(R.id.tvTestScore).progress == 100 }
        // Tapping the card's body starts TestActivity for review, with the TestDTO in the
        // serializable extra "test".
        AppStart.tap(mathOne)
        val review = AppStart.nextStarted()!!
        assertEquals(TestActivity::class.java.name, review.component!!.className)
        assertEquals("t-math-1", (review.getSerializableExtra("test") as TestDTO).testId)
        // The chart button passes chkState as user id, test id and test type id joined by @@.
        AppStart.tap(mathOne.findViewById(R.id.adapterChartButton))
        val chart = AppStart.nextStarted()!!
        assertEquals(ProgressChartActivity::class.java.name, chart.component!!.className)
        assertEquals("$userId@@t-math-1@@tt-sat", chart.getStringExtra("chkState"))
    }

    @Test
    fun openingRecordsSyncsLocalAndDynamoDbThenReloads() {
        // Finished with the network off, so the record is saved on the device only and exactly one
        // local record exists.
        AppStart.setOnline(false)
        finishTest("t-math-1", 2) // finished offline: only on this device
        AppStart.setOnline(true)
        val local = localRecords().single()
        // A record that only DynamoDB has, as another device would leave it, for Math 2 of the
        // same user.
        val otherDevice = RecordDTO("rec-$userId", userId, "tt-sat", "t-math-2", 1_700_000_000L, "t-math-2-q1#t-math-2-q1-a1#t-math-2-q1-a1#10@t-math-2-q2#0#t-math-2-q2-a1", 60000, "tok-$userId")
        // saveRecords answers with the string OK when the save succeeds.
        assertEquals("OK", services.awsRecordService().saveRecords(listOf(otherDevice)))
        home.findViewById<View>(R.id.btnRecords).performClick()
        val screen = AppStart.open(AppStart.nextStarted()!!) as RecordsActivity
        // Opening the screen syncs both ways; the wait ends once both cards are shown and the sync
        // toast has appeared.
        AppStart.settleUntil { AppStart.views(screen, R.id.adapterCardView).size == 2 && AppStart.toast() != null }
        AppStart.settle()
        assertEquals(2, AppStart.views(screen, R.id.adapterCardView).size)
        assertEquals(screen.getString(R.string.activityrecord_synchronizerecords_recordssynchronized), AppStart.toast())
        // After the sync each store holds the same two records, the local one and the remote one.
        assertSameRecords(listOf(local, otherDevice), services.awsRecordService().getRecords(userId))
        assertSameRecords(listOf(local, otherDevice), localRecords())
    }

    @Test
    fun progressChartDrawsTheScoreOfEachAttempt() {
        // Scores 50, 100 and 0 percent; the chart of Math 1 should show only its own two attempts.
        finishTest("t-math-1", 1)
        finishTest("t-math-1", 2)
        finishTest("t-math-2", 0)
        val screen = records()
        AppStart.tap(AppStart.views(screen, R.id.adapterCardView).first { it.findViewById<DonutProgress>(R.id.tvTestScore).progress == 100 }
            .findViewById(R.id.adapterChartButton))
        val chart = AppStart.open(AppStart.nextStarted()!!) as ProgressChartActivity
        val container = chart.findViewById<ViewGroup>(R.id.chart)
        // The chart view is added to the container after the screen opens, so the test waits for a
        // child.
        AppStart.settleUntil { container.childCount > 0 }
        val view = container.getChildAt(0) as GraphicalView
        AppStart.show(chart, "records7-progress-chart")
        // The dataset is read by reflection from GraphicalView's private field named dataset.
        val dataset = GraphicalView::class.java.getDeclaredField("dataset").apply { isAccessible = true }.get(view) as XYMultipleSeriesDataset
        val series = dataset.getSeriesAt(0)
        assertEquals(1, dataset.seriesCount)
        assertEquals("Math 1", series.title)
        // Points in attempt order, 1 / 2 then 2 / 2, so 50.0 then 100.0; Math 2's attempt is
        // absent.
        assertEquals(listOf(50.0, 100.0), (0 until series.itemCount).map { series.getY(it) })
    }

    @Test
    fun exportSharesAnEncryptedFileWhoseImportAddsOnlyMissingRecords() {
        // Math 1 at 1 / 2 and Math 2 at 2 / 2 give two local records to export.
        finishTest("t-math-1", 1)
        finishTest("t-math-2", 2)
        // The sheet is opened on the first instance of the screen, before it is recreated.
        records().findViewById<View>(R.id.imgThreeDots).performClick()
        AppStart.settle()
        // A rotation re-creates the screen with the sheet open; the restored sheet exports.
        val screen = recordsController.recreate().get()
        AppStart.settle()
        AppStart.tap((screen.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as DialogFragment).requireDialog().findViewById(R.id.tv_sheetmenu_records_export))
        // The started intent is a chooser whose EXTRA_INTENT holds the share intent itself.
        val share = AppStart.nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val shared = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        // The name is testme_exportfile_ followed by digits and underscores, ending in .txt.
        assertTrue(shared.lastPathSegment!!.matches(Regex("testme_exportfile_[0-9_]+\\.txt")))
        // The shared Uri's last segment is the file's name under the recreated screen's filesDir.
        val file = File(screen.filesDir, shared.lastPathSegment!!)
        // A plain test id does not appear in the file, since the export writes it encrypted.
        assertFalse(file.readText().contains("t-math-1"))
        // Deleting one of the two records leaves exactly one for the import to add back.
        val records = localRecords()
        services.recordService().deleteRecord(records[0].recordId)

        // Each import taps the sheet's import item, answers the GET_CONTENT pick with the exported
        // file's Uri and returns the toast the import leaves.
        fun import(): String? {
            sheet(screen, R.id.tv_sheetmenu_records_import)
            val pick = shadowOf(screen).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            AppStart.settle()
            return AppStart.toast()
        }
        // The first import restores the deleted record, so the local list equals the one read
        // before the deletion.
        assertEquals(screen.getString(R.string.activityimportexport_importdone), import())
        assertSameRecords(records, localRecords())
        // A second import finds every record already present, reports nothing to import and adds
        // no duplicate.
        assertEquals(screen.getString(R.string.activityimportexport_nodatatoimport), import())
        assertEquals(2, localRecords().size)
    }

    @Test
    fun pdfOfTheRecordsIsSavedInDownloadsAndOfferedToAViewer() {
        finishTest("t-math-1", 1)
        finishTest("t-math-2", 2)
        // Registers a viewer for PDFs so the export's ACTION_VIEW intent finds an app to open the
        // file.
        viewerFor("application/pdf")
        val screen = records()
        sheet(screen, R.id.tv_sheetmenu_records_export2pdf)
        // The assertions run inside the wait, on the first intent that appears; the wait ends once
        // one has.
        AppStart.settleUntil { AppStart.nextStarted()?.also { view ->
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals("application/pdf", view.type)
            assertTrue(view.data!!.lastPathSegment!!.matches(Regex("testme_records_[0-9_]+\\.pdf")))
        } != null }
        // PDFBox loads the single PDF from Downloads and extracts its text for the checks below.
        val text = PDDocument.load(download(".pdf")).use { PDFTextStripper().getText(it) }
        // Both level headings, both scores and both results must be in the text.
        for (part in listOf("SAT", "Math - Level 1", "Math - Level 2", "TEST 1", "50%", "100%", "Results: 1 / 2", "Results: 2 / 2")) {
            assertTrue(part, text.contains(part))
        }
    }

    @Test
    fun excelOfTheRecordsHasOneRowPerRecordWithItsResults() {
        finishTest("t-math-1", 1)
        finishTest("t-math-1", 2)
        finishTest("t-math-2", 0)
        // A viewer for application/vnd.ms-excel lets the export's ACTION_VIEW intent resolve.
        viewerFor("application/vnd.ms-excel")
        val screen = records()
        sheet(screen, R.id.tv_sheetmenu_records_export2xls)
        AppStart.settle()
        assertEquals(Intent.ACTION_VIEW, AppStart.nextStarted()!!.action)
        // Rows after index 4 with a cell in column 4 are records; for each, columns 4, 5, 8, 9, 10
        // and 11 are joined with " | ".
        val rows = XSSFWorkbook(download(".xlsx")).use { book ->
            book.getSheet("Records").filter { it.rowNum > 4 && it.getCell(4) != null }
                .map { row -> listOf(4, 5, 8, 9, 10, 11).joinToString(" | ") { row.getCell(it).stringCellValue } }
        }
        // Sorted so the row order does not matter; each row's second value is the attempt's
        // percentage (0, 100, 50) and its last the result.
        assertEquals(listOf("1 | 0 | 0 | 2 | 0 | 0 / 2", "1 | 100 | 2 | 0 | 0 | 2 / 2", "1 | 50 | 1 | 1 | 0 | 1 / 2"), rows.sorted())
    }

    @Test
    fun knowMyLevelAfterEnoughTestsShowsTheChatGptReportAndCachesIt() {
        // Three finished tests, the number the gate asks for, so a report is requested.
        finishTest("t-math-1", 1)
        finishTest("t-math-1", 2)
        finishTest("t-math-2", 0)
        val screen = records()
        val button = knowMyLevel(screen)
        button.performClick()
        // Waits for a shown dialog holding the report's WebView.
        AppStart.settleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<WebView>(R.id.webview_dialog_text) != null } }
        fun report(): String = ShadowDialog.getShownDialogs().last { it.isShowing }.let { it as AlertDialog }
            .findViewById<WebView>(R.id.webview_dialog_text).let { shadowOf(it).lastLoadDataWithBaseURL.data }
        val html = report()
        assertTrue(html, html.contains("Level report") && html.contains("Math") && html.contains("over 3 tests"))
        // The report is also stored in the preferences under TMSession.userGptCachedResultPref.
        assertTrue(TMPreferences.getPrefs().getString(TMSession.userGptCachedResultPref, "")!!.contains("Level report"))
        // No test since: the cached report shows at once, without a new request.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // The second press must show identical HTML, taken from that stored report.
        button.performClick()
        assertEquals(html, report())
    }

    @Test
    fun syncKeepsRemoteChangesAndUploadsOnlyIdsDynamoDbLacks() {
        // The records differ only by id and state, and every id ends with this test's user id.
        fun record(id: String, state: String) = RecordDTO("$id-$userId", userId, "tt-sat", "t-math-1", 1_700_000_000L, state, 1000, "tok-$id-$userId")
        // a is only local, b only remote, c differs between the two stores, d is the same in both.
        val localOnly = record("a", "q#1#1@q2#1#2")
        val remoteOnly = record("b", "q#1#1@q2#1#1")
        val changedHere = record("c", "q#1#2@q2#1#2")
        val changedThere = record("c", "q#1#1@q2#0#2")
        val same = record("d", "q#0#1@q2#0#2")
        services.recordService().createRecords(listOf(localOnly, changedHere, same))
        services.awsRecordService().saveRecords(listOf(remoteOnly, changedThere, same))
        // call() runs the sync on this thread; per the assertion below it returns the remote
        // records it wrote locally, b and DynamoDB's c.
        val stored = SynchronizeRecordsTask(userId).call()
        assertSameRecords(listOf(remoteOnly, changedThere), stored)
        // DynamoDB's c replaces the local c, and a, the one id DynamoDB lacked, is uploaded, so
        // both stores end with a, b, the remote c and d.
        assertSameRecords(listOf(localOnly, remoteOnly, changedThere, same), localRecords())
        assertSameRecords(listOf(localOnly, remoteOnly, changedThere, same), services.awsRecordService().getRecords(userId))
    }

    @Test
    fun knowMyLevelGateSaysHowManyTestsRemainOrThatChatGptIsOff() {
        // With one test done, the message says 2 more of the 3 are needed.
        finishTest("t-math-1", 2)
        val screen = records()
        val button = knowMyLevel(screen)
        button.performClick()
        assertEquals("A level report needs 3 tests since the last one. Complete 2 more to get a new one.", message())
        // No report dialog is shown while the gate blocks.
        assertNull(ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<WebView>(R.id.webview_dialog_text) != null })
        val props = AppSettings.props
        // props is copied with ChatGPT switched off, and restored in finally so the original
        // settings come back even if the assertion fails.
        AppSettings.props = props.copy(chatGPT = props.chatGPT.copy(useChatGPT = false))
        try {
            button.performClick()
            assertEquals(screen.getString(R.string.recordsactivity_knowmylevel_chatgptnotavailable), message())
        } finally {
            AppSettings.props = props
        }
    }
}
