/*
 * Runs the test-type menu screen: on start it stops a notification service named in the launching
 * intent and observes commands from TestTypeMenuViewModel. It then records the first run or checks
 * for new tests, schedules reminder notifications once five days have passed since the first run,
 * and offers the version-news, tip-of-the-day and rate-the-app dialogs. The layout step builds a
 * RecyclerView of test-type buttons from testTypeService, or offers a download when there are
 * none, and downloadTestsFinished rebuilds that list. The lateinit binding and view models are
 * assigned in setClassVariables, so they must be set before startActivity and setActivityLayout
 * read them.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.CheckBox
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.flatdialoglibrary.dialog.FlatDialog
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.Language
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings.Companion.APPVERSION
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings.Companion.FIRSTAPPRUNTIMESTAMP
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings.Companion.LASTTIPSHOWNDATE
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings.Companion.SHOWTIP
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings.Companion.TIPOFTHEDAY
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate.passedXTimeAfterADate
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler.logException
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale.getStringResourceByResId
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.databinding.ActivityTesttypemenuBinding
import com.quadevio.toeflsatactexamprep.dto.CommunityUserDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.getPackageInfoCompat
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.translateAndToast
import com.quadevio.toeflsatactexamprep.extensions.ExtFile.readAsString
import com.quadevio.toeflsatactexamprep.extensions.ExtGeneric.generateRandom
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen.dp2px
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.about.ReportProblemViewModel
import com.quadevio.toeflsatactexamprep.ui.activities.settings.SettingsViewModel
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.GetTestsTask
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.KnowMyLevelViewModel
import com.quadevio.toeflsatactexamprep.ui.component.notification.TMNotification
import com.quadevio.toeflsatactexamprep.ui.component.view.TMDialog
import dagger.hilt.android.AndroidEntryPoint
import hotchemi.android.rate.AppRate
import java.time.Instant
import com.quadevio.toeflsatactexamprep.common.app.Enum.TestMeNotification

@AndroidEntryPoint
class TestTypeMenuActivity : Hilt_TestTypeMenuActivity() {

  /**
   * Read once when the activity is constructed, so a later change to AppSettings.testsLang does
   * not reach createButtons until a new activity instance is made.
   */
  private val languageId = AppSettings.testsLang

  private lateinit var binding: ActivityTesttypemenuBinding
  private lateinit var knowMyLevelViewModel: KnowMyLevelViewModel
  private lateinit var testTypeMenuViewModel: TestTypeMenuViewModel
  private lateinit var settingsViewModel: SettingsViewModel
  private lateinit var reportProblemViewModel: ReportProblemViewModel
  /**
   * Assigned only in showNoTestsDialog, whose accept runnable dismisses it; showTip and
   * showNotifyProcessDoneDialog declare their own local oDialog and never touch this field.
   */
  private lateinit var oDialog: TMDialog
  private lateinit var sharedPref: SharedPreferences
  /**
   * Always the English language id as a string; it is used only to cache subjects in
   * startActivity, while the buttons use languageId.
   */
  private var idLanguage: String = Language.ENGLISH.id.toString()

  // This is the overriden onCreate function of the Activity class. We pass
  // savedInstance to onCreate of the superclass to do the state maintenance
  // necessary to be done by Android operating system
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    startActivity()
  }

  override fun startActivity() {
    super.startActivity()
    // Runs before the observer and the new-tests check, so a service named in the launching intent
    // is stopped first.
    dismissNotifications()
    setMainObserver()

    if (BaseActivity.isFirstAppRun()) {
      // Clearing the flag sends every later start into the else branch, where new tests may be
      // checked.
      TMPreferences.getPrefs().edit().putBoolean("firstapprun", false).apply()
      testTypeMenuViewModel.saveFirstAppRunInPreferences()
    }
    else {
      // If we made the synchro at the launch of
      // the application, we don't have to check for new tests again
      if (!AppSettings.foregroundSynchroDone)
      {
        // showNoTestsDialog sets foregroundSynchroDone before it downloads, so once the user has
        // accepted a download this check is skipped.
        check4NewTests()
      }
    }

    // In 5 days we set the notification
    // indicating that the user must take a test
    val timeInSeconds = Instant.now().epochSecond
    // A missing first-run timestamp falls back to the current second, so on that start no time has
    // passed and the five-day check cannot succeed; a stored value that is not numeric would make
    // toLong throw.
    val firstAppRunDateSt = TMPreferences.getPrefs().getString(FIRSTAPPRUNTIMESTAMP.key, timeInSeconds.toString())
    if (firstAppRunDateSt != null && passedXTimeAfterADate(firstAppRunDateSt.toLong(), 5, 1)) {
      testTypeMenuViewModel.setNotifications()
    }

    showVersionNewsDialog()
    checkIfAppWasUpdated()

    knowMyLevelViewModel.cacheTestTypesSubjects(idLanguage)

    rateMyApp()
  }

  private fun dismissNotifications() {
    val extras = intent.extras
    if (extras == null) {
      return
    }

    // Bundle.getInt returns 0 when the key is absent, so a normal launch lands in the empty
    // branch, as does the new-tests notification; any other id stops the service class
    // TMNotification maps it to.
    when (val notificationId = extras.getInt("notificationdismiss")) {
      0,TestMeNotification.CHECK4NEWTESTS -> { }
      else -> {
        stopService(Intent(this, TMNotification.getServiceClass(notificationId)))
      }
    }
  }

  override fun setActivityLayout() {
    super.setActivityLayout()
    // Relies on setClassVariables having inflated binding; the buttons are built before the tip
    // dialog is considered.
    setFooterMenu(binding.footermenu)

    createButtons()
    tipOfTheDay()
  }

  override fun check4NewTests() {
    // GetTestsTask is run through TaskRunner and its result is handed to areThereNewTests when the
    // task completes.
    TaskRunner().executeAsync(GetTestsTask(testService)) { areThereNewTests(it) }
  }

  override fun setClassVariables() {
    super.setClassVariables()

    // Inflates the layout, sets it as the content view and returns the generated binding in one
    // call.
    binding = DataBindingUtil.setContentView(
      this,
      R.layout.activity_testtypemenu
    )

    sharedPref = PreferenceManager.getDefaultSharedPreferences(this)

    // ViewModelProvider(this) scopes each view model to this activity, so the same instances
    // survive configuration changes.
    testTypeMenuViewModel = ViewModelProvider(this)[TestTypeMenuViewModel::class.java]
    settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
    reportProblemViewModel = ViewModelProvider(this)[ReportProblemViewModel::class.java]
    knowMyLevelViewModel = ViewModelProvider(this)[KnowMyLevelViewModel::class.java]
  }

  override fun setActivityBackground() {
    super.setActivityBackGround(binding.llTestTypeMenuMain)
  }

  override fun createActionBar() {
    super.createActionBar(getStringResourceByResId(R.string.mainmenu_button_tests).uppercase(), true, true)
  }

  private fun notifyUsers() {
    try {
      // The downloaded community users are handed to emailUsers once the task completes; an
      // exception raised while starting the task is only logged.
      TaskRunner().executeAsync(DownloadTests.DownloadUsersTask(awsUserService)) { emailUsers(it) }
    }
    catch (e:Exception) {
      logException(e)
    }
  }

  private fun emailUsers(users:List<CommunityUserDTO>) {
    showNotifyUsersDialog()

    var indexUser = 0
    val beforeEmail = "samplemailbox"
    // Only users whose email contains this text are mailed; all others in the downloaded list are
    // ignored.
    val usersBeforeToSend = users.filter { x-> x.email.contains(beforeEmail) }

    val subject = "New Cool Feature For \"Test Me!\""

    for(user in usersBeforeToSend){
      try {
        val destinationEmail = user.email
        // The raw email body is read and stripped of HTML for each user, then the {user}
        // placeholder is filled with that user's alias.
        val body = HtmlCompat.fromHtml(readAsString(R.raw.emailbody), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        val bodyCorrectlyFormatted = body.replace("{user}", user.alias)
        reportProblemViewModel.notifyUser(subject, bodyCorrectlyFormatted, destinationEmail)
        // indexUser counts only sends that did not throw, so with five users and the second
        // failing the progress lines read 1, 2, 3, 4 of 5.
        indexUser++
        updateProgressDialog("User ${user.email} notified: $indexUser of ${usersBeforeToSend.size}" )
      }
      catch (e:Exception) {
        // Each failed address is appended with a trailing comma, so the file builds up a
        // comma-separated list across runs.
        writeNotification("${user.email},")
        Log.e("TestMe", e.message.toString())
      }
    }

    // Closes the wait dialog opened by showNotifyUsersDialog before the completion dialog appears.
    dialog.dismiss()
    showNotifyProcessDoneDialog("Notify Users Process Completed!")
  }

  private fun showNotifyUsersDialog() {
    val textFromKey = getStringResourceByResId(R.string.testfooter_downloadtests_pleasewait)
    dialog.setTitle(textFromKey)
    dialog.show()
  }

  private fun writeNotification(notification: String) {
    try {
      // MODE_APPEND keeps earlier content of the app-private file, and use closes the stream even
      // if write throws.
      openFileOutput("failedNotifications.txt", Context.MODE_APPEND).use {
        it.write(notification.toByteArray())
      }
    } catch (e: Exception) {
      Log.e("TestMe", e.message.toString())
    }

  }

  private fun showNotifyProcessDoneDialog(message: String) {
    // A local dialog shadows the oDialog field, so the accept runnable dismisses this instance
    // only.
    val oDialog = TMDialog()
    val title = getStringResourceByResId(R.string.activator_alert_information)
    val ok = getStringResourceByResId(R.string.activitytest_alert_endtest_ok)

    val onClickAccept = Runnable {
      oDialog.dismiss()
    }

    oDialog.title = title
    oDialog.message = message
    oDialog.positiveButtonText = ok
    oDialog.positiveRunnable = onClickAccept
    oDialog.createAcceptDialog()
  }

  private fun setMainObserver() {
    // The second element of the pair carries a command string; a null value or an unknown command
    // does nothing, and the cast assumes the value is a String.
    testTypeMenuViewModel.mainResult.observe(this) { mainResult ->
      val resultValue = mainResult.second
      if (resultValue != null) {
        when (resultValue as String) {
          "SCHEDULECHECK4NEWTESTSNOTIFICATION" -> scheduleCheck4NewTestsNotifications()
          "SCHEDULETAKEATESTNOTIFICATION" -> scheduleTakeATestNotifications()
          "MAIN_HAVETOLOGOFFUSER" -> logoffUserWithAlert()
          else -> { }
        }
      }
    }
  }

  private fun scheduleTakeATestNotifications() {
    TMNotification.scheduleAlarm(this, null, TestMeNotification.TAKEATEST)
  }

  private fun scheduleCheck4NewTestsNotifications() {
    TMNotification.scheduleAlarm(this, null, TestMeNotification.CHECK4NEWTESTS)
  }

  private fun checkIfAppWasUpdated() {
    val appVersionCode = getAppVersion()
    // The stored value is overwritten only by a larger version number, so it never decreases; a
    // name leaving characters other than digits after dot removal would make toInt throw.
    val appVersionStored = TMPreferences.getPrefs().getString(APPVERSION.key, "6000000")

    if (appVersionStored != null) {
      if (appVersionCode.toInt() > appVersionStored.toInt()) {

        TMPreferences
          .getPrefs()
          .edit()
          .putString(APPVERSION.key, appVersionCode)
          .apply()

      }
    }

  }

  // Function which returns the version name
  // of the application without dots
  private fun getAppVersion(): String {
    // For a version name of 6.1.31848 this returns 6131848.
    return packageManager.getPackageInfoCompat(packageName, 0).versionName.replace(".", "")
  }

  private fun rateMyApp() {
    // AppRate counts launches through monitor and shows its dialog only once the install-day and
    // launch-count thresholds set here are met, with a one-day remind interval for the later
    // button.
    AppRate.with(this)
      .setInstallDays(8)
      .setLaunchTimes(8)
      .setRemindInterval(1)
      .setShowLaterButton(true)
      .setMessage(getStringResourceByResId(R.string.activitymain_ratemyapp_message))
      .setTitle(getStringResourceByResId(R.string.activitymain_ratemyapp_title))
      .setDebug(false)
      .setOnClickButtonListener { } // callback listener.

      .monitor() // Monitors the app launch times.

    // Shows the rate dialog if the specified criteria is met
    AppRate.showRateDialogIfMeetsConditions(this)
  }

  private fun tipOfTheDay() {
    val showTip = TMPreferences.getPrefs().getBoolean(SHOWTIP.key, true)
    // The in-memory flag is set before showing, so the tip appears at most once while it stays
    // true, and never after the user has turned SHOWTIP off.
    if (showTip && !AppSettings.tipAlreadyShown){
      AppSettings.tipAlreadyShown = true
      showTip()
    }
  }

  private fun showTip() {
    // Local dialog passed into dismissTip, so the checkbox is read from this exact dialog.
    val oDialog = TMDialog()
    val title = getStringResourceByResId(R.string.activitymain_tipoftheday_title)
    val ok = getStringResourceByResId(R.string.textview_explanations_back)

    val onClickAccept = Runnable {
      dismissTip(oDialog)
    }

    oDialog.title = title.uppercase()
    oDialog.message = getTipText()
    oDialog.positiveButtonText = ok
    oDialog.positiveRunnable = onClickAccept
    oDialog.closeOnAccept = true
    oDialog.createTipDialog()
  }

  private fun getTipText(): String {
    val prefs = TMPreferences.getPrefs()
    val tipValues = resources.getStringArray(R.array.tip_values)
    val sizeOfTipValues = tipValues.size

    // A fresh random index is drawn from the pair 0 and size minus one on every call, even when it
    // is then replaced by the stored index.
    var randomNumber = generateRandom(Pair(0, sizeOfTipValues -1))
    val lastTipShownDate = prefs.getString(LASTTIPSHOWNDATE.key, null)
    val timeInSeconds = Instant.now().epochSecond

    // If there is a last tip shown date,
    // let's check if we have to show a new tip
    if (lastTipShownDate != null) {
      val lastTimeShown = prefs.getString(TIPOFTHEDAY.key, null)
      if (lastTimeShown != null) {
        if (passedXTimeAfterADate(lastTipShownDate.toLong(), 5, 1)) {
          saveLastTipShownDate(timeInSeconds)
        }
        else {
          // There still didn't pass 5 days
          randomNumber = lastTimeShown.toInt()
        }
      }
      else {
        // A date without a stored index counts as a first showing, so the date is reset and the
        // random index is used.
        saveLastTipShownDate(timeInSeconds)
      }
    }
    else {
      saveLastTipShownDate(timeInSeconds)
    }

    // The chosen index is written back every time, so the next call within the period finds it.
    prefs.edit()
      .putString(TIPOFTHEDAY.key, randomNumber.toString())
      .apply()

    return tipValues[randomNumber]
  }

  private fun saveLastTipShownDate(timeInSeconds: Long) {
    // Then we save the current date as the last date a tip was shown
    TMPreferences.getPrefs()
      .edit()
      .putString(LASTTIPSHOWNDATE.key, timeInSeconds.toString())
      .apply()
  }

  private fun dismissTip(oDialog: TMDialog) {
    oDialog.dismiss()

    val prefs = TMPreferences.getPrefs()
    // The do-not-show-again checkbox lives in the tip dialog's own layout; when it is checked
    // SHOWTIP becomes false and tipOfTheDay skips the tip on later starts.
    val dialogView = oDialog.findViewById<CheckBox>(R.id.chkDontShowAgain)

    if (dialogView.isChecked) {
      prefs.edit()
        .putBoolean(SHOWTIP.key, false)
        .apply()
    }
  }

  private fun showSynchroAdvice() {
    // A null result from checkAppVersion ends the advice without storing anything.
    val versionSt = checkAppVersion() ?: return
    if (versionSt != "6.1.31848") {
      // The version is stored before either the toast or the dialog, so the advice is offered only
      // once even if the user is offline or never accepts.
      TMPreferences.getPrefs().edit()
        .putString("lastversionrun", "6.1.31848")
        .apply()

      if (!Http.isOnline()) {
        translateAndToast(R.string.general_no_internet, Toast.LENGTH_LONG)
      } else {
        generateSynchroDialog()
      }
    }
  }

  private fun generateSynchroDialog() {
    val title = getStringResourceByResId(R.string.alert_activitysettings_caution)
    val message = getStringResourceByResId(R.string.activitymain_dialog_synchroadvice)
    val textAccept = getStringResourceByResId(R.string.customalert_accept)
    val acceptRunnable = Runnable { synchronizeDatabase() }

    val customDialog = TMDialog()
    customDialog.title = title
    customDialog.message = message
    customDialog.positiveButtonText = textAccept
    customDialog.positiveRunnable = acceptRunnable
    customDialog.closeOnAccept = true

    // The accept dialog is created with false, and accepting runs synchronizeDatabase.
    customDialog.createAcceptDialog(false)
  }

  private fun synchronizeDatabase() {
    // Local databases are dropped first, then the wait dialog is shown while settingsViewModel
    // downloads tests again.
    settingsViewModel.dropLocalDatabases()
    val pleaseWaitMessage = getStringResourceByResId(R.string.testfooter_downloadtests_pleasewait)
    showDialog(pleaseWaitMessage)
    settingsViewModel.downloadTests()
  }

  private fun showVersionNewsDialog() {
    val versionSt = checkAppVersion()
    // Showing this dialog stores nothing; lastversionrun is written only by the button listener in
    // showFlatDialog.
    if (versionSt != "6.1.31848") {
      val title = getStringResourceByResId(R.string.activitymain_newsdialog_title)
      val message = getStringResourceByResId(R.string.activitymain_newsdialog_text)
      // trimIndent removes the common leading indentation and blank first and last lines, while
      // the emptiness test still uses the untrimmed text.
      val correctedMessage = message.trimIndent()

      if (message.isNotEmpty()) showFlatDialog(title, correctedMessage)
    }
  }

  @Suppress("UnusedPrivateMember")
  private fun showBetaVersionNewsDialog() {
    val title = getStringResourceByResId(R.string.alert_title_information)
    val message = getStringResourceByResId(R.string.activitymain_betadialog_text)
    val correctedMessage = message.replace("\n\n ".toRegex(), "\n\n")

    if (message.isNotEmpty()) {
      showFlatDialog(title, correctedMessage)
    }
  }

  private fun showFlatDialog(title: String, message: String) {
    try {
      val prefs = TMPreferences.getPrefs()
      // Removes the single space that follows a blank line, so "A\n\n B" becomes "A\n\nB".
      val subtitle = message.replace("\n\n ".toRegex(), "\n\n")

      // The dialog background and button text use the app color, while the title, subtitle and
      // button fill use the main layout background color.
      val buttonColor = AppSettings.appColor
      val buttonTextColor = AppSettings
        .props
        .appearance
        .colors
        .mainLayoutBackgroundColor

      val aceptar = getStringResourceByResId(R.string.alert_activitysettings_ok)

      val oFlatDialog = FlatDialog(this)
      oFlatDialog
        .setTitle(title)
        .setSubtitle(subtitle)
        .setTitleColor(Color.parseColor(buttonTextColor))
        .setSubtitleColor(Color.parseColor(buttonTextColor))
        .setBackgroundColor(Color.parseColor(buttonColor))
        .setFirstButtonText(aceptar)
        .setFirstButtonTextColor(Color.parseColor(buttonColor))
        .setFirstButtonColor(Color.parseColor(buttonTextColor))
        .withFirstButtonListner {
          // Pressing the button records 6.1.31848 as lastversionrun before closing the dialog.
          prefs.edit()
            .putString("lastversionrun", "6.1.31848")
            .apply()
          oFlatDialog.dismiss()
        }
        .show()
    } catch (ex: Exception) {
      // Color.parseColor throws on a color string it cannot parse; that is caught here, so the
      // dialog is simply not shown.
      logException(ex)
    }
  }

  private fun showDialog(strMessage: String) {
    dialog.setMessage(strMessage)
    dialog.show()
  }

  private fun showUsersNotificationDialog() {
    val versionSt = checkAppVersion()
    if (versionSt != "6.1.31848") {
      val title = getStringResourceByResId(R.string.activitytesttypemenu_dialognotests_title)
      val dialogMessage = getStringResourceByResId(R.string.activitymain_usersnotification_infoaboutaitests)
      val userSession = TMSession().userSession
      // The session alias replaces the {user} placeholder after the message is trimmed.
      val message = dialogMessage.trimIndent().replace("{user}", userSession.alias)

      if (dialogMessage.isNotEmpty()) showFlatDialog(title, message)
    }
  }

  private fun showNoTestsDialog() {
    val title = getStringResourceByResId(R.string.activitytesttypemenu_dialognotests_title)
    val message = getStringResourceByResId(R.string.activitytesttypemenu_dialognotests_text)
    val textAccept = getStringResourceByResId(R.string.activitytest_alert_endtest_ok)
    val textCancel = getStringResourceByResId(R.string.activitytest_alert_endtest_cancel)

    val onClickAccept = Runnable {
      oDialog.dismiss()

      // Set before the download so a later startActivity skips check4NewTests; cancelling does
      // nothing and leaves the menu empty.
      AppSettings.foregroundSynchroDone = true
      downloadTests()
    }

    val onClickCancel = Runnable {

    }

    // Stored in the field so the accept runnable, which runs later, can dismiss this dialog.
    oDialog = TMDialog()
    oDialog.title = title
    oDialog.message = message
    oDialog.positiveButtonText = textAccept
    oDialog.negativeButtonText = textCancel
    oDialog.positiveRunnable = onClickAccept
    oDialog.negativeRunnable = onClickCancel
    oDialog.createYesNoDialog()
  }

  private fun createButtons() {
    val service = testTypeService

    // Names are compared in upper case, so any casing of listening is removed; for example Reading
    // and Listening leave only Reading, and a null list stays null.
    val oTestTypes = service.getTestTypes(languageId)
      ?.filter { it.testTypeName.uppercase() != "LISTENING" }
      ?.toMutableList()

    // Both a null list and an empty list after filtering lead to the download offer instead of
    // buttons.
    if (oTestTypes.isNullOrEmpty()){
      showNoTestsDialog()
    }
    else {
      createRecyclerView(oTestTypes)
    }
  }

  private fun createRecyclerView(testTypes:MutableList<TestTypeDTO>) {
    val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    val recyclerView = RecyclerView(this).apply {
      layoutParams = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.MATCH_PARENT
      )
    }

    // A new RecyclerView is added on every call, which is why refreshScreen removes all views
    // first.
    binding.llvTestTypeMenu.addView(recyclerView)
    recyclerView.layoutManager = linearLayoutManager

    val padding = dp2px(40)
    val marginTopButton = marginTop4ButtonsScreen
    val marginBottomButton = marginBottom4ButtonsScreen
    val sizeOfTestTypes = testTypes.size

    // The height is computed from the number of test types, the screen margins and 40dp of
    // padding, so every button fits on one screen.
    val buttonHeight = getButtonsHeight2FitScreen(
      sizeOfTestTypes,
      marginTopButton,
      padding,
      marginBottomButton
    )

    // The dark-mode flag is passed into the adapter along with the list and the computed height.
    recyclerView.adapter = RVAdapterTestTypes(testTypes, buttonHeight, BaseActivity.isDarkMode(this))
  }

  override fun downloadTestsFinished(processResult: String) {
    // The base class handles the download result first, then the button list is rebuilt.
    super.downloadTestsFinished(processResult)
    refreshScreen()
  }

  private fun refreshScreen() {
    // View changes must run on the UI thread; runOnUiThread runs the block at once if already
    // there and posts it otherwise.
    runOnUiThread {
      binding.llvTestTypeMenu.removeAllViews()
      createButtons()
    }
  }
}
