/*
 * Base class for the app's screens. It sets up the navigation drawer, toolbar, footer and one
 * shared wait dialog, and it implements the callbacks for checking, downloading and syncing tests
 * and for changing the user's drawer picture. startActivity hands off to setActivityLayout, which
 * builds the drawer, registers the picture picker, colours the screen and attaches the picture
 * listeners. A test sync goes from check4NewTests to getTestsResult, then through a confirmation
 * dialog, downloadTests and downloadTestsFinished, and every step reuses the spinner dialog made
 * in setClassVariables. The companion holds the shared TestViewModel, the touch handling that
 * opens target screens, and the light and dark colour lookups.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.shared

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.common.idownloadtests.IDownloadTestsProcess
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestTypeSubjectService
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IS3StorageService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import com.quadevio.toeflsatactexamprep.databinding.FootermenuBinding
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.createToolbar
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.setNavigationIconColor
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen.actionBarHeight
import com.quadevio.toeflsatactexamprep.helpers.backgroundtask.ScreenshotSaver
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.main.ImageProcessingResult
import com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch.CollegeSearchActivity
import com.quadevio.toeflsatactexamprep.ui.activities.main.listeners.IActionListeners
import com.quadevio.toeflsatactexamprep.ui.activities.main.listeners.IImageListeners
import com.quadevio.toeflsatactexamprep.ui.activities.main.listeners.IWaitingDialog
import com.quadevio.toeflsatactexamprep.ui.activities.resources.khan.KhanActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.AreThereNewTests
import com.quadevio.toeflsatactexamprep.ui.activities.test.DownloadTestsTask
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest
import com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson.AudioLessonActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestViewModel
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.TestMenuActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuActivity
import com.quadevio.toeflsatactexamprep.ui.component.drawer.TMDrawer
import com.quadevio.toeflsatactexamprep.ui.component.drawer.TMDrawerMenu
import com.quadevio.toeflsatactexamprep.ui.component.notification.TMNotification
import com.quadevio.toeflsatactexamprep.ui.component.view.TMDialog
import com.quadevio.toeflsatactexamprep.ui.component.view.TMToast

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable
import java.lang.ref.WeakReference

import javax.inject.Inject
import com.quadevio.toeflsatactexamprep.common.app.Enum.TestMeNotification

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity(), ICommonActivityMethods, IDownloadTestsProcess,
    IActionListeners, IImageListeners, IWaitingDialog {

    /**
     * The injected services and helpers are shared by the test sync and picture flows below.
     * tmFooter and tmDrawer are configured against this activity in setFooterMenu and setDrawer.
     */
    @Inject
    lateinit var tmSession: TMSession

    @Inject
    lateinit var tmJson: TMJson

    @Inject
    lateinit var awsUserService: IAWSUserService

    @Inject
    lateinit var userService: IUserService

    @Inject
    lateinit var testService: ITestService

    @Inject
    lateinit var testTypeService: ITestTypeService

    @Inject
    lateinit var testSubjectService: ITestSubjectService

    @Inject
    lateinit var tmFooter: TMFooter

    @Inject
    lateinit var tmTest: TMTest

    @Inject
    lateinit var tmDrawer: TMDrawer

    @Inject
    lateinit var downloadTests: DownloadTests

    @Inject
    lateinit var http: Http

    @Inject
    lateinit var s3StorageService: IS3StorageService

    @Inject
    lateinit var awsTestTypeSubjectService: IAWSTestTypeSubjectService


    /**
     * This field is replaced with a fresh TMDialog by several methods, such as
     * showNoNewTestsMessage and showSyncTestsDoneDialog. Methods that declare a local tmDialog
     * shadow this field and leave it unchanged.
     */
    var tmDialog = TMDialog()
    /**
     * This is the spinner wait dialog built in setClassVariables and published to
     * AppSettings.dialog. The test check, download and sync callbacks all show, retitle and
     * dismiss this one instance, so it must exist before any of them runs.
     */
    lateinit var dialog: AlertDialog
    lateinit var sharedPreferences: SharedPreferences
    /**
     * The launcher is assigned in setSelectPictureResultListener. The drawer picture's click
     * listener launches it, so that registration has to happen first.
     */
    lateinit var selectPictureResultLauncher: ActivityResultLauncher<Intent>

    private var strNot4Free = ""
    /**
     * The property initializer runs when the instance is constructed, before onCreate sets
     * AppSettings.context to this activity. The tablet check therefore reads whatever context was
     * stored before. This value is used as it stands, unlike the two values below, which go
     * through dp2px.
     */
    val marginTop4ButtonsScreen = if (ExtActivity.isTablet(AppSettings.context)) 200 else 150
    val separationBetweenButtons = ExtScreen.dp2px(20)
    val marginBottom4ButtonsScreen = ExtScreen.dp2px(20)
    private var useToolBar = true

    /**
     * setClassVariables runs after super.onCreate so that the injected fields and a usable context
     * are available. AppSettings.context and AppSettings.activity are then pointed at this
     * activity, and later global lookups such as setActivityBackground and getBorderGradient rely
     * on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setClassVariables()
        AppSettings.context = this
        AppSettings.activity = this
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar's up arrow, enabled in createActionBar when
        // showBackButton is true. Tapping it behaves like the system back action.
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context with the chosen locale makes every resource lookup in this
        // activity resolve in TMLocale.getLocale(). It has to happen here, before any resources are
        // read.
        super.attachBaseContext(ContextWrapper(TMLocale.setAppLocale(newBase, TMLocale.getLocale())))
    }

    /**
     * The drawer menu's listener is a static slot, so the activity that most recently ran
     * startActivity receives the drawer callbacks.
     */
    override fun startActivity() {
        TMDrawerMenu.listener = this
        setActivityLayout()
    }

    /**
     * The order matters here. The drawer must exist before setChangeMyPictureListener looks up
     * ivMyPicture inside left_drawer. registerForActivityResult, called from
     * setSelectPictureResultListener, must run before the activity reaches STARTED, so this method
     * belongs in onCreate.
     */
    override fun setActivityLayout() {
        setDrawer()
        setSelectPictureResultListener()
        setActivityBackground()
        createActionBar()
        setChangeMyPictureListener()
    }

    /**
     * This public wrapper lets callers colour any view with the companion's setActivityBackground.
     * The colour is chosen from AppSettings.context, not from the view's own context.
     */
    fun setActivityBackGround(view: View) {
        setActivityBackground(view)
    }

    private val activityTextColor: String
        get() = getAppTextColor(this)


    fun hideActionBar() {
        val toolbar = findViewById<AppBarLayout>(R.id.appBarLayout)
        toolbar.visibility = View.GONE
    }

    /**
     * The toolbar is only installed when useToolBar is true. If createToolbar returns null, no
     * support action bar is set, and the up-button and icon-colour calls below do nothing because
     * of the safe calls. The navigation icon takes the light or dark app text colour.
     */
    fun createActionBar(title: String, showBackButton: Boolean, capitalizeTitle: Boolean) {
        val useToolbar = useToolBar

        if (useToolbar) {
            val toolbar = createToolbar(title, capitalizeTitle)
            toolbar?.let { setSupportActionBar(toolbar) }

            supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton)

            val appTextColor = activityTextColor
            toolbar?.setNavigationIconColor(Color.parseColor(appTextColor))
        }
    }


    /**
     * The footer keeps the binding and this activity only through weak references, so it does not
     * keep a finished activity alive. The shared wait dialog is passed on directly, which means
     * setClassVariables must already have run.
     */
    override fun setFooterMenu(footerMenu: FootermenuBinding) {
        tmFooter.footerBinding = WeakReference(footerMenu)
        tmFooter.activity = WeakReference(this)
        tmFooter.dialog = dialog
        tmFooter.setFooterMenu()
    }

    /**
     * This builds the spinner dialog in the light or dark style chosen by isDarkMode. It also
     * loads the default preferences and fetches the TestViewModel. The ViewModel goes into the
     * companion's static testViewModel, so the activity created most recently supplies the
     * instance that startTargetActivity uses.
     */
    override fun setClassVariables() {
        val dialogStyle = getDialogStyle(context = this)
        dialog = ExtActivity.createSpotsWaitDialog(this, dialogStyle)
        AppSettings.dialog = dialog
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        strNot4Free = TMLocale.getStringResourceByResId(R.string.testmeversion_free_featurenotavailable)
        testViewModel = ViewModelProvider(this)[TestViewModel::class.java]
    }

    private fun setDrawer() {
        tmDrawer.setDrawer(this)
        tmDrawer.setupDrawer()
    }

    /**
     * Returns the stored "lastversionrun" value, or an empty string when the key has never been
     * written.
     */
    fun checkAppVersion(): String? {
        return TMPreferences.getPrefs().getString("lastversionrun", "")
    }


    /**
     * This method splits the vertical space left after the system bars, action bar, footer and
     * margins evenly among the buttons. Worked example: a screen of 2000 px, status bar 60, action
     * bar 150, soft buttons 100 and footer 150. With 3 buttons, a top margin of 150, a bottom
     * margin of 50 and a separation of 50, the margins total 150 + 50 + 100 = 300. That leaves
     * 1240 available, and 1240 / 3 gives 413. numberOfButtons must be at least 1, because 0 makes
     * the integer division throw.
     */
    fun getButtonsHeight2FitScreen(
        numberOfButtons: Int,
        marginTop: Int,
        buttonsSeparation: Int,
        marginBottom: Int
    ): Int {
        // Despite the variable's name, this is the footer height from the appearance settings,
        // converted from dp to pixels.
        val drawerHeight = ExtScreen.dp2px(AppSettings.props.appearance.footerHeight)
        val height = ExtScreen.screenMetrics(
            this
        ).height.toInt()
        val statusBarHeight =  ExtScreen.statusBarHeight(resources)
        val actionBarHeight = this.actionBarHeight()
        val buttonsBarHeight = ExtScreen.softButtonsBarHeight(this)
        // With n buttons there are only n - 1 gaps between them, so one button adds no separation.
        val spaceBetweenButtons = buttonsSeparation * (numberOfButtons - 1)
        val margins = marginBottom + marginTop + spaceBetweenButtons
        val available = height - statusBarHeight -
                actionBarHeight - buttonsBarHeight - drawerHeight - margins
        return available / numberOfButtons
    }


    /**
     * This asks for the keyboard through the window's soft-input mode rather than directly.
     * showKeyboard2 below calls InputMethodManager.showSoftInput on the focused EditText instead.
     */
    protected fun showKeyboard(et: View) {
        et.requestFocus()
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    fun showKeyboard2(et: EditText) {
        et.requestFocus()
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The keyboard is hidden by using the EditText's window token, so the EditText must currently
     * be attached to a window. A flags value of 0 requests no special hide behaviour.
     */
    fun hideKeyboardInEditTextFocus(editText: EditText) {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * The dialog is not cancelable, so the only way out is the accept button. That button logs the
     * session out and then finishes this activity.
     */
    fun logoffUserWithAlert() {
        val title = TMLocale.getStringResourceByResId(R.string.alert_activitysettings_caution)
        val msg = TMLocale.getStringResourceByResId(R.string.activitymain_userdeleted_logoff)
        val positiveText = TMLocale.getStringResourceByResId(R.string.customalert_accept)

        val yesRunnable = Runnable {
            tmSession.logout(false)
            this@BaseActivity.finish()
        }

        tmDialog.title = title
        tmDialog.message = msg
        tmDialog.positiveButtonText = positiveText
        tmDialog.positiveRunnable = yesRunnable
        tmDialog.closeOnAccept = true

        tmDialog.setCancelable(false)
        tmDialog.createAcceptDialog()
    }

    /**
     * ScreenshotSaver writes the bitmaps under the cache directory as a TaskRunner task. Its
     * ImageProcessingResult is passed to onImageProcessingFinished, which shares the saved files.
     */
    override fun onShareThisApp(arrayBitmap: ArrayList<Bitmap>) {
        val executor = TaskRunner()

        val filePath = cacheDir.toString()
        val callable = ScreenshotSaver(arrayBitmap, filePath)
        executor.executeAsync(callable) { ipr ->
            onImageProcessingFinished(ipr)
        }
    }

    /**
     * Each saved file is turned into a content URI through FileProvider so that other apps can
     * read it. The authority string must match a provider declared in the manifest, and every file
     * must lie inside that provider's configured paths, otherwise getUriForFile throws.
     */
    override fun onImageProcessingFinished(ipr: ImageProcessingResult) {
        val fileList = ipr.screenShotFiles
        val files = ArrayList<Uri>()
        for (file in fileList) {
            val uri = FileProvider.getUriForFile(
                this,
                "com.quadevio.toeflsatactexamprep.provider",
                file
            )
            files.add(uri)
        }
        val subject = TMLocale.getStringResourceByResId(R.string.mainmenu_sharethisapp_subject)
        TMDrawerMenu.listener = this
        TMDrawerMenu.shareFiles(this, files, "image/jpg", subject)
    }

    /**
     * Replacing the stored intent means that later calls to getIntent return the newest intent
     * rather than the one that first created the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }


    /**
     * Empty by default. Subclasses override it to react to their activator-screen buttons.
     */
    open fun executeActivatorScreenButtonAction(view: View) {
    }

    override fun updateProgressDialog(message: String) {
        dialog.setMessage(message)
    }


    /**
     * The shared wait dialog is shown before the request starts. getTestsResult, or one of the
     * dialogs it leads to, dismisses it later.
     */
    override fun check4NewTests() {
        showCheck4NewTestsDialog()
        tmTest.getTests(this)
    }

    private fun showCheck4NewTestsDialog() {
        val msgTitle =
            TMLocale.getStringResourceByResId(R.string.testfooter_downloadtests_pleasewait)
        val msg =
            TMLocale.getStringResourceByResId(R.string.checkfornewtests_checkingfornewtests)
        dialog.setTitle(msgTitle)
        dialog.setMessage(msg)
        dialog.show()
    }

    /**
     * "KO" marks a failed request. On success, a download is offered when no tests are stored
     * locally or when compareTestLists reports a difference. Otherwise the user is told there is
     * nothing new. The wait dialog stays open on the offer path until the user declines or the
     * download progress takes it over.
     */
    override fun getTestsResult(jsonResult: String) {
        if (jsonResult != "KO") {
            val awsTests = tmTest.generateTests(jsonResult)
            val localTests = testService.getTests()
            if (localTests == null || tmTest.compareTestLists(awsTests, localTests)) {
                showDownloadConfirmationDialog()
            } else {
                showNoNewTestsMessage()
            }
        } else {
            dialog.dismiss()
            showProblemsConnecting2Server()
        }
    }

    /**
     * This is a quieter variant of the check: a "KO" result is ignored without any message. The
     * comparison runs as an AreThereNewTests task, and a dialog appears only when that task
     * returns true.
     */
    fun areThereNewTests(jsonResult: String) {
        if (jsonResult != "KO") {
            val task = AreThereNewTests(testService, tmTest, jsonResult)
            TaskRunner().executeAsync(task) { result ->
                if (result) {
                    downloadTestsConfirmationDialog()
                }
            }
        }
    }

    /**
     * Accepting runs DownloadTestsTask through TaskRunner with an empty callback, so this path
     * shows no progress dialog and no result from here.
     */
    private fun downloadTestsConfirmationDialog() {
        val tmDialog = TMDialog()
        val title = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_dialognotests_title)
        val msg = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_dialognewtestsavailable_text)
        val yesText = TMLocale.getStringResourceByResId(R.string.activitytest_alert_endtest_ok)
        val noText = TMLocale.getStringResourceByResId(R.string.activitytest_alert_endtest_cancel)
        val yesRunnable = Runnable {
            tmDialog.dismiss()
            TaskRunner().executeAsync(DownloadTestsTask(downloadTests)) {}
        }

        val noRunnable = Runnable {}

        tmDialog.title = title
        tmDialog.message = msg
        tmDialog.positiveButtonText = yesText
        tmDialog.negativeButtonText = noText
        tmDialog.positiveRunnable = yesRunnable
        tmDialog.negativeRunnable = noRunnable
        tmDialog.createYesNoDialog()
    }

    /**
     * The wait dialog is dismissed first. The field tmDialog is then replaced, after
     * AppSettings.context is pointed at this activity. The dialog's style follows dark mode, and
     * its OK button only closes it.
     */
    private fun showNoNewTestsMessage() {
        dialog.dismiss()
        val title = TMLocale.getStringResourceByResId(R.string.testfooter_downloadtests_downloadingdone)
        val msg = TMLocale.getStringResourceByResId(R.string.checkfornewtests_nonewtests)
        val ok = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_downloadtests_resultsok)

        val context = this
        AppSettings.context = context
        tmDialog = TMDialog()
        tmDialog.title = title
        tmDialog.positiveButtonText = ok
        tmDialog.message = msg
        val positiveRunnable = Runnable { tmDialog.dismiss() }
        tmDialog.positiveRunnable = positiveRunnable
        val dialogStyle = getDialogStyle(context)
        tmDialog.style = dialogStyle
        tmDialog.showSyncTestsDoneDialog(this)
    }

    /**
     * Accepting calls downloadTests. Declining closes the spinner dialog that check4NewTests left
     * open.
     */
    private fun showDownloadConfirmationDialog() {
        val title = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_dialognotests_title)
        val msg = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_dialogconfirmdownload_text)
        val yesText = TMLocale.getStringResourceByResId(R.string.activitytest_alert_endtest_ok)
        val noText = TMLocale.getStringResourceByResId(R.string.activitytest_alert_endtest_cancel)
        val yesRunnable = Runnable {
            downloadTests()
        }

        val noRunnable = Runnable {
            dialog.dismiss()
        }

        val tmDialog = TMDialog()
        tmDialog.title = title
        tmDialog.message = msg
        tmDialog.positiveButtonText = yesText
        tmDialog.negativeButtonText = noText
        tmDialog.positiveRunnable = yesRunnable
        tmDialog.negativeRunnable = noRunnable
        tmDialog.createYesNoDialog()
    }


    /**
     * When offline, this only shows a toast and returns, so no progress dialog is shown and
     * nothing is downloaded.
     */
    override fun downloadTests() {
        if (!Http.isOnline()) {
            toastNotOnline()
            return
        }
        showDownloadProgressDialog()
        downloadTests.downloadFromAWS()
    }

    override fun toastNotOnline() {
        ExtActivity.translateAndToast(this, R.string.general_no_internet, 1)
    }

    /**
     * The shared wait dialog is reused here with a new title. Its message is not reset.
     */
    override fun showDownloadProgressDialog() {
        val msgTitle =
            TMLocale.getStringResourceByResId(R.string.testfooter_downloadtests_pleasewait)
        dialog.setTitle(msgTitle)
        dialog.show()
    }

    override fun showProblemsConnecting2Server() {
        val msg =
            TMLocale.getStringResourceByResId(R.string.checkfornewtests_problemconnecting2server)
        TMDialog().showAcceptDialog(msg)
    }

    /**
     * finishDownloadTestsProcess returns a pair of a short summary and a detailed result. An empty
     * second value is treated as a failure, and the first value becomes the problem message.
     */
    override fun downloadTestsFinished(processResult: String) {
        val resultPair = tmTest.finishDownloadTestsProcess(processResult)

        if (resultPair.second.isEmpty())
            showProblemDownloadingTestsDialog(resultPair.first)
        else
            showSyncTestsDoneDialog(resultPair.first, resultPair.second)
    }


    override fun showProblemDownloadingTestsDialog(message: String) {
        tmDialog.showProblemDownloadingTestsDialog(message)
    }

    /**
     * Besides closing the wait dialog, this stops the service that TMNotification maps to
     * CHECK4NEWTESTS. OK goes straight to showSummary. Details opens showSyncTestsDetailsDialog,
     * whose OK also calls showSummary, so either button ends in showSummary. The dialog style is
     * fixed to the light Material alert theme whatever the dark mode setting is.
     */
    override fun showSyncTestsDoneDialog(quickResults: String, completeResult: String) {
        dialog.dismiss()
        val serviceClass = TMNotification.getServiceClass(TestMeNotification.CHECK4NEWTESTS)
        stopService(Intent(this, serviceClass))
        val title = TMLocale.getStringResourceByResId(R.string.testfooter_downloadtests_downloadingdone)
        val ok = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_downloadtests_resultsok)
        val details = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_downloadtests_resultsdetails)
        val positiveRunnable = Runnable { showSummary() }
        val negativeRunnable =
            Runnable { showSyncTestsDetailsDialog(title, completeResult) }
        val context = this
        AppSettings.context = context
        tmDialog = TMDialog()
        tmDialog.title = title
        tmDialog.positiveButtonText = ok
        tmDialog.negativeButtonText = details
        tmDialog.message = quickResults
        tmDialog.positiveRunnable = positiveRunnable
        tmDialog.negativeRunnable = negativeRunnable
        tmDialog.style = android.R.style.Theme_Material_Light_Dialog_Alert
        tmDialog.showSyncTestsDoneDialog(this)
    }

    /**
     * This shows the complete result text under the same title as the summary dialog.
     */
    private fun showSyncTestsDetailsDialog(processDoneTitle: String, details: String) {
        val ok = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_downloadtests_resultsok)
        val context = this
        AppSettings.context = context
        tmDialog = TMDialog()
        tmDialog.title = processDoneTitle
        tmDialog.positiveButtonText = ok
        tmDialog.negativeButtonText = ""
        tmDialog.message = details
        val positiveRunnable = Runnable { showSummary() }
        tmDialog.positiveRunnable = positiveRunnable
        tmDialog.style = android.R.style.Theme_Material_Light_Dialog_Alert
        tmDialog.showSyncTestsDoneDialog(this)
    }

    /**
     * Empty by default. Subclasses override it to react once the user dismisses the sync result
     * dialogs.
     */
    open fun showSummary() {
    }

    /**
     * WaitingDialog is a shared singleton. Its context is set, held weakly, before setInstance
     * creates the dialog with the given message.
     */
    override fun showWorkingDialog(message: String) {
        WaitingDialog.context = WeakReference(this)
        WaitingDialog.setInstance(message)
    }

    /**
     * The initialization check guards against touching an instance that was never created by
     * showWorkingDialog or by the companion's variant.
     */
    override fun clearWorkingDialog() {
        if (WaitingDialog.isInstanceInitialized()) {
            WaitingDialog.instance.dismiss()
        }
    }

    /**
     * A tap opens the system image picker through the launcher registered in
     * setSelectPictureResultListener. A long press asks to delete the picture only when the
     * session user has a non-empty picture.
     */
    private fun setChangeMyPictureListener() {
        val drawer = findViewById<ListView>(R.id.left_drawer)
        val ivMyPicture = drawer.findViewById<ImageView>(R.id.ivMyPicture)
        ivMyPicture.setOnClickListener {
            val selectPictureIntent = Intent(Intent.ACTION_PICK)
            selectPictureIntent.type = "image/*"
            selectPictureResultLauncher.launch(selectPictureIntent)
        }

        ivMyPicture.setOnLongClickListener {
            val tmSession = TMSession()
            val user = tmSession.userSession
            if (user.picture.isNotEmpty()) {
                confirmDeletePicture(user)
            }
            // Returning true consumes the long press, so the click listener does not also fire and
            // open the picker.
            true
        }
    }

    private fun confirmDeletePicture(user: User) {
        val title = TMLocale.getStringResourceByResId(R.string.drawermenu_dialogreplacepicture_title)
        val msg = TMLocale.getStringResourceByResId(R.string.drawermenu_deletepicture_confirmdeletepicture)
        val yesText = TMLocale.getStringResourceByResId(R.string.activitytest_alert_endtest_ok)
        val noText = TMLocale.getStringResourceByResId(R.string.activitytest_alert_endtest_cancel)
        val yesRunnable = Runnable { deletePicture(user) }

        val noRunnable = Runnable {
        }

        val tmDialog = TMDialog()
        tmDialog.title = title
        tmDialog.message = msg
        tmDialog.positiveButtonText = yesText
        tmDialog.negativeButtonText = noText
        tmDialog.positiveRunnable = yesRunnable
        tmDialog.negativeRunnable = noRunnable
        tmDialog.createYesNoDialog()
    }

    /**
     * Clearing the picture field and then pushing the user through the same remote update, local
     * update and setImage chain removes the picture everywhere. setImage then shows the fallback
     * background.
     */
    private fun deletePicture(user: User) {
        user.picture = ""
        updateAWSUser(user)
    }


    /**
     * Only a RESULT_OK result with non-null data is handled, and an offline device gets a long
     * toast instead. When the user already has a picture, confirmation is requested before
     * processNewPicture replaces it.
     */
    private fun setSelectPictureResultListener() {
        selectPictureResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    val selectedFileData = result.data
                    if (selectedFileData != null) {
                        if (!Http.isOnline()) {
                            val strMsg = TMLocale.getStringResourceByResId(R.string.drawermenu_changepicture_nointernet)
                            TMToast(this).show(strMsg, Toast.LENGTH_LONG)
                            return@registerForActivityResult
                        }
                        val tmSession = TMSession()
                        val user = tmSession.userSession
                        if (user.picture.isNotEmpty()) {
                            confirmReplacePicture(selectedFileData)
                        } else {
                            processNewPicture(selectedFileData)
                        }
                    }
                }
            }
    }

    private fun confirmReplacePicture(selectedFileData: Intent) {
        val title = TMLocale.getStringResourceByResId(R.string.drawermenu_dialogreplacepicture_title)
        val msg = TMLocale.getStringResourceByResId(R.string.drawermenu_changepicture_confirmreplacepicture)
        val yesText = TMLocale.getStringResourceByResId(R.string.activitytest_alert_endtest_ok)
        val noText = TMLocale.getStringResourceByResId(R.string.activitytest_alert_endtest_cancel)
        val yesRunnable = Runnable { processNewPicture(selectedFileData) }

        val noRunnable = Runnable {
        }

        val tmDialog = TMDialog()
        tmDialog.title = title
        tmDialog.message = msg
        tmDialog.positiveButtonText = yesText
        tmDialog.negativeButtonText = noText
        tmDialog.positiveRunnable = yesRunnable
        tmDialog.negativeRunnable = noRunnable
        tmDialog.createYesNoDialog()
    }


    /**
     * ProcessNewPicture yields the updated User, or null. updateAWSUser starts the remote sync, or
     * shows an error for null. A non-null user is also shown right away, and it is shown again
     * once the local update finishes.
     */
    private fun processNewPicture(selectedFileData: Intent) {
        val task = ProcessNewPicture(selectedFileData)
        TaskRunner().executeAsync(task) { result ->
            updateAWSUser(result)
            result?.let { setImage(it) }
        }
    }


    /**
     * The user is serialized with the "UPDATE_USER" operation and sent as an UpdateAWSUserTask.
     * The user that task returns feeds updateLocalUser, and null at any step ends in
     * errorUpdatingPicture.
     */
    private fun updateAWSUser(user: User?) {
        if (user != null) {
            val userJson = TMJson.serializeUser(user, "UPDATE_USER")
            val updateAWSUserTask = UpdateAWSUserTask(userJson, awsUserService)
            TaskRunner().executeAsync(updateAWSUserTask) { result -> updateLocalUser(result) }
        } else {
            errorUpdatingPicture()
        }
    }

    /**
     * The user returned by the remote update is saved through userService. The result from
     * UpdateLocalUserTask is passed to setImage.
     */
    private fun updateLocalUser(user: User?) {
        if (user != null) {
            val updateLocalUserTask = UpdateLocalUserTask(user, userService)
            TaskRunner().executeAsync(updateLocalUserTask)
            { result -> setImage(result) }
        } else {
            errorUpdatingPicture()
        }
    }

    /**
     * The user is stored as the session user first, so that later reads of userSession see the new
     * picture. Glide's memory cache is cleared so that an earlier copy is not reused when the
     * picture is shown. An empty picture falls back to the configured userPictureBkg.
     */
    private fun setImage(user: User?) {
        if (user != null) {
            val tmSession = TMSession()
            tmSession.userSession = user
            val picture = user.picture
            Glide.get(applicationContext).clearMemory()

            val newPicture =
                if (picture.isEmpty()) {
                    AppSettings.props.general.userPictureBkg
                } else {
                    picture
                }
            val drawer = findViewById<ListView>(R.id.left_drawer)
            tmDrawer.showUserPicture(newPicture, drawer)
        } else {
            errorUpdatingPicture()
        }
    }

    private fun errorUpdatingPicture() {
        val errorMsg = TMLocale.getStringResourceByResId(R.string.drawermenu_updatepicture_errorprocessingimage)
        TMToast(this).show(errorMsg, Toast.LENGTH_LONG)
    }

    companion object {
        /**
         * This ViewModel is static and shared. setClassVariables in each BaseActivity.onCreate
         * reassigns it, and the test branches of startTargetActivity fail if no activity has set
         * it yet.
         */
        lateinit var testViewModel: TestViewModel

        /**
         * This defaults to true when the "firstapprun" key has never been stored.
         */
        fun isFirstAppRun(): Boolean {
            val sp = TMPreferences.getPrefs()
            return sp.getBoolean("firstapprun", true)
        }

        /**
         * The button is first reset to its released position. On press it shifts down and right;
         * on release it shifts back, opens the target screen and calls performClick. The listener
         * returns true, so it consumes every touch event and the view gets its click only through
         * that explicit performClick.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun setOnTouchListener(
            button: View,
            target: String?,
            bundle: Bundle?
        ) {
            val context = button.context
            setButtonStyleReleased(button)
            button.setOnTouchListener(View.OnTouchListener { v: View?, event: MotionEvent? ->
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> setButtonStylePressed(button)

                    MotionEvent.ACTION_UP -> {
                        setButtonStyleReleased(button)
                        startTargetActivity(target, bundle, context)
                        v!!.performClick()
                    }
                }
                true
            })
        }

        /**
         * Zero-duration animators move the button by 2 dp along both axes at once, which gives a
         * pressed look. setButtonStyleReleased undoes it by animating both translations back to 0.
         */
        fun setButtonStylePressed(button: View) {
            val pixels2 = ExtScreen.dp2px(2).toFloat()
            val buttonAnimateTransitionX = ObjectAnimator.ofFloat(button, "translationX", pixels2)
            val buttonAnimateTransitionY = ObjectAnimator.ofFloat(button, "translationY", pixels2)
            buttonAnimateTransitionX.setDuration(0)
            buttonAnimateTransitionY.setDuration(0)
            buttonAnimateTransitionX.start()
            buttonAnimateTransitionY.start()
        }

        fun setButtonStyleReleased(button: View) {
            val buttonAnimateTransitionX0 = ObjectAnimator.ofFloat(button, "translationX", 0f)
            val buttonAnimateTransitionX1 = ObjectAnimator.ofFloat(button, "translationY", 0f)
            buttonAnimateTransitionX0.setDuration(0)
            buttonAnimateTransitionX1.setDuration(0)
            buttonAnimateTransitionX0.start()
            buttonAnimateTransitionX1.start()
        }

        /**
         * KhanActivity is the starting intent, so a null or unmatched target opens it. For the
         * test and audio-lesson targets, a Bundle is turned into a test object through the shared
         * testViewModel and stored in place under "test". The extras are copied after the when
         * block, so the stored test travels with the intent. If the Bundle is null, those screens
         * start with no extras.
         */
        private fun startTargetActivity(
            activityTarget: String?,
            parameters: Bundle?,
            context: Context
        ) {
            var intent = Intent(context, KhanActivity::class.java)
            when (activityTarget) {
                "TEST", "REVIEWTEST", "RETAKETEST",
                "RECORDS" -> {
                    parameters?.let {
                        val test = testViewModel.createTestFromBundle(
                            parameters,
                            activityTarget
                        )
                        // The HTML texts are only prepared for the test targets, not for the
                        // audio-lesson targets below. The !! here throws if createTestFromBundle
                        // returns null.
                        testViewModel.setHtmlTexts(test!!)
                        parameters.putSerializable("test", test)
                    }
                    intent = Intent(context, TestActivity::class.java)
                }

                "AUDIOLESSON",
                "REVIEWAUDIOLESSON",
                "RETAKEAUDIOLESSON",
                "AUDIOLESSONRECORDS" -> {
                    parameters?.let {
                        val audioLesson = testViewModel.createTestFromBundle(
                            parameters,
                            activityTarget
                        )
                        parameters.putSerializable("test", audioLesson as Serializable?)
                    }
                    intent = Intent(context, AudioLessonActivity::class.java)
                }

                "TESTMENU" -> {
                    // The working dialog is raised before the test menu starts. This class does
                    // not clear it along this path.
                    showWorkingDialog(TMLocale.getStringResourceByResId(R.string.allactivity_workingdialog_loadingtests), context)
                    intent = Intent(context, TestMenuActivity::class.java)
                }

                "GOHOME" -> {
                    intent = Intent(context, TestTypeMenuActivity::class.java)
                }

                "FIND_TOPICINKHAN" -> {
                    intent = Intent(context, KhanActivity::class.java)
                }

                "FIND_COLLEGE_WORLDWIDE" -> {
                    intent = Intent(context, CollegeSearchActivity::class.java)
                }
            }

            parameters?.let {
                intent.putExtras(parameters)
            }
            context.startActivity(intent)
        }

        /**
         * This is the context-taking twin of the instance showWorkingDialog, for use from the
         * static touch handling. It updates the same WaitingDialog singleton.
         */
        private fun showWorkingDialog(message: String, context: Context) {
            WaitingDialog.context = WeakReference(context)
            WaitingDialog.setInstance(message)
        }

        /**
         * Each colour getter below reads isDarkMode and returns a light or a dark colour string
         * from AppSettings.props. The dark branch does not always use the matching Dark key: for
         * example, getAppActionBarColor returns mainLayoutBackgroundColorDark in dark mode. The
         * results are passed to Color.parseColor, so the stored strings must be parseable colours.
         */
        fun getAppColor(context: Context): String {
            return if (!isDarkMode(context)) AppSettings.props.appearance.colors.appColor
            else AppSettings.props.appearance.colors.appColorDark
        }

        fun getActivityBackgroundColor(context: Context): String {
            return if (!isDarkMode(context)) AppSettings.props.appearance.colors.mainLayoutBackgroundColor
            else AppSettings.props.appearance.colors.mainLayoutBackgroundColorDark
        }

        fun getActionBarBackgroundColor(context: Context): String {
            return if (!isDarkMode(context)) AppSettings.props.appearance.colors.actionBarBackgroundColor
            else AppSettings.props.appearance.colors.actionBarBackgroundColorDark
        }

        fun getAppActionBarColor(context: Context): String {
            return if (!isDarkMode(context)) AppSettings.props.appearance.colors.appColor
            else AppSettings.props.appearance.colors.mainLayoutBackgroundColorDark
        }

        fun getAppTextColor(context: Context): String {
            return if (!isDarkMode(context)) AppSettings.props.appearance.colors.appTextColor
            else AppSettings.props.appearance.colors.appTextColorDark
        }

        fun getTestTypeButtonsTextColor(context: Context): String {
            return if (!isDarkMode(context)) AppSettings.props.appearance.colors.appColor
            else AppSettings.props.appearance.colors.testTypeTextColorDark
        }

        fun getTestTypeButtonsSvgColor(context: Context): String {
            return if (!isDarkMode(context)) AppSettings.props.appearance.colors.backgroundSvgColor
            else AppSettings.props.appearance.colors.backgroundSvgColorDark
        }

        fun getCardViewBackColor(context: Context): String {
            return if (!isDarkMode(context)) AppSettings.props.appearance.colors.testButtonColor
            else AppSettings.props.appearance.colors.testButtonColorDark
        }

        fun getCardViewTextColor(context: Context): String {
            return if (!isDarkMode(context)) AppSettings.props.appearance.colors.mainLayoutBackgroundColor
            else AppSettings.props.appearance.colors.mainLayoutBackgroundColorDark
        }

        fun getCircularScoreBackColor(context: Context): String {
            return if (!isDarkMode(context)) AppSettings.props.appearance.colors.testButtonColor
            else AppSettings.props.appearance.colors.mainLayoutBackgroundColorDark
        }

        fun getRecordsCircularScoreTextColor(context: Context): String {
            return if (!isDarkMode(context)) AppSettings.props.appearance.colors.appTextColor
            else AppSettings.props.appearance.colors.appTextColorDark
        }

        /**
         * This is the only colour here that ignores dark mode.
         */
        fun getHomeCircularScoreTextColor(): String {
            return AppSettings.props.appearance.colors.homeCircularScoreTextColor
        }

        fun getFooterIconColor(context: Context): String {
            return if (!isDarkMode(context)) AppSettings.props.appearance.colors.footerIconColor
            else AppSettings.props.appearance.colors.footerIconColorDark
        }

        /**
         * In dark mode this returns the light-theme main background colour, not a Dark variant.
         */
        fun getHowToUseArrowColor(context: Context): String {
            return if (!isDarkMode(context)) AppSettings.props.appearance.colors.footerIconColor
            else AppSettings.props.appearance.colors.mainLayoutBackgroundColor
        }

        fun getTestNavigationBarColor(context: Context): String {
            return if (!isDarkMode(context)) AppSettings.props.appearance.colors.appColor
            else AppSettings.props.appearance.colors.appTextColorDark
        }

        fun getListeningNavigationBarColor(context: Context): String {
            return if (!isDarkMode(context)) AppSettings.props.appearance.colors.appTextColor
            else AppSettings.props.appearance.colors.appTextColorDark
        }

        /**
         * The card colour is chosen from AppSettings.context rather than from a given view, so it
         * follows the dark mode setting as read through the activity last stored there.
         */
        fun getBorderGradient(): GradientDrawable {
            val drawable = GradientDrawable()
            val backGroundColor = Color.parseColor(getCardViewBackColor(AppSettings.context))
            val buttonBorderColor = Color.parseColor(AppSettings.props.appearance.colors.buttonBorderColor)
            drawable.setColor(backGroundColor)
            drawable.setStroke(3, buttonBorderColor) // a border 3px wide
            drawable.cornerRadius = ExtScreen.dp2px(5).toFloat() // 5dp corner radius
            return drawable
        }


        /* Preferences */
        fun isDarkMode(context: Context): Boolean {
            // The default comes from PrefDefValues.darkMode, cast to Boolean. The cast throws if
            // that value holds anything else.
            return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(TMSettings.DARKMODE.key, AppSettings.Companion.PrefDefValues.darkMode as Boolean)
        }

        // Sets the background to the activity
        fun setActivityBackground(view: View) {
            val bkgColor = Color.parseColor(getActivityBackgroundColor(AppSettings.context))
            view.setBackgroundColor(bkgColor)
        }

        /**
         * Returns the spinner dialog theme that matches the current dark mode preference.
         * setClassVariables and showNoNewTestsMessage use it.
         */
        fun getDialogStyle(context: Context): Int {
            return if (!isDarkMode(context)) R.style.CustomSpotsDialogLight
            else R.style.CustomSpotsDialogDark
        }
    }
}
