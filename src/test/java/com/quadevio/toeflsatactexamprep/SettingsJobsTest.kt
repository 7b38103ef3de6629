/*
 * Drives the settings screen and the reminder alarms under Robolectric, starting each case from
 * the app's launcher with a user who is already remembered as logged in. The `@Before` method
 * writes that login state. `home()` then runs the launcher, creates the user and one record in
 * DynamoDB and on the device, and returns the home activity. The settings screen is reached
 * through home's drawer and is cached per test, so each case reaches the same fragment whenever it
 * asks for it. Helpers pick list values as a user would, look up alarms and notifications by
 * request code, and run the services that broadcasts queue, so fired alarms can be followed to the
 * notifications they post.
 */
package com.quadevio.toeflsatactexamprep

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.preference.ListPreference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.dto.RecordDTO
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.repository.aws.AWSRecordRepository
import com.quadevio.toeflsatactexamprep.repository.aws.AWSUserRepository
import com.quadevio.toeflsatactexamprep.services.aws.AWSRecordService
import com.quadevio.toeflsatactexamprep.services.aws.AWSUserService
import com.quadevio.toeflsatactexamprep.services.local.RecordService
import com.quadevio.toeflsatactexamprep.services.local.UserService
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginActivity
import com.quadevio.toeflsatactexamprep.ui.activities.settings.SettingsActivity
import com.quadevio.toeflsatactexamprep.ui.activities.settings.SettingsViewModel
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuActivity
import com.quadevio.toeflsatactexamprep.ui.component.notification.TMNotification
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.UUID

