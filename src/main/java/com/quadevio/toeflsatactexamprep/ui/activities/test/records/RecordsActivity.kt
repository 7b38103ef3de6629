/*
 * Shows a user's saved test records by test type, subject and level, with score summaries, file
 * import, PDF and Excel export, and a per-subject level report. On start it creates its view
 * models, synchronizes records for the session user when online, lists the test types in a
 * horizontal list and attaches an observer for level-report results; loadRecords, the IRecords
 * entry point, then draws the record rows from a background task. Import, PDF and Excel share one
 * permission path, where a string tag in AppSettings.requestPermissionSource tells
 * onRequestPermissionsResult which action to resume. Dialogs are shared through the tmDialog and
 * progressDialog fields. progressDialog is lateinit and assigned only by
 * showChatGPTRequestInProgressDialog, so that must run before the record and report callbacks
 * dismiss it.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.lzyzsd.circleprogress.DonutProgress
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.Language
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.helpers.string.TMString
import com.quadevio.toeflsatactexamprep.databinding.ActivityRecordsBinding
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity
import com.quadevio.toeflsatactexamprep.extensions.ExtImportExport
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen
import com.quadevio.toeflsatactexamprep.extensions.ExtSound
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.KnowMyLevelViewModel
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.LevelReportResult
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.UserData
import com.quadevio.toeflsatactexamprep.ui.activities.test.result.ResultsViewModel
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.SubjectLevel
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.SubjectLevelTests
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.TestMenuViewModel
import com.quadevio.toeflsatactexamprep.ui.component.notification.TMNotification
import com.quadevio.toeflsatactexamprep.ui.component.view.TMDialog
import com.quadevio.toeflsatactexamprep.ui.component.view.TMTextView
import com.quadevio.toeflsatactexamprep.ui.component.view.TMToast

import java.util.Locale

import kotlin.math.roundToInt

import kotlinx.coroutines.launch
import com.quadevio.toeflsatactexamprep.common.app.Enum.TestMeNotification

class RecordsActivity : BaseActivity(), IRecords {
    /**
     * Registered in onCreate before the activity reaches STARTED, which registerForActivityResult
     * requires.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var binding: ActivityRecordsBinding
    private lateinit var recordsViewModel: RecordsViewModel
    private lateinit var pdfViewModel: PdfViewModel
    private lateinit var excelViewModel: ExcelViewModel
    private lateinit var testMenuViewModel: TestMenuViewModel
    private lateinit var resultsViewModel: ResultsViewModel
    private lateinit var knowMyLevelViewModel: KnowMyLevelViewModel
    private lateinit var progressDialog: Dialog
    /**
     * Intent from the last successful file pick. importData reads it again after a later
     * permission grant, so the launcher callback must have set it first.
     */
    private lateinit var oData: Intent
    /**
     * Test type last passed to loadRecords. It is null until one is picked, and then a finished
     * sync shows its toast but reloads nothing.
     */
    private var testType: TestTypeDTO? = null
    /**
     * English language id as a string, passed to the test type service in loadTestTypes; shown
     * code never reassigns it.
     */
    private var idLanguage = Language.ENGLISH.id.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first so the launcher exists before the activity starts and before the bottom sheet
        // can use it.
        setImportDataActivityResultHandler()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_records)
        // Global context and activity point to this screen; the import callback's toast reads
        // AppSettings.context, so these are set before startActivity runs.
        AppSettings.context = this
        AppSettings.activity = this
        // Called only after binding is assigned, since the steps it runs add views to binding's
        // layouts.
        startActivity()
    }

    /**
     * A canceled pick or a result with no intent does nothing. Otherwise the intent is kept in
     * oData, and the import runs at once when the read check passes.
     */
    private fun setImportDataActivityResultHandler() {
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    oData = data
                    // From TIRAMISU on, READ_EXTERNAL_STORAGE is never granted; the picked file's
                    // URI is readable without it, as the PDF and Excel exports skip their check.
                    val hasPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                        with(ExtActivity) { this@RecordsActivity.verifyStorageReadPermissions() }
                    // Tags the pending action so that a later grant through
                    // onRequestPermissionsResult resumes importData with the stored oData.
                    AppSettings.requestPermissionSource = "IMPORTDATA"
                    if (hasPermission) {
                        val message = ExtImportExport.importData(data)
                        TMToast(AppSettings.context as Activity).show(message, 1)
                    }
                }
            }
        }
    }

    /**
     * Shared permission callback for import, PDF and Excel. It routes on the tag in
     * AppSettings.requestPermissionSource, not on requestCode.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The action resumes only when each of the first two (or the only) permissions is granted;
        // any other outcome drops the pending action silently.
        if (grantResults.isNotEmpty() && grantResults.take(2).all { it == PackageManager.PERMISSION_GRANTED }) {
            // Unknown tags fall through with no action. The tag is not cleared here, so it keeps
            // its value until the next action sets it.
            when (AppSettings.requestPermissionSource) {
                "IMPORTDATA" -> importData()
                "WRITEPDF" -> generatePdf()
                "WRITEEXCEL" -> generateExcel()
            }
        }
    }

    /**
     * IRecords hook that shows the loading-records dialog. It assigns progressDialog, which the
     * loadRecords callback later dismisses.
     */
    override fun showWorkingDialog() {
        showChatGPTRequestInProgressDialog(
            TMLocale.getStringResourceByResId(R.string.allactivity_workingdialog_loadingrecords)
        )
    }

    /**
     * Order matters: setClassVariables creates the view models that the sync's reload through
     * loadRecords and the level-report observer go on to use.
     */
    override fun startActivity() {
        super.startActivity()
        setClassVariables()
        synchronizeRecords()
        createRecyclerView()
        loadTestTypes()
        setKnowMyLevelObserver()
    }

    override fun setClassVariables() {
        super.setClassVariables()

        // ViewModelProvider(this) scopes each view model to this activity, so repeat lookups
        // return the same instance and its state outlives configuration changes; generatePdf and
        // generateExcel hand these same instances to ModalBottomSheet.
        recordsViewModel = ViewModelProvider(this)[RecordsViewModel::class.java]
        pdfViewModel = ViewModelProvider(this)[PdfViewModel::class.java]
        excelViewModel = ViewModelProvider(this)[ExcelViewModel::class.java]
        testMenuViewModel = ViewModelProvider(this)[TestMenuViewModel::class.java]
        resultsViewModel = ViewModelProvider(this)[ResultsViewModel::class.java]
        knowMyLevelViewModel = ViewModelProvider(this)[KnowMyLevelViewModel::class.java]
    }

    override fun setActivityLayout() {
        super.setActivityLayout()
        super.setFooterMenu(binding.footermenu)
        setSheetMenu()
    }

    override fun setActivityBackground() {
        super.setActivityBackGround(binding.llRecordsMain)
    }

    override fun createActionBar() {
        // Uppercased with Locale.ROOT so the title does not depend on the device locale's casing
        // rules, such as the Turkish dotted i.
        super.createActionBar(
            TMLocale.getStringResourceByResId(R.string.mainmenu_button_records).uppercase(
                Locale.ROOT
            ), true, true
        )
    }

    private fun setSheetMenu() {

        // The sheet takes the registered launcher from this activity, so an import started from
        // the sheet returns through setImportDataActivityResultHandler.
        val sheet = ModalBottomSheet()

        // The three-dots icon is tinted first. Every tap then shows the same sheet instance under
        // the tag ModalBottomSheet.
        ExtView.setIconColor(binding.actionbar.findViewById(R.id.imgThreeDots))
        binding.actionbar.findViewById<ImageView>(R.id.imgThreeDots).setOnClickListener {
            sheet.show(supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Resumes the PDF export after a WRITEPDF grant. This activity's view models, text color and
     * dialog go into ModalBottomSheet's shared fields, and all of them are assigned before
     * createPdf is called.
     */
    private fun generatePdf() {
        val textColor = BaseActivity.getAppTextColor(this)
        ModalBottomSheet.pdfViewModel = pdfViewModel
        ModalBottomSheet.recordsViewModel = recordsViewModel
        ModalBottomSheet.testMenuViewModel = testMenuViewModel
        ModalBottomSheet.textColor = textColor
        ModalBottomSheet.dialog = dialog
        ModalBottomSheet.createPdf()
    }

    /**
     * Resumes the Excel export after a WRITEEXCEL grant. Besides excelViewModel it also fills
     * pdfViewModel, and all fields are set before createExcel is called.
     */
    private fun generateExcel() {
        val textColor = BaseActivity.getAppTextColor(this)
        ModalBottomSheet.pdfViewModel = pdfViewModel
        ModalBottomSheet.excelViewModel = excelViewModel
        ModalBottomSheet.recordsViewModel = recordsViewModel
        ModalBottomSheet.testMenuViewModel = testMenuViewModel
        ModalBottomSheet.textColor = textColor
        ModalBottomSheet.dialog = dialog
        ModalBottomSheet.createExcel()
    }

    private fun importData() {
        // Re-checks read permission without requesting it, then imports from the oData that the
        // launcher callback stored.
        val hasPermission = with(ExtActivity) { this@RecordsActivity.hasReadPermission() }

        if (hasPermission) {
            val message = ExtImportExport.importData(oData)
            TMToast(this).show(message, 1)
        }
    }

    /**
     * A null result from the service leaves the list unbuilt, and nothing is shown.
     */
    private fun loadTestTypes() {
        val testTypes = testTypeService.getTestTypes(idLanguage)

        testTypes?.let {
            val sortedTestTypes = it.toMutableList()
            // o2 is compared to o1, so the order is the reverse of getNaturalComparator's. If that
            // comparator puts Test 2 before Test 10, the list shows Test 10 first.
            sortedTestTypes.sortWith { o1, o2 -> TMString.getNaturalComparator().compare(o2.testTypeName, o1.testTypeName) }
            createRecyclerViewTestTypes(sortedTestTypes)
        }
    }

    override fun loadRecords(testType: TestTypeDTO) {
        // Old rows are removed now and again when the records arrive, so that two loads in flight
        // (another test type picked, or the reload after a sync) never stack two record lists.
        clearTestList()
        // Remembered so synchronizeRecords can reload the same type when a sync finishes.
        this.testType = testType
        // GenerateRecordsList runs through TaskRunner.executeAsync, and its map comes back in the
        // lambda. The lambda dismisses progressDialog, so showWorkingDialog must have assigned it
        // first.
        TaskRunner().executeAsync(
            GenerateRecordsList(recordsViewModel, testMenuViewModel, testType.testTypeId)
        ) { tests ->
            progressDialog.dismiss()
            clearTestList()
            // A null result shows the no-records toast. An empty map reaches createButtons, which
            // returns without drawing anything and without a toast.
            tests?.let { createButtons(tests) } ?: run {
                val message =
                    TMLocale.getStringResourceByResId(R.string.activityrecords_norecordstoshow)
                ExtActivity.toast(this, message, 1)
            }
        }
    }

    /**
     * Does nothing offline or when the session user id is empty. If the task reports any
     * synchronized item, a toast is shown and the current test type, if one is set, is reloaded so
     * the new records appear.
     */
    private fun synchronizeRecords() {
        this.clearTestList()

        if (Http.isOnline()) {
            val userId = TMSession().userSession.id

            if (userId.isNotEmpty()) {
                TaskRunner().executeAsync(
                    SynchronizeRecordsTask(userId)
                ) { success ->
                    if (success.any()) {
                        val message =
                            TMLocale.getStringResourceByResId(R.string.activityrecord_synchronizerecords_recordssynchronized)
                        ExtActivity.toast(this, message, 1)
                        this.testType?.let { it1 -> this.loadRecords(it1) }
                    }
                }
            }
        }
    }

    /**
     * testScoreLayout holds the score columns from generateScores, and testSelectorLayout holds
     * the level rows, record lists and report buttons. Both are emptied together so rows from the
     * previous type are gone before new ones are drawn.
     */
    private fun clearTestList() {
        binding.testScoreLayout.removeAllViews()
        binding.testSelectorLayout.removeAllViews()
    }

    /**
     * For each subject, in the order subjects first appear among the map values, each level gets a
     * score row and a record list, then one report button covers all its levels. Example: values
     * Math L1, Math L2, Reading L1 give Math row, list, row, list, Math button, then Reading row,
     * list, Reading button.
     */
    private fun createButtons(tests: Map<Int, SubjectLevelTests<SubjectLevel<String, Int>, List<TestDTO>>>) {
        if (tests.isEmpty()) return
        val startTime = System.currentTimeMillis()

        // groupBy keeps subjects in first-seen order. The flatMap lambda adds views as a side
        // effect while it collects report records, so views and records follow the same level
        // order.
        tests.values
            .groupBy { it.subjectLevel.subject }
            .forEach { (subject, groupedTests) ->
                val reportRecords =
                    groupedTests.flatMap { testGroup ->
                        setLevelText(testGroup)
                        createRecyclerViewRecords(testGroup.records)

                        testGroup.records.map { test ->
                            val testScore = recordsViewModel.calculateScore(test.testState4Records)
                            knowMyLevelViewModel.generateRecord(test, testScore, subject)
                        }
                    }
                // The button gets the report records of every level of this subject, together with
                // the level groups themselves.
                this.createKnowMyLevelButton(subject, reportRecords.toMutableList(), groupedTests)
            }

        val endTime = System.currentTimeMillis()
    }

    /**
     * Adds one horizontal row for a level: the label, a star, then the completed and overall
     * percentages, whose labels open explanation dialogs.
     */
    private fun setLevelText(
        testsByLevel: SubjectLevelTests<SubjectLevel<String, Int>, List<TestDTO>>
    ) {
        // scores[0] is shown as the completed score and scores[1] as the overall score, so the
        // returned array needs at least two entries.
        val scores = recordsViewModel.calculateScore(
            testsByLevel.records,
            testsByLevel.subjectLevel
        )

        val txtCompleted =
            TMLocale.getStringResourceByResId(R.string.activity_records_completed)
        val txtOverall =
            TMLocale.getStringResourceByResId(R.string.activity_records_overall)
        val btnTitleCompleted =
            TMLocale.getStringResourceByResId(R.string.activity_records_completedtestsscore)
        val btnTitleOverall =
            TMLocale.getStringResourceByResId(R.string.activity_records_overallscore)
        val btnHintCompleted =
            TMLocale.getStringResourceByResId(R.string.activity_records_completedscorehint)
        val btnHintOverall =
            TMLocale.getStringResourceByResId(R.string.activity_records_overallscorehint)

        // roundToInt rounds to the nearest whole number, with halves going up: 72.4 gives 72% and
        // 72.5 gives 73%.
        val completed = scores[0].roundToInt().toString() + "%"
        val overall = scores[1].roundToInt().toString() + "%"
        val textColor = BaseActivity.getAppTextColor(this)
        val txtLevel =
            TMLocale.getStringResourceByResId(R.string.activitytestmenu_level)
        // The label joins subject, dash, the level word and the level number, e.g. subject Math at
        // level 2 reads Math - <level word> 2. The numeric arguments are left padding in dp.
        val tvLevelLabel = this.generateTextView(
            testsByLevel.subjectLevel.subject + " - " + txtLevel + " " + testsByLevel.subjectLevel.level,
            10,
            textColor
        )
        val tvApple = this.generateTextView("★", 7, "#ffd700", false, true)
        val tvCompleted = this.generateTextView("$txtCompleted:", 7, AppSettings.appColor, true)
        val tvCompletedScores = this.generateTextView(completed, 5, textColor)
        // Tapping a score label opens a dialog with the matching title and hint text.
        this.setLink(tvCompleted, btnTitleCompleted, btnHintCompleted)
        val tvOverall = this.generateTextView("$txtOverall:", 7, AppSettings.appColor, true)
        val tvOverallScores = this.generateTextView(overall, 5, textColor)
        this.setLink(tvOverall, btnTitleOverall, btnHintOverall)
        val scoresLayout = generateScoresLayout()

        scoresLayout.addView(tvLevelLabel)
        scoresLayout.addView(tvApple)
        scoresLayout.addView(tvCompleted)
        scoresLayout.addView(tvCompletedScores)
        scoresLayout.addView(tvOverall)
        scoresLayout.addView(tvOverallScores)
        // The row goes into testSelectorLayout just before the level's record list, which the
        // caller adds right after.
        binding.testSelectorLayout.addView(scoresLayout)
    }

    /**
     * Builds the same per-subject layout as createButtons, but collects report records with add
     * into a mutable list instead of flatMap. It has no empty-map check; an empty map gives no
     * groups and draws nothing.
     */
    private fun createButtonsMio(tests: Map<Int, SubjectLevelTests<SubjectLevel<String, Int>, List<TestDTO>>>) {

        tests
            .values
            .groupBy { it.subjectLevel.subject }
            .forEach { (subject, groupedTests) ->
                var reportRecords = mutableListOf<UserData.User.TestType.Subject.RecordsData.Record>()

                groupedTests.forEach { test ->
                    setLevelText(test)
                    createRecyclerViewRecords(test.records)

                    // map is used only to run add for each record; the list it returns is dropped.
                    test.records.map { testRecord ->
                        val testScore = recordsViewModel.calculateScore(testRecord.testState4Records)
                        reportRecords.add(knowMyLevelViewModel.generateRecord(testRecord, testScore, subject))
                    }
                }

                this.createKnowMyLevelButton(subject, reportRecords, groupedTests)
            }
    }

    /**
     * Builds the same row as setLevelText: level label, star, then the completed and overall
     * labels, each with its rounded percentage and its hint dialog.
     */
    private fun setLevelTextMio(testsByLevel: SubjectLevelTests<SubjectLevel<String, Int>, List<TestDTO>>) {
        val scores = recordsViewModel.calculateScore(testsByLevel.records, testsByLevel.subjectLevel)

        val txtCompleted =
            TMLocale.getStringResourceByResId(R.string.activity_records_completed)
        val txtOverall = TMLocale.getStringResourceByResId(R.string.activity_records_overall)
        val btnTitleCompleted =
            TMLocale.getStringResourceByResId(R.string.activity_records_completedtestsscore)
        val btnTitleOverall =
            TMLocale.getStringResourceByResId(R.string.activity_records_overallscore)
        val btnHintCompleted =
            TMLocale.getStringResourceByResId(R.string.activity_records_completedscorehint)
        val btnHintOverall =
            TMLocale.getStringResourceByResId(R.string.activity_records_overallscorehint)
        val completed = scores[0].roundToInt().toString() + "%"
        val overall = scores[1].roundToInt().toString() + "%"
        val textColor = BaseActivity.getAppTextColor(this)
        val txtLevel =
            TMLocale.getStringResourceByResId(R.string.activitytestmenu_level)

        val tvLevelLabel = generateTextView(
            testsByLevel.subjectLevel.subject + " - " + txtLevel + " " + testsByLevel.subjectLevel.level,
            10,
            textColor
        )
        val tvApple =
            generateTextView("★", 7, "#ffd700", false, true)
        val tvCompleted = generateTextView("$txtCompleted:", 7, AppSettings.appColor, true)
        val tvCompletedScores = generateTextView(completed, 5, textColor)

        setLink(tvCompleted, btnTitleCompleted, btnHintCompleted)

        val tvOverall = generateTextView("$txtOverall:", 7, AppSettings.appColor, true)
        val tvOverallScores = generateTextView(overall, 5, textColor)

        setLink(tvOverall, btnTitleOverall, btnHintOverall)

        var scoresLayout = generateScoresLayout()

        scoresLayout.addView(tvLevelLabel)
        scoresLayout.addView(tvApple)
        scoresLayout.addView(tvCompleted)
        scoresLayout.addView(tvCompletedScores)
        scoresLayout.addView(tvOverall)
        scoresLayout.addView(tvOverallScores)

        binding.testSelectorLayout.addView(scoresLayout)
    }

    /**
     * Adds a full-width report button under the subject's levels, with 20 dp side and bottom
     * margins and no top margin. The records and level groups are captured when the button is
     * made, so a reload draws a new button instead of updating this one.
     */
    private fun createKnowMyLevelButton(
        subject: String,
        reportRecords: MutableList<UserData.User.TestType.Subject.RecordsData.Record>,
        groupedTests: List<SubjectLevelTests<SubjectLevel<String, Int>, List<TestDTO>>>,
    ) {
        val btnKnowMyLevel = Button(this)
        btnKnowMyLevel.text = TMLocale.getStringResourceByResId(
                R.string.recordsactivity_knowmylevel_buttontext
            )
        btnKnowMyLevel.setTextColor(Color.WHITE)
        btnKnowMyLevel.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#3092a8"))
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val margin = ExtScreen.dp2px(20)
        layoutParams.setMargins(margin, 0, margin, margin)

        btnKnowMyLevel.layoutParams = layoutParams
        binding.testSelectorLayout.addView(btnKnowMyLevel)
        btnKnowMyLevel.setOnClickListener {
            // When the setting is off, only a message dialog appears. Otherwise the view model
            // picks the next step and posts it to myLevelReportResult, which
            // setKnowMyLevelObserver handles.
            if (!AppSettings.props.chatGPT.useChatGPT) {
                this.showMessage(TMLocale.getStringResourceByResId(R.string.recordsactivity_knowmylevel_chatgptnotavailable))
            }
            else {
                knowMyLevelViewModel.generateKnowMyLevelReport(subject, reportRecords, groupedTests)
            }
        }
    }

    private fun showChatGPTWorkingDialog() {
        showChatGPTRequestInProgressDialog(TMLocale.getStringResourceByResId(R.string.recordsactivity_workingdialog_generatinglevelreport))
    }

    /**
     * Awaits callOpenAI inside lifecycleScope, so the request is cancelled if the activity is
     * destroyed first. The coroutine resumes on the main thread, which lets onChatGptResult update
     * dialogs.
     */
    private fun callChatGPT(
        subject: String,
        userData: String,
        recordsData: KnowMyLevelViewModel.RecordsData
    ) {
        // Dismissed before showChatGPTWorkingDialog replaces the tmDialog field, which would
        // otherwise drop the only reference to the earlier dialog.
        tmDialog.dismiss()
        showChatGPTWorkingDialog()

        lifecycleScope.launch {
            val response = knowMyLevelViewModel.callOpenAI(subject, userData, recordsData)

            onChatGptResult(response)
        }
    }

    /**
     * Removes a markdown code fence around the reply before display. Example: ```html<p>B2</p>```
     * becomes <p>B2</p>. A reply opening with a bare ``` loses only that opening fence, and a
     * reply with no fence is unchanged.
     */
    private fun onChatGptResult(response: String) {
        progressDialog.dismiss()
        this.showKnowMyLevelDialog(
            response.replaceFirst(
                "```html",
                ""
            )
                .replaceFirst("```", "")
        )
    }

    /**
     * Routes each level-report result by its string tag. SHOWMESSAGE shows the message,
     * USECHATGPTCACHEDRESPONSE shows a stored reply without a new request, and CALLCHATGPT builds
     * user data and sends a request; any other tag is ignored. The observer is tied to this
     * activity's lifecycle, so results arrive only while it is at least started.
     */
    private fun setKnowMyLevelObserver() {
        // Observe the result
        val knowMyLevelObserver = Observer<Pair<LevelReportResult,String>> { knowMyLevelResult ->
            val myLevelReportResult = knowMyLevelResult.first
            when (knowMyLevelResult.second) {
                "SHOWMESSAGE" -> {
                    this@RecordsActivity.showMessage(
                        myLevelReportResult.message
                    )                }
                "USECHATGPTCACHEDRESPONSE" -> {
                    onChatGptResult(myLevelReportResult.cachedGPTResponse)
                }
                "CALLCHATGPT" -> {
                    // The user data JSON is built from the request's own records and tests, not
                    // from the views on screen.
                    val myUserData = knowMyLevelViewModel.generateUserDataJson(myLevelReportResult.chatGPTRequest.recordsData.records, myLevelReportResult.chatGPTRequest.tests)
                    this@RecordsActivity.callChatGPT(
                        myLevelReportResult.chatGPTRequest.subject,
                        myUserData,
                        myLevelReportResult.chatGPTRequest.recordsData
                    )
                }
            }
        }
        knowMyLevelViewModel.myLevelReportResult.observe(this, knowMyLevelObserver)
    }

    /**
     * Shows a one-button dialog that closes on accept. The local tmDialog keeps it apart from the
     * tmDialog field that the progress and report dialogs use.
     */
    private fun showMessage(message: String) {
        val tmDialog = TMDialog()

        // define title, positive response button text and action, and message
        val title: String = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_dialognotests_title)

        val buttonText: String =
            TMLocale.getStringResourceByResId(R.string.textview_explanations_back)

        val okAction = Runnable { tmDialog.dismiss() }

        tmDialog.title = title.uppercase(Locale.ROOT)
        tmDialog.message = message
        tmDialog.positiveButtonText = buttonText
        tmDialog.positiveRunnable = okAction
        tmDialog.closeOnAccept = true

        tmDialog.createMessageDialog()
    }

    /**
     * Replaces the shared tmDialog and stores the returned Dialog in progressDialog, the handle
     * that loadRecords, onChatGptResult and showKnowMyLevelDialog dismiss.
     */
    private fun showChatGPTRequestInProgressDialog(tmMessage: String) {
        tmDialog = TMDialog()

        // define message and dialog style
        tmDialog.style = android.R.style.Theme_Material_Light_Dialog_Alert
        tmDialog.message = tmMessage

        progressDialog = tmDialog.showChatGPTRequestInProgressDialog(this)
    }

    /**
     * Shows the report text in a two-button dialog. The positive button runs showSummary and the
     * negative runnable is empty.
     */
    private fun showKnowMyLevelDialog(results: String) {
        // onChatGptResult has just dismissed this dialog, so this second call finds it closed;
        // Dialog.dismiss on a closed dialog has no effect.
        progressDialog.dismiss()
        val serviceClass = TMNotification.getServiceClass(TestMeNotification.CHECK4NEWTESTS)

        // stop previous notifications before showing this dialog
        stopService(Intent(this, serviceClass))

        // define title, positive response button text and action,
        // negative response button text and action, and message
        val title: String =
            TMLocale.getStringResourceByResId(R.string.testfooter_downloadtests_downloadingdone)

        val positiveButtonText: String =
            TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_downloadtests_resultsok)

        val negativeButtonText: String =
            TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_downloadtests_resultsdetails)

        val positiveAction = Runnable { showSummary() }
        val negativeAction = Runnable { }

        tmDialog = TMDialog()

        tmDialog.title = title
        tmDialog.positiveButtonText = positiveButtonText
        tmDialog.negativeButtonText = negativeButtonText
        tmDialog.message = results
        tmDialog.positiveRunnable = positiveAction
        tmDialog.negativeRunnable = negativeAction

        // define dialog style
        tmDialog.style = android.R.style.Theme_Material_Light_Dialog_Alert

        tmDialog.showKnowMyLevelDialog()
    }

    //#region Support Methods
    private fun setLink(textView: TMTextView, dialogTitle: String, dialogText: String) {
        // Each tap plays the button sound, then builds a new accept dialog whose OK button only
        // dismisses it.
        textView.setOnClickListener {
            ExtSound.playButtonSound(this)

            val tmDialog = TMDialog()
            val buttonText: String =
                TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_downloadtests_resultsok)

            val okAction = Runnable { tmDialog.dismiss() }

            tmDialog.title = dialogTitle
            tmDialog.message = dialogText
            tmDialog.positiveButtonText = buttonText
            tmDialog.positiveRunnable = okAction
            tmDialog.createAcceptDialog()
        }
    }
    /**
     * Row container for setLevelText: horizontal, full width, with a height that wraps its tallest
     * child.
     */
    private fun generateScoresLayout(): LinearLayout {
        val scoresLayout = LinearLayout(this)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        scoresLayout.orientation = LinearLayout.HORIZONTAL
        scoresLayout.layoutParams = layoutParams

        return scoresLayout
    }

    /**
     * textColor goes through Color.parseColor, so it must be a #RRGGBB or #AARRGGBB string or a
     * supported color name, or the call throws IllegalArgumentException. padLeft is in dp.
     */
    private fun generateTextView(text: String, padLeft: Int, textColor: String, textBold: Boolean = false, biggerText: Boolean = false): TMTextView {
        val textView = TMTextView(this)
        textView.setPadding(ExtScreen.dp2px(padLeft), 0, 0, 0)
        textView.setTextColor(Color.parseColor(textColor))

        // textSize reads back in pixels but the setter takes sp, so the result depends on density.
        // At a scaled density of 2.5, 14 sp reads as 35 px, and 35 × 0.4 sets 14 sp again; at 3.0
        // the same text becomes 16.8 sp.
        if (biggerText) textView.textSize = textView.textSize * 0.4f
        if (textBold) textView.typeface = Typeface.DEFAULT_BOLD
        textView.text = text

        return textView
    }
    //#endregion

    //#region RecyclerView
    private fun createRecyclerViewTestTypes(testTypes: List<TestTypeDTO>) {
        // The list goes into llRvTestTypes, and its adapter is given this activity and the app
        // text color.
        var recyclerView: RecyclerView = this.createRecyclerView()
        binding.llRvTestTypes.addView(recyclerView)

        val textColor = BaseActivity.getAppTextColor(this)
        recyclerView.adapter = RVAdapterTestTypes(testTypes, this, textColor)
    }

    private fun createRecyclerViewRecords(daTests: List<TestDTO>) {
        // Only the first value of this pair is passed on, as the adapter's title text.
        val textAndSubject = testMenuViewModel.getFormattedSubjectAndLevel(daTests, true)

        val recyclerView: RecyclerView = this.createRecyclerView()
        binding.testSelectorLayout.addView(recyclerView)

        // Theme colors, dark mode and the border gradient are read from BaseActivity on every
        // call, so each level's list matches the current theme.
        val layoutBackColor = BaseActivity.getCardViewBackColor(this)
        val textColor = BaseActivity.getAppTextColor(this)
        val circularScoreBackColor = BaseActivity.getCircularScoreBackColor(this)
        val circularScoreTextColor = BaseActivity.getRecordsCircularScoreTextColor(this)
        var isDarkMode = BaseActivity.isDarkMode(this)
        var borderGradient = BaseActivity.getBorderGradient()

        recyclerView.adapter = RVAdapterRecords(daTests, this, textAndSubject.first,
            resultsViewModel, recordsViewModel, layoutBackColor, textColor, circularScoreTextColor, circularScoreBackColor, isDarkMode, borderGradient)
    }

    fun loadNextDataFromApi(offset: Int) {
    }

    /**
     * Horizontal, non-reversed list at full width with wrapped height. setHasFixedSize(true) lets
     * RecyclerView skip a full relayout when items change, and setItemViewCacheSize(20) keeps up
     * to 20 off-screen item views for reuse without rebinding.
     */
    private fun createRecyclerView(): RecyclerView {
        val recyclerView = RecyclerView(this)
        val rvLayoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        recyclerView.layoutParams = rvLayoutParams

        recyclerView.layoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                super.onLayoutCompleted(state)
            }
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(20)

        return recyclerView
    }

    /**
     * Builds a vertical score column with completed and total donuts inside testScoreLayout.
     * nScores needs two entries, and toInt truncates, so 72.9 shows as 72 here while setLevelText
     * would show 73%.
     */
    private fun generateScores(nScores: FloatArray, nRvHeight: Int) {
        val llScores: LinearLayout = generateScoresLayout(nRvHeight)
        val tvCompleted = generateScoresTextView(
            TMLocale.getStringResourceByResId(R.string.recordsactivity_textview_scorecompleted)
        )
        val pgCompleted = this.generateCircularScore()
        val tvTotal = generateScoresTextView(
            TMLocale.getStringResourceByResId(R.string.recordsactivity_textview_scoretotal)
        )
        val pgTotal = generateCircularScore()

        pgCompleted.setProgress(nScores[0].toInt())
        pgTotal.setProgress(nScores[1].toInt())

        llScores.addView(tvCompleted)
        llScores.addView(pgCompleted)
        llScores.addView(tvTotal)
        llScores.addView(pgTotal)

        binding.testScoreLayout.addView(llScores)
    }


    /**
     * Overload for score columns: vertical and top-aligned, with width wrapping its content and
     * height fixed to nRvHeight pixels.
     */
    private fun generateScoresLayout(nRvHeight: Int): LinearLayout {
        val llScores = LinearLayout(this)
        val llLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            nRvHeight
        )

        llScores.orientation = LinearLayout.VERTICAL
        llScores.gravity = Gravity.TOP
        llScores.layoutParams = llLayoutParams

        return llScores
    }

    /**
     * Label for a score column with 14 sp black text; GravityCompat.START resolves to left or
     * right by layout direction.
     */
    private fun generateScoresTextView(tvText: String): TMTextView {
        val tvScores = TMTextView(this)
        val tvLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        tvScores.layoutParams = tvLayoutParams
        tvScores.setTextColor(Color.BLACK)
        tvScores.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        tvScores.gravity = GravityCompat.START or Gravity.CENTER_VERTICAL
        tvScores.text = tvText

        return tvScores
    }

    /**
     * A 50 dp square donut on white, with a green finished arc and a red unfinished arc.
     */
    private fun generateCircularScore(): DonutProgress {
        val nSize = ExtScreen.dp2px(50)
        val circularScoreLayoutParams = LinearLayout.LayoutParams(nSize, nSize)
        val circularScore = DonutProgress(this, null)

        circularScore.setFinishedStrokeColor(Color.GREEN)
        circularScore.setUnfinishedStrokeColor(Color.RED)
        circularScore.setTextColor(Color.BLACK)
        circularScore.setBackgroundColor(Color.WHITE)
        circularScore.layoutParams = circularScoreLayoutParams

        return circularScore
    }
    //#endregion
}