/** The settings screen and its account jobs, and the reminders, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * A getter rather than a stored value, so each access reads the application that Robolectric
     * holds at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A fresh id for each test instance, so the user, email and record this test writes remotely
     * cannot collide with those of other tests or earlier runs.
     */
    private val id = UUID.randomUUID().toString()
    /**
     * The password field is left empty here and set to a hash in `loggedIn`.
     */
    private val user = User(id, "prefs10-$id@testme.example", "", "Prefs10", "")
    /**
     * These are assigned only inside `home()`, so a test must start the app through `home()`
     * before it touches either service.
     */
    private lateinit var awsUsers: AWSUserService
    private lateinit var awsRecords: AWSRecordService

    /** What LoginActivity leaves with "remember me" on, on a later run (first run 6 days ago), for a user of this run's own. */
    @Before
    fun loggedIn() {
        // Stores the SHA-1 hash rather than the plain text; the password tests compare stored
        // values against `getSHA1` results, and `wrongCurrentPasswordChangesNothing` compares
        // against this exact hash.
        user.password = Cryptography.getSHA1("Secret123")
        AppStart.rememberedLogIn(user)
        // The first-run time is stored as epoch seconds in a string: 6 × 86400 = 518400 seconds
        // before now. `commit()` writes it synchronously, so the value is in place before the
        // launcher runs.
        TMPreferences.getPrefs().edit().putString("firstappruntimestamp", (Instant.now().epochSecond - 6 * 86400).toString()).commit()
    }

    /** The app's start up to home; the user (and a record of it) also in DynamoDB and on the device. */
    private fun home(): BaseActivity {
        // The launcher activity only hands off to the next screen; that intent is captured now and
        // opened only after the user rows exist.
        AppStart.open(AppStart.launcherIntent())
        val next = AppStart.nextStarted()!!
        awsUsers = AWSUserService(AWSUserRepository())
        awsRecords = AWSRecordService(AWSRecordRepository())
        // Both the remote and the local create report success with the string "OK"; the user must
        // exist in both places before home opens.
        assertEquals("OK", awsUsers.createUser(TMJson.serializeUser(user, "NONE")))
        assertEquals("OK", UserService().createUser(user))
        val home = AppStart.open(next) as BaseActivity
        // The record's second field is this run's user id, so `getRecords(id)` finds it later; the
        // wipe and remove tests then expect zero records for that id.
        val record = RecordDTO("r-$id", id, "tt-sat", "t-sat-math-01-01", 1717200000L, "1", 60, "tok-$id")
        assertEquals("OK", awsRecords.saveRecords(listOf(record)))
        // The local record service is built on home's own test service, so the record lands in the
        // same local store that the app reads.
        assertEquals("OK", RecordService(home.testService, UserService()).createRecord(record))
        return home
    }

    /**
     * Stays null until the first `settingsOf` call; later calls in the same test reuse this
     * activity, and the alarm checks read its AlarmManager.
     */
    private var settingsActivity: Activity? = null

    /** Drawer of home, row "Settings" (home leaves out its own row; row 0 is the header). */
    private fun settingsOf(home: Activity): PreferenceFragmentCompat {
        // Only the first call clicks the drawer; a second click would start another
        // SettingsActivity that nothing opens.
        if (settingsActivity == null) {
            val drawer = home.findViewById<ListView>(R.id.left_drawer)
            // Position 1 is the first row under the header, which is "Settings", because home
            // omits its own row.
            drawer.performItemClick(drawer, 1, 1)
            settingsActivity = AppStart.open(AppStart.nextStarted()!!)
        }
        // SettingsActivity hosts the preference fragment directly in `android.R.id.content`; the
        // cast fails if anything else is placed there.
        return (settingsActivity as AppCompatActivity).supportFragmentManager.findFragmentById(android.R.id.content) as PreferenceFragmentCompat
    }

    /**
     * The provider is keyed to the fragment's ViewModelStore, so repeated calls return the same
     * `SettingsViewModel` instance for as long as the fragment lives.
     */
    private fun viewModel(screen: PreferenceFragmentCompat) = ViewModelProvider(screen)[SettingsViewModel::class.java]

    /**
     * Acts on whichever dialog was shown last, so it must come right after the click that opens
     * the confirmation.
     */
    private fun answerYes() = AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_yes))

    /** Picks [value] in the list dialog of list preference [key], as a user does. */
    private fun choose(screen: PreferenceFragmentCompat, key: String, value: String) {
        val pref = screen.findPreference<ListPreference>(key)!!
        // The click only queues the preference dialog fragment; the settle lets the transaction
        // run and the AlertDialog appear before it is looked up by the androidx tag.
        pref.performClick()
        AppStart.settle(2)
        val dialog = screen.parentFragmentManager.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") as DialogFragment
        val list = (dialog.dialog as androidx.appcompat.app.AlertDialog).listView
        // `findIndexOfValue` gives -1 for a value that is not among the entry values; the
        // assertion names the key and value instead of clicking row -1.
        val index = pref.findIndexOfValue(value).also { assertTrue("$key lists no $value", it >= 0) }
        // Clicking a row of the list dialog stores that value and dismisses the dialog; the second
        // settle lets the preference change and its listeners finish.
        list.performItemClick(list, index, index.toLong())
        AppStart.settle(2)
    }

    /** The alarm [code] that [context] set (Robolectric keeps one AlarmManager a context). */
    private fun alarm(code: Int, context: Context) = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .lastOrNull { it.operation != null && shadowOf(it.operation).requestCode == code }
    /**
     * Counts whole calendar days from today to the trigger date in the system zone; a trigger at
     * 14:00 tomorrow gives 1, and a trigger seven days out gives 7.
     */
    private fun days(alarm: ShadowAlarmManager.ScheduledAlarm) =
        ChronoUnit.DAYS.between(LocalDate.now(), Instant.ofEpochMilli(alarm.triggerAtTime).atZone(ZoneId.systemDefault()).toLocalDate())
    /**
     * Returns null when no notification with this id has been posted.
     */
    private fun notification(code: Int) = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(code)

    /** Runs the services that broadcasts started, as Android does; returns them. */
    private fun runStartedServices(): List<Service> {
        // Drains Robolectric's queue of started-service intents. Each intent's component class is
        // built, created and given one start command (flags 0, start id 1). Settling after each
        // service lets any services it starts join the queue, and the loop ends when the queue is
        // empty. The list keeps the start order, which the boot test relies on when it
        // destructures the result.
        val services = mutableListOf<Service>()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return services
            @Suppress("UNCHECKED_CAST")
            services.add(Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create().startCommand(0, 1).get())
            AppStart.settle()
        }
    }

    @Test
    fun settingsScreenShowsAndSavesEveryPreference() {
        val home = home()
        val screen = settingsOf(home)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // Assumes every top-level item of the screen is a `PreferenceCategory`, and flattens their
        // children; the cast fails on any uncategorised preference.
        val all = (0 until screen.preferenceScreen.preferenceCount).flatMap { c ->
            (screen.preferenceScreen.getPreference(c) as PreferenceCategory).let { cat -> (0 until cat.preferenceCount).map { cat.getPreference(it) } }
        }
        assertEquals(23, all.size)
        // Every list preference must show its current entry's text as its summary; the key serves
        // as the failure message.
        all.filterIsInstance<ListPreference>().forEach { assertEquals(it.key, it.entry.toString(), it.summary.toString()) }
        assertEquals("Logged in as Prefs10", screen.findPreference<androidx.preference.Preference>("pref_loggedinas")!!.title)

        // Each triple holds the key, the value to pick, and the summary expected after the pick.
        // The check reads the stored string back from default shared preferences as well.
        for ((key, value, summary) in listOf(Triple("pref_testtime", "5", "Long (5 minutes per question)"), Triple("pref_fontsize", "125", "125%"),
                Triple("pref_recordstoshow", "10", "Last 10"), Triple("pref_voice_en", "ryan", "Ryan (UK)"), Triple("pref_voice_es", "manuel", "Manuel (Spain)"))) {
            choose(screen, key, value)
            assertEquals(value, prefs.getString(key, null))
            assertEquals(summary, screen.findPreference<ListPreference>(key)!!.summary.toString())
        }
        for (key in listOf("pref_buttonsound", "pref_pageflipsound", "pref_endtestsound", "pref_shufflequestions", "pref_loopie",
                "pref_randomnotifications", "pref_notifyofnewtests", "pref_videorecommendations", "pref_welcomescreen", "pref_showtip")) {
            val switch = screen.findPreference<SwitchPreference>(key)!!
            // Each switch is clicked once from whatever state it has. Reading with `was` as the
            // default means a key that was never written reads back unchanged and fails.
            val was = switch.isChecked
            switch.performClick()
            assertEquals(key, !was, prefs.getBoolean(key, was))
        }
        assertFalse(TMPreferences.getPrefs().getBoolean("pref_welcomescreen", true))
        assertFalse(TMPreferences.getPrefs().getBoolean("pref_showtip", true))

        // the reminder interval reschedules both reminders, weekly
        choose(screen, "pref_notifications_interval", "4")
        // Interval value "4" gives 7 × 86,400,000 ms = 604,800,000 ms. Both alarms were set
        // through the settings activity's context, so they are looked up on its AlarmManager.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm(9998, settingsActivity!!)!!.interval)
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm(9999, settingsActivity!!)!!.interval)

        // dark mode asks: cancelling keeps it off, yes restarts dark; language asks, then restarts in that language
        screen.findPreference<SwitchPreference>("pref_darkmode")!!.performClick()
        // The first toggle is answered with "no", so the stored flag must still be false; the
        // second toggle is answered with "yes".
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_no))
        assertFalse(prefs.getBoolean("pref_darkmode", false))
        screen.findPreference<SwitchPreference>("pref_darkmode")!!.performClick()
        answerYes()
        assertTrue(prefs.getBoolean("pref_darkmode", false))
        // Masks out the clear-task bit, so other flags on the restart intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, AppStart.nextStarted()!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        choose(screen, "pref_language", "es")
        answerYes()
        val restart = AppStart.nextStarted()!!
        // The language change restarts from the launcher component. The launcher is opened, then
        // the screen it starts, which must be home.
        assertEquals(AppStart.launcherIntent().component, restart.component)
        AppStart.open(restart)
        val restarted = AppStart.open(AppStart.nextStarted()!!)
        assertTrue(restarted is TestTypeMenuActivity)
        assertEquals("es", restarted.resources.configuration.locales[0].language)
        assertTrue(AppStart.visibleTexts(restarted).toString(), AppStart.visibleTexts(restarted).containsAll(listOf("Pruebas", "Usuario")))
        // Dark mode set earlier in this test must survive the restart that the language change
        // caused.
        assertTrue(BaseActivity.isDarkMode(restarted))
    }

    @Test
    fun changeMyPasswordStoresTheNewOneRemotelyAndLocally() {
        // Called without a screen, so the default argument starts the app through `home()`, which
        // also assigns `awsUsers`.
        changePassword("Secret123")
        val newHash = Cryptography.getSHA1("Newer456")
        // The test waits until the change has written `rememberMe` as false, and only then reads
        // the stored passwords.
        AppStart.settleUntil { !PreferenceManager.getDefaultSharedPreferences(app).getBoolean("rememberMe", true) }
        // Parses the JSON that the remote lookup returns through the Moshi adapter for `User`.
        val remote = TMJson.moshi.adapter(User::class.java).fromJson(awsUsers.getUserByEmail(TMJson.serializeUserEmail(user.email)))!!
        assertEquals(newHash, remote.password)
        assertEquals(user.alias, remote.alias)
        assertEquals(newHash, UserService().getUserByEmail(user.email).password)
        // The new hash must reach all three stores: DynamoDB, the local user table and the
        // session.
        assertEquals(newHash, TMSession().userSession.password)
    }

    @Test
    fun wrongCurrentPasswordChangesNothing() {
        // on a settings screen that a rotation re-created
        val rotated = Robolectric.buildActivity(SettingsActivity::class.java, settingsOf(home()).requireActivity().intent).setup().recreate().get()
        changePassword("Wrong123", rotated.supportFragmentManager.findFragmentById(android.R.id.content) as PreferenceFragmentCompat)
        AppStart.settle()
        assertEquals(app.getString(R.string.activitypreferences_changemypassword_currentpasswordincorrect), AppStart.toast())
        // The local password must still equal the hash written in `loggedIn`.
        assertEquals(user.password, UserService().getUserByEmail(user.email).password)
    }

    /**
     * The default argument is evaluated only when no screen is passed;
     * `wrongCurrentPasswordChangesNothing` passes the recreated fragment instead.
     */
    private fun changePassword(current: String, screen: PreferenceFragmentCompat = settingsOf(home())) {
        screen.findPreference<androidx.preference.Preference>("pref_changemypassword")!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.txtCurrentPassword).setText(current)
        // The new password and its repeat match, so only the current password decides the outcome.
        dialog.findViewById<EditText>(R.id.txtNewPassword).setText("Newer456")
        dialog.findViewById<EditText>(R.id.txtRepeatNewPassword).setText("Newer456")
        AppStart.tap(dialog.findViewById(R.id.button_dialog_accept))
    }

    @Test
    fun wipeMyRecordsDeletesThemRemotelyLocallyAndTheCachedLevelData() {
        val screen = settingsOf(home())
        // Seeds the user-data preference so that its removal can be observed after the wipe.
        TMPreferences.getPrefs().edit().putString(TMSession.userDataPref, "{}").commit()
        screen.findPreference<androidx.preference.Preference>("pref_wipemyrecords")!!.performClick()
        answerYes()
        // A null list and an empty list both count as wiped locally.
        AppStart.settleUntil { viewModel(screen).recordService.getRecords(id).isNullOrEmpty() }
        assertEquals(0, awsRecords.getRecords(id)!!.size)
        assertNull(TMPreferences.getPrefs().getString(TMSession.userDataPref, null))
        // Wiping removes records only; the local user row keeps this run's id.
        assertEquals(id, UserService().getUserByEmail(user.email).id)
    }

    @Test
    fun removeMyAccountAfterTwoConfirmationsDeletesTheUserAndLogsOut() {
        val screen = settingsOf(home())
        screen.findPreference<androidx.preference.Preference>("pref_removemyaccount")!!.performClick()
        answerYes()
        // The second confirmation has its own text, which is checked before the final "yes".
        assertEquals(app.getString(R.string.activitysettings_confirmremovinguser), ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.textview_dialog_text).text.toString())
        answerYes()
        AppStart.settleUntil { !TMSession().isUserLoggedIn }
        // After removal the remote lookup returns an empty string.
        assertEquals("", awsUsers.getUserByEmail(TMJson.serializeUserEmail(user.email)))
        assertEquals(0, awsRecords.getRecords(id)!!.size)
        // After removal the local lookup returns a user whose id is "-1".
        assertEquals("-1", UserService().getUserByEmail(user.email).id)
        assertTrue(viewModel(screen).recordService.getRecords(id).isNullOrEmpty())
        assertEquals(LoginActivity::class.java.name, AppStart.nextStarted()!!.component!!.className)
    }

    @Test
    fun removeMyAccountIsRefusedForProtectedOrEmptyEmailAndWhenOffline() {
        val screen = settingsOf(home())
        val remove = screen.findPreference<androidx.preference.Preference>("pref_removemyaccount")!!
        for (email in listOf(AppSettings.protectedEmails[0], "")) {
            // The account check reads the "Email" key of the "Reg" preferences file. Both a
            // protected address and an empty string must be refused.
            app.getSharedPreferences("Reg", 0).edit().putString("Email", email).commit()
            // The number of shown dialogs is taken before the click; an equal count afterwards
            // proves no confirmation opened.
            val dialogs = ShadowDialog.getShownDialogs().size
            remove.performClick()
            AppStart.settle(2)
            assertEquals(app.getString(R.string.activitysettings_removemyaccount_cannotremoveaccount), AppStart.toast())
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        }
        app.getSharedPreferences("Reg", 0).edit().putString("Email", user.email).commit()
        // Offline, the removal stops with the no-internet toast, and the local user keeps its id.
        AppStart.setOnline(false)
        remove.performClick()
        AppStart.settle(2)
        assertEquals(app.getString(R.string.general_no_internet), AppStart.toast())
        assertEquals(id, UserService().getUserByEmail(user.email).id)
    }

    @Test
    fun resyncAllDataDropsTheLocalTestTablesAndDownloadsThemAgain() {
        val home = home()
        val screen = settingsOf(home)
        // The stray test exists only locally, so it can disappear only if the resync drops the
        // local tables.
        val stray = TestDTO().apply { testId = "stray-$id"; testName = "Stray Level 1"; testTypeId = "tt-sat"; active = "1" }
        home.testService.createTest(stray)
        screen.findPreference<androidx.preference.Preference>("pref_resyncalldata")!!.performClick()
        answerYes()
        // The download brings 8 tests; waiting for that count marks the resync as finished.
        AppStart.settleUntil { home.testService.getTests()?.size == 8 }
        assertTrue(home.testService.getTests()!!.none { it.testId == stray.testId })
    }

    @Test
    fun takeATestReminderFromHomeFiresAndNotifies() {
        val home = home()
        val alarm = alarm(9998, home)!!
        // Home schedules the take-a-test alarm (request code 9998) daily, to fire at hour 14.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertEquals(14, Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }[Calendar.HOUR_OF_DAY])
        // Sending the PendingIntent delivers its broadcast. The receiver starts a service, and
        // that service posts notification 9998.
        alarm.operation!!.send()
        AppStart.settle()
        runStartedServices()
        val shown = notification(9998)!!
        // "android.text" is the notification's text extra. Tapping the notification opens
        // TestTypeMenuActivity.
        assertEquals(app.getString(R.string.reminder_newtest), shown.extras.getString("android.text"))
        assertEquals(TestTypeMenuActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun checkForNewTestsReminderFromHomeNotifiesWhenTheDeviceLacksTests() {
        val home = home()
        alarm(9999, home)!!.operation!!.send()
        // The broadcast from alarm 9999 starts its service asynchronously, so the test waits until
        // an intent is queued before draining it.
        AppStart.settleUntil { shadowOf(app).peekNextStartedService() != null }
        runStartedServices()
        assertEquals(app.getString(R.string.reminder_newtestsfound), notification(9999)!!.extras.getString("android.text"))
    }

    @Test
    fun afterBootTheRemindersStartAgainAndTheVideoOneFindsAVideo() {
        val home = home()
        // the test of the user's record, as downloading the tests leaves it
        home.testService.createTest(TestDTO().apply { testId = "t-sat-math-01-01"; testName = "SAT Math Level 1"; testTypeId = "tt-sat"; active = "1" })
        choose(settingsOf(home), "pref_notifications_interval", "1")
        // Cancels all three alarms, so any alarm found afterwards was set by the boot path.
        for (code in listOf(9998, 9999, 9997)) TMNotification.cancelAlarm(code)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppStart.settle()
        // The boot broadcast must start at least two services; the first is treated as the
        // take-a-test service and the second as the video service.
        val (takeTest, watchVideo) = runStartedServices()
        // The video notification (9997) is posted asynchronously, so the test waits for it.
        AppStart.settleUntil { notification(9997) != null }
        val video = notification(9997)!!
        assertEquals(app.getString(R.string.reminder_watchvideo), video.extras.getString("android.text"))
        assertTrue(shadowOf(video.contentIntent).savedIntent.getStringExtra("videourl")!!.startsWith("https://www.youtube.com/watch?v="))
        assertEquals(app.getString(R.string.reminder_newtest), notification(9998)!!.extras.getString("android.text"))
        // and schedule the next ones: tomorrow, for the daily reminder, the take-a-test one at 14:00
        assertEquals(1L, days(alarm(9998, takeTest)!!))
        assertEquals(14, Calendar.getInstance().apply { timeInMillis = alarm(9998, takeTest)!!.triggerAtTime }[Calendar.HOUR_OF_DAY])
        assertEquals(1L, days(alarm(9997, watchVideo)!!))
    }

    /** What a fired take-a-test reminder schedules next, for each interval of the settings list. */
    @Test
    fun nextReminderFollowsTheInterval() {
        home()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // Writes the interval, cancels alarm 9998, and notes the alarm that is visible before
        // scheduling. It then schedules with hour 14 and returns the new alarm, or null when the
        // schedule added none. The identity check (`!==`) tells a new alarm apart from one that
        // was already listed.
        fun next(interval: String): ShadowAlarmManager.ScheduledAlarm? {
            prefs.edit().putString("pref_notifications_interval", interval).commit()
            TMNotification.cancelAlarm(9998)
            val before = alarm(9998, app)
            TMNotification.scheduleTakeTestAlarm(app, arrayOf(interval, "14", "0", "0"), 9998)
            return alarm(9998, app)?.takeIf { it !== before }
        }
        val daily = next("1")!!
        // Daily means the first trigger is tomorrow, with a repeat of 86,400,000 ms.
        assertEquals(1L to AlarmManager.INTERVAL_DAY, days(daily) to daily.interval)
        assertEquals(14, Calendar.getInstance().apply { timeInMillis = daily.triggerAtTime }[Calendar.HOUR_OF_DAY])
        val weekly = next("4")!!
        assertEquals(7L to AlarmManager.INTERVAL_DAY * 7, days(weekly) to weekly.interval)
        // Interval "0" schedules no alarm.
        assertNull(next("0"))
    }
}
