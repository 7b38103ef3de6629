/*
 * Shows and runs the app's settings screen. The activity wraps its base context, registers itself
 * as AppSettings.context, builds a shared progress dialog and swaps a SettingsFragment into its
 * content view; the fragment inflates the preference XML and attaches a listener to each entry.
 * Plain switches and lists are stored by the preference library whenever their change listener
 * returns true. Dark mode, language, re-sync, record wiping and account removal go through a
 * TMDialog confirmation whose positive runnable picks the action by preference key. Network work
 * is started on SettingsViewModel, and its answers come back as (payload, tag) pairs on
 * settingsResult, which a single observer routes to the matching completion method.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreference
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale.getStringResourceByResId
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.idownloadtests.IDownloadTestsProcess
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.createSpotsWaitDialog
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity.setStatusBarColor
import com.quadevio.toeflsatactexamprep.extensions.ExtSound.playButtonSound
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.shared.MyContextWrapper
import com.quadevio.toeflsatactexamprep.ui.activities.shared.WaitingDialog
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.KnowMyLevelViewModel
import com.quadevio.toeflsatactexamprep.ui.component.notification.TMNotification
import com.quadevio.toeflsatactexamprep.ui.component.view.TMDialog
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.Locale
import com.quadevio.toeflsatactexamprep.common.app.Enum.TestMeNotification

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity(), IDownloadTestsProcess {

    /**
     * The base context is wrapped here, before onCreate, so every resource lookup made by this
     * activity goes through the context returned by MyContextWrapper.wrap.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MyContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first because checkDarkMode, the fragment's sounds and dialogs, and restartApp all
        // read AppSettings.context, which must point at this activity by then.
        setClassVariables()
        addPreferencesFromResource()
        createActionBar()
        checkDarkMode()

        try {
            val clazz = Class.forName("dalvik.system.CloseGuard")
            val method = clazz.getMethod("setEnabled", Boolean::class.javaPrimitiveType)
            method.invoke(null, true)
        } catch (e: ReflectiveOperationException) {
            // debug-only diagnostic; ignored when the platform does not provide it
        }
    }

    /**
     * Chooses the theme from isDarkMode on AppSettings.context: false gives PreferenceTheme and
     * true gives PreferenceScreenDark.
     */
    private fun checkDarkMode() {
        setTheme(
            when (isDarkMode(AppSettings.context)) {
                false -> R.style.PreferenceTheme
                true -> R.style.PreferenceScreenDark
            }
        )
    }

    /**
     * The progress dialog built here is the one the fragment shows and dismisses through its
     * dialog getter, so both share a single instance.
     */
    override fun setClassVariables() {
        AppSettings.context = this

        // Progress dialog
        dialog = createSpotsWaitDialog(this, R.style.CustomSpotsDialogLight)
    }

    override fun createActionBar() {
        // Passes an empty title and two true flags to the base action bar setup, then colours the
        // status bar.
        super.createActionBar("", true, true)
        setStatusBarColor()
    }

    override fun setActivityBackground() {
        super.setActivityBackGround(findViewById(android.R.id.content))
    }

    /**
     * Puts a new SettingsFragment into android.R.id.content on every onCreate, so the activity
     * never depends on a fragment restored from saved state.
     */
    private fun addPreferencesFromResource() {
        supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, SettingsFragment())
            .commit()
    }

    /**
     * Builds the preference list and owns every listener on it. It must be hosted by
     * SettingsActivity, because the dialog and tmSession getters cast the host to that class.
     * Results of server work arrive only through setSettingsObserver, never as return values.
     */
    @AndroidEntryPoint
    class SettingsFragment : Hilt_SettingsActivity_SettingsFragment(), SharedPreferences.OnSharedPreferenceChangeListener {
        // Taken from the host activity, so that the fragment can be re-created after a rotation
        private lateinit var activity: Activity
        /**
         * Resolved through the host on every access, so the fragment and the activity always use
         * the same progress dialog; with any other host the cast throws ClassCastException.
         */
        private val dialog: AlertDialog get() = (activity as SettingsActivity).dialog
        /**
         * Used for logout after the account has been removed; the password and alias checks create
         * their own TMSession instead.
         */
        private val tmSession: TMSession get() = (activity as SettingsActivity).tmSession
        /**
         * Replaced by each showConfirmDialog call, so only the most recent confirmation can be
         * reached later, for example by showNotOnline.
         */
        private lateinit var confirmDialog: TMDialog
        /**
         * Set only by showChangeMyPasswordDialog; validateChangeMyPasswordFields and
         * showAcceptDialog read it, so they must run after that dialog has been built.
         */
        private lateinit var passwordDialog: TMDialog
        private lateinit var knowMyLevelViewModel: KnowMyLevelViewModel
        private lateinit var settingsViewModel: SettingsViewModel

        /**
         * Holds the list value seen before the latest click or change; the change listener
         * compares it with the proposed value to skip summary updates and dialogs when the choice
         * did not change.
         */
        private var lpOldValue = ""

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // The super view holds the preference list; its background comes from BaseActivity's
            // colour string through Color.parseColor, which throws on a string it cannot parse.
            val view = super.onCreateView(inflater, container, savedInstanceState)
            view?.setBackgroundColor(Color.parseColor(BaseActivity.getActivityBackgroundColor(AppSettings.context)))

            return view
        }

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // Kept so that toasts, dialogs and the host getters can reach the activity; the cast
            // requires an Activity context.
            activity = context as Activity
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            // super.onCreate runs onCreatePreferences and inflates the XML, so it must come before
            // loadPreferences, whose findPreference calls need that hierarchy.
            super.onCreate(savedInstanceState)

            setClassVariables()

            // Comes after setClassVariables because it subscribes to settingsViewModel, a lateinit
            // property created there.
            setSettingsObserver()

            loadPreferences()

            // onSharedPreferenceChanged has an empty body, so this registration adds no behaviour
            // of its own.
            preferenceScreen.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
        }

        private fun setClassVariables() {
            // ViewModelProvider(this) scopes both view models to this fragment rather than to the
            // activity.
            settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
            knowMyLevelViewModel = ViewModelProvider(this)[KnowMyLevelViewModel::class.java]
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.preferences)
        }

        /**
         * Every setter below looks up its key with findPreference and !!, so each of these keys
         * must exist in R.xml.preferences, or creating the fragment fails with a
         * NullPointerException.
         */
        private fun loadPreferences() {
            //language
            setLangPref()

            //test time
            setTestTimePref()

            //dark mode
            setDarkModePref()

            //welcome screen
            setWelcomeScreenPref()

            //tip of the day
            setTipOfTheDayPref()

            //button sound
            setButtonSoundPref()

            //page flip sound
            setFlipSoundPref()

            //end test sound
            setEndTestSoundPref()

            //font size
            setFontSizePref()

            //take test reminder pref
            setTakeTestReminderPref()

            //remove my account
            setRemoveMyAccountPref()

            //wipe my records
            setWipeMyRecordsPref()

            //re-sync all data
            setResyncDataPref()

            //current user
            setCurrentLoggedUserPref()

            //change password
            setChangePasswordPref()

            //shuffle questions
            setShuffleQuestionsPref()

            //take test random notifications
            setTakeTestRandomNotificationsPref()

            //check for new tests
            setCheckForNewTestsPref()

            //reading mode - voice EN
            setVoicePrefEn()

            //reading mode - voice ES
            setVoicePrefEs()

            //records to show
            setRecordsToShowPref()
        }

        private fun setRecordsToShowPref() {
            // The summary shows the current entry label; the click listener records the old value
            // and the change listener refreshes this summary from the chosen entry.
            val prefListRecordsToShow = findPreference<ListPreference>(TMSettings.RECORDSTOSHOW.key)!!

            setOnListPreferenceClickListener(prefListRecordsToShow)

            setOnListPreferenceChangeListener(prefListRecordsToShow)

            prefListRecordsToShow.summary = "${prefListRecordsToShow.entry}"
        }

        private fun setLangPref() {
            // The stored value is overwritten with TMLocale.getLocale(), so the list always opens
            // on the locale currently in use.
            val prefListLanguage = findPreference<ListPreference>(TMSettings.LANGUAGE.key)!!

            setOnListPreferenceClickListener(prefListLanguage)

            setOnListPreferenceChangeListener(prefListLanguage)

            //fill in current locale lang value
            prefListLanguage.value = TMLocale.getLocale()
        }

        private fun setTestTimePref() {
            val prefListTestTime = findPreference<ListPreference>(TMSettings.TESTTIME.key)!!

            // Set once from the current entry; after each change the listener rewrites it with any
            // percent signs doubled.
            prefListTestTime.summary = "${prefListTestTime.entry}"

            setOnListPreferenceClickListener(prefListTestTime)

            setOnListPreferenceChangeListener(prefListTestTime)
        }

        private fun setDarkModePref() {
            // Only the change listener is attached; the new state is stored by savePreference
            // after confirmation, never by the library.
            val prefListDarkMode = findPreference<SwitchPreference>(TMSettings.DARKMODE.key)!!

            setOnSwitchPreferenceChangeListener(prefListDarkMode)
        }

        /**
         * Removes the dark mode switch from "pref_category_aspect" and then removes that whole
         * category from "preference_screen"; each step does nothing when its lookup returns null.
         */
        private fun hideDarkModePref(prefListDarkMode: SwitchPreference) {
            run {
                val cat = findPreference<PreferenceCategory>("pref_category_aspect")

                cat?.removePreference(prefListDarkMode)
            }

            run {
                val scn = findPreference<PreferenceScreen>("preference_screen")

                val cat = findPreference<PreferenceCategory>("pref_category_aspect")

                if (cat != null && scn != null) {
                    scn.removePreference(cat)
                }
            }
        }

        private fun setWelcomeScreenPref() {
            val prefListWelcomeScreen = findPreference<SwitchPreference>(TMSettings.WELCOMESCREEN.key)!!
            // Read from TMPreferences with a default of true, so a missing key shows the welcome
            // screen switch as on.
            prefListWelcomeScreen.isChecked = TMPreferences.getPrefs().getBoolean(TMSettings.WELCOMESCREEN.key, true)

            setOnSwitchPreferenceChangeListener(prefListWelcomeScreen)
        }

        private fun setTipOfTheDayPref() {
            val tipOfTheDayElement = findPreference<SwitchPreference>(TMSettings.SHOWTIP.key)!!
            // Same default-true read for the tip of the day, from the same store the change
            // listener writes to.
            tipOfTheDayElement.isChecked = TMPreferences.getPrefs().getBoolean(TMSettings.SHOWTIP.key, true)

            setOnSwitchPreferenceChangeListener(tipOfTheDayElement)
        }

        private fun setButtonSoundPref() {
            val buttonSoundElement = findPreference<SwitchPreference>(TMSettings.BUTTONSOUND.key)!!

            setOnSwitchPreferenceChangeListener(buttonSoundElement)
        }

        private fun setFlipSoundPref() {
            val flipSoundElement = findPreference<SwitchPreference>(TMSettings.PAGEFLIPSOUND.key)!!

            setOnSwitchPreferenceChangeListener(flipSoundElement)
        }

        private fun setEndTestSoundPref() {
            val endTestSoundElement = findPreference<SwitchPreference>(TMSettings.ENDTESTSOUND.key)!!

            setOnSwitchPreferenceChangeListener(endTestSoundElement)
        }

        private fun setFontSizePref() {
            val prefListFontSize = findPreference<ListPreference>(TMSettings.FONTSIZE.key)!!

            // The summary can be run through String.format with the entry, so a literal percent
            // sign is doubled: an entry "120%" becomes "120%%" and is shown as "120%".
            prefListFontSize.summary = "${prefListFontSize.entry}".replace("%", "%%")

            setOnListPreferenceClickListener(prefListFontSize)

            setOnListPreferenceChangeListener(prefListFontSize)
        }

        private fun setTakeTestReminderPref() {
            // A change to this list stores the new value at once and reschedules both alarm types
            // in the change listener.
            val prefListTakeTestReminder = findPreference<ListPreference>(TMSettings.NOTIFICATIONS_INTERVAL.key)!!

            prefListTakeTestReminder.summary = "${prefListTakeTestReminder.entry}"

            setOnListPreferenceClickListener(prefListTakeTestReminder)

            setOnListPreferenceChangeListener(prefListTakeTestReminder)
        }

        private fun setFontPref() {
            // In the change listener a FONT change restarts the app at once, with no confirmation
            // dialog.
            val prefListFont = findPreference<ListPreference>(TMSettings.FONT.key)!!

            setOnListPreferenceClickListener(prefListFont)

            setOnListPreferenceChangeListener(prefListFont)
        }

        private fun setRemoveMyAccountPref() {
            // A click on this row does not open a dialog itself; it calls
            // settingsViewModel.deleteUser, and the reply reaches setSettingsObserver.
            val prefPreventAlertsMessages = findPreference<Preference>(TMSettings.REMOVEMYACCOUNT.key)!!

            setOnPreferenceClickListener(prefPreventAlertsMessages)
        }

        private fun setWipeMyRecordsPref() {
            // A click opens the wipe confirmation directly, without asking the view model first.
            val prefPreventAlertsMessages = findPreference<Preference>(TMSettings.WIPEMYRECORDS.key)!!

            setOnPreferenceClickListener(prefPreventAlertsMessages)
        }

        private fun setResyncDataPref() {
            val prefResyncAllData = findPreference<Preference>(TMSettings.RESYNCALLDATA.key)!!

            setOnPreferenceClickListener(prefResyncAllData)
        }

        private fun setCurrentLoggedUserPref() {
            val prefCurrentLoggedUser = findPreference<Preference>(TMSettings.LOGGEDINAS.key)!!

            // The alias comes from a freshly created TMSession, not from the host's tmSession.
            val alias: String = TMSession().userSession.alias

            // Appends a space and the alias to the title from the XML, so a title "Logged in as"
            // with alias "user1" becomes "Logged in as user1".
            prefCurrentLoggedUser.title = "${prefCurrentLoggedUser.title} $alias"
        }

        private fun setChangePasswordPref() {
            val prefChangeMyPassword = findPreference<Preference>(TMSettings.CHANGEMYPASSWORD.key)!!

            setOnPreferenceClickListener(prefChangeMyPassword)
        }

        private fun setShuffleQuestionsPref() {
            val shuffleQuestionsElement = findPreference<SwitchPreference>(TMSettings.SHUFFLEQUESTIONS.key)!!

            setOnSwitchPreferenceChangeListener(shuffleQuestionsElement)
        }

        private fun setLoopiePref() {
            // Uses the shared switch listener, which returns true for this key, so the library
            // stores the toggle with no further action.
            val loopieElement = findPreference<SwitchPreference>(TMSettings.LOOPIE.key)!!

            setOnSwitchPreferenceChangeListener(loopieElement)
        }

        private fun setTakeTestRandomNotificationsPref() {
            val takeTestRandomNotificationsElement = findPreference<SwitchPreference>(TMSettings.NOTIFICATIONS_RANDOMNOTIFICATIONS.key)!!

            setOnSwitchPreferenceChangeListener(takeTestRandomNotificationsElement)
        }

        private fun setVideoRecommendationsPref() {
            // Uses the shared switch listener, which returns true for this key, so the library
            // stores the new state.
            val videoRecommendationsElement = findPreference<SwitchPreference>(TMSettings.VIDEORECOMMENDATIONS.key)!!

            setOnSwitchPreferenceChangeListener(videoRecommendationsElement)
        }

        private fun setCheckForNewTestsPref() {
            val checkForNewTestsElement = findPreference<SwitchPreference>(TMSettings.NOTIFICATIONS_NOTIFYOFNEWTESTS.key)!!

            setOnSwitchPreferenceChangeListener(checkForNewTestsElement)
        }

        private fun setVoicePrefEn() {
            val voicePrefEn = findPreference<ListPreference>(TMSettings.VOICE_EN.key)!!

            // Pairs each entry with its index and keeps those whose string form, which is
            // IndexedValue.toString and so contains the entry text, includes the stored value,
            // ignoring case with Locale.ROOT. For example, stored "alpha" and entries ["Beta",
            // "Alpha voice"] keep only index 1.
            val indexNameLookup = voicePrefEn.entries.withIndex()
                .filter { it.toString().lowercase(Locale.ROOT).contains(voicePrefEn.value.lowercase(Locale.ROOT)) }.map { (i, name) -> Pair(i, name) }
            // When at least one entry matches, the first match becomes the selected index and its
            // text the summary; with no match the value and summary stay as loaded.
            if (indexNameLookup.any()) {
                voicePrefEn.setValueIndex(indexNameLookup[0].first)
                voicePrefEn.summary = indexNameLookup[0].second.toString()
            }

            setOnListPreferenceClickListener(voicePrefEn)

            setOnListPreferenceChangeListener(voicePrefEn)
        }

        private fun setVoicePrefEs() {
            val voicePrefEs = findPreference<ListPreference>(TMSettings.VOICE_ES.key)!!

            // Same case-insensitive lookup as for the English voice, applied to the Spanish voice
            // list.
            val indexNameLookup = voicePrefEs.entries.withIndex()
                .filter { it.toString().lowercase(Locale.ROOT).contains(voicePrefEs.value.lowercase(Locale.ROOT)) }.map { (i, name) -> Pair(i, name) }
            if(indexNameLookup.any()) {
                voicePrefEs.setValueIndex(indexNameLookup[0].first)
                voicePrefEs.summary = indexNameLookup[0].second.toString()
            }

            setOnListPreferenceClickListener(voicePrefEs)

            setOnListPreferenceChangeListener(voicePrefEs)
        }

        @Suppress("SENSELESS_COMPARISON")
        private fun setOnSwitchPreferenceChangeListener(preference: SwitchPreference) {
            // Inside the listener newValue is the proposed state while isChecked still holds the
            // old one, so newValue != checked means a real toggle. The Boolean returned at the end
            // decides whether the library stores the new state.
            preference.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _: Preference, newValue: Any ->
                    val checked: Boolean = preference.isChecked

                    when (preference.key) {
                        TMSettings.DARKMODE.key -> {
                            if (newValue != checked) {
                                // Dark mode reuses the restart question string and passes the
                                // proposed state to the dialog, which saves it only on acceptance.
                                val strAlert: String = getStringResourceByResId(R.string.alert_activitysettings_restartapp_question_language)

                                showConfirmDialog(TMSettings.DARKMODE.key, strAlert, newValue)
                            }
                        }
                        TMSettings.WELCOMESCREEN.key ->
                            if (newValue != checked) {
                                // Also written through TMPreferences, the store
                                // setWelcomeScreenPref reads when the screen is built.
                                TMPreferences.getPrefs().edit().putBoolean(TMSettings.WELCOMESCREEN.key, newValue as Boolean).apply()
                            }
                        TMSettings.SHOWTIP.key ->
                            if (newValue != checked) {
                                // Written through TMPreferences, the store setTipOfTheDayPref
                                // reads on load.
                                TMPreferences.getPrefs().edit().putBoolean(TMSettings.SHOWTIP.key, newValue as Boolean).apply()
                            }
                    }
                    // dark mode is stored only when the confirmation dialog is accepted
                    preference.key != TMSettings.DARKMODE.key
                }
        }

        private fun setOnListPreferenceChangeListener(listPreference: ListPreference) {
            // Looks up the new value's index in the entry values and shows the matching entry
            // label as the summary. The listener returns true for every key, so the library stores
            // the new value even for keys that only show a confirmation, such as language.
            listPreference.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { preference: Preference, newValue: Any ->
                    val newStringValue = newValue.toString()
                    val index = (preference as ListPreference).findIndexOfValue(newStringValue)
                    val arrayEntries = preference.entries

                    // Refreshed from the stored value, which the library has not yet replaced
                    // while this listener runs.
                    lpOldValue = preference.value
                    when (preference.key) {
                        // Restarts right away; the returned true still stores the new font value.
                        TMSettings.FONT.key -> restartApp()
                        // These keys only refresh the summary, with percent signs doubled for
                        // String.format.
                        TMSettings.TESTTIME.key,
                        TMSettings.FONTSIZE.key,
                        TMSettings.PAGEFLIPSOUND.key,
                        TMSettings.ENDTESTSOUND.key,
                        TMSettings.RECORDSTOSHOW.key,
                        TMSettings.BUTTONSANIMATIONTYPE.key ->
                            preference.summary = arrayEntries[index].toString().replace("%", "%%")
                        TMSettings.NOTIFICATIONS_INTERVAL.key -> {
                            // The summary changes only when the value really changed, but storing
                            // the value and resetting both alarms happen on every change.
                            if (lpOldValue != newValue) {
                                preference.setSummary(arrayEntries[index].toString().replace("%", "%%"))
                            }
                            // stored first: the reminders are scheduled with the stored interval
                            preference.value = newStringValue
                            // Each resetAlarm cancels the current alarm of its type and then
                            // schedules it again, now using the stored interval.
                            resetAlarm(TestMeNotification.CHECK4NEWTESTS)
                            resetAlarm(TestMeNotification.TAKEATEST)
                        }
                        TMSettings.LANGUAGE.key -> {
                            // Asks only when the language actually changed; accepting restarts the
                            // app, and cancelling leaves the new value stored because the listener
                            // returns true.
                            if (lpOldValue != newValue) {
                                val strAlert =
                                    getStringResourceByResId(R.string.alert_activitysettings_restartapp_question_language)

                                showConfirmDialog(TMSettings.LANGUAGE.key, strAlert, newValue)
                            }
                        }
                        TMSettings.VOICE_EN.key -> {
                            if (lpOldValue != newValue) {
                                // Voice summaries use the plain entry text, with no percent
                                // doubling.
                                val sss = arrayEntries[index].toString()
                                preference.setSummary(sss)
                            }
                        }
                        TMSettings.VOICE_ES.key -> {
                            if (lpOldValue != newValue) {
                                val sss = arrayEntries[index].toString()
                                preference.setSummary(sss)
                            }
                        }
                    }
                    true
                }
        }

        private fun setOnPreferenceClickListener(preventAlerts: Preference) {
            // Each action row plays the button sound and then dispatches on its key; returning
            // true marks the click as handled.
            preventAlerts.onPreferenceClickListener =
                Preference.OnPreferenceClickListener { preference: Preference ->
                    playButtonSound(AppSettings.context)

                    when (preference.key) {
                        TMSettings.CHANGEMYPASSWORD.key -> showChangeMyPasswordDialog()
                        TMSettings.WIPEMYRECORDS.key -> confirmWipeMyRecords()
                        // Starts the account removal chain: the view model answers with
                        // DELETEUSER_DODELETE, DELETEUSER_DELETEKO or DELETEUSER_NOTONLINE through
                        // the observer.
                        TMSettings.REMOVEMYACCOUNT.key -> settingsViewModel.deleteUser()
                        TMSettings.RESYNCALLDATA.key -> {
                            val message: String = getStringResourceByResId(R.string.activitypreferences_resyncalldata_dialogtext)

                            // Re-sync needs no value, so null is passed as the new preference
                            // value.
                            showConfirmDialog(TMSettings.RESYNCALLDATA.key, message, null)
                        }
                    }
                    true
                }
        }

        private fun setOnListPreferenceClickListener(prefListLanguage: ListPreference) {
            // Records the value at click time, before the list dialog opens, so the change
            // listener can compare it with the choice that follows.
            prefListLanguage.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    lpOldValue = prefListLanguage.value

                    playButtonSound(AppSettings.context)

                    true
                }
        }

        private fun resetAlarm(notificationType: Int) {
            // Cancels the current alarm of this type before scheduling a fresh one, so
            // rescheduling starts from a cancelled alarm.
            TMNotification.cancelAlarm(notificationType)

            TMNotification.scheduleAlarm(AppSettings.context, null, notificationType)
        }

        private fun showChangeMyPasswordDialog() {
            val acceptButton: String = getStringResourceByResId(R.string.customalert_accept)
            val dialogTitle: String = getStringResourceByResId(R.string.activitypreferences_changemypassword_dialogtitle)

            // The accept button runs the field validation, which reads the three password fields
            // from passwordDialog.
            val actionPositiveButton = Runnable {
                validateChangeMyPasswordFields()
            }

            passwordDialog = TMDialog()
            passwordDialog.title = dialogTitle
            passwordDialog.positiveButtonText = acceptButton
            passwordDialog.positiveRunnable = actionPositiveButton

            passwordDialog.createChangePasswordDialog()
        }

        /**
         * Builds a yes/no dialog whose accept action is chosen by pref; newPrefValue is used only
         * for dark mode, and there it must be a Boolean.
         */
        private fun showConfirmDialog(pref: String, message: String, newPrefValue: Any?) {

            // WaitingDialog gets only a weak reference to the current context, so it does not keep
            // that activity alive.
            WaitingDialog.context = WeakReference(AppSettings.context)

            val caution:String = getStringResourceByResId(R.string.alert_activitysettings_caution)
            val yes:String = getStringResourceByResId(R.string.activitytest_alert_endtest_ok)
            val no:String = getStringResourceByResId(R.string.alert_activitysettings_cancel)

            val actionPositiveButton = Runnable {
                // Account removal needs two accepted dialogs: REMOVEMYACCOUNT opens the second
                // confirmation with key REMOVEMYACCOUNT2NDCONFIRM, and only its acceptance calls
                // doDelete.
                when (pref) {
                    TMSettings.LANGUAGE.key -> {
                        restartApp()
                    }
                    TMSettings.DARKMODE.key -> {
                        // Saved before the restart so the relaunched screens read the new dark
                        // mode value; apply updates the in-memory preferences at once.
                        savePreference(TMSettings.DARKMODE.key, newPrefValue)

                        restartApp()
                    }
                    TMSettings.REMOVEMYACCOUNT.key ->
                        secondDeleteConfirm()
                    TMSettings.WIPEMYRECORDS.key ->
                        doWipeMyRecords()
                    TMSettings.RESYNCALLDATA.key ->
                        resyncAllData()
                    TMSettings.REMOVEMYACCOUNT2NDCONFIRM.key ->
                        doDelete()
                }
            }

            // Cancelling changes nothing; any value the library has already stored remains stored.
            val actionNegativeButton = Runnable {
                //do nothing
            }

            confirmDialog = TMDialog()
            confirmDialog.title = caution
            confirmDialog.message = message
            confirmDialog.positiveButtonText = yes
            confirmDialog.negativeButtonText = no
            confirmDialog.positiveRunnable = actionPositiveButton
            confirmDialog.negativeRunnable = actionNegativeButton

            confirmDialog.createYesNoDialog()
        }

        private fun savePreference(prefKey: String, newPrefValue: Any?) {
            // Writes to the default shared preferences; the Boolean cast throws ClassCastException
            // for any other value type, including null.
            val prefs = PreferenceManager.getDefaultSharedPreferences(AppSettings.context)
            val editor = prefs.edit()
            editor.putBoolean(prefKey, newPrefValue as Boolean)
            editor.apply()
        }

        private fun restartApp() {
            // Gets the package's launch intent; NEW_TASK together with CLEAR_TASK clears the
            // current task, this screen included, and starts the app from its launcher activity,
            // and the !! throws if there is no launch intent.
            val mStartActivity = AppSettings.context.packageManager.getLaunchIntentForPackage(AppSettings.context.packageName)
            mStartActivity!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            AppSettings.context.startActivity(mStartActivity)
        }

        private fun showNotOnline() {
            // the confirm dialog may not have been shown yet
            if (::confirmDialog.isInitialized) {
                confirmDialog.cancel()
            }

            // Shown whether or not a confirmation dialog existed.
            ExtActivity.translateAndToast(activity, R.string.general_no_internet, Toast.LENGTH_LONG)
        }

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {

        }

        /**
         * First of the two removal confirmations, reached when the view model sends
         * DELETEUSER_DODELETE.
         */
        private fun confirmRemoveMyAccount() {
            val strAlert: String = getStringResourceByResId(R.string.activitypreferences_alertdeleterecords)

            showConfirmDialog(TMSettings.REMOVEMYACCOUNT.key, strAlert, null)
        }

        private fun confirmWipeMyRecords() {
            val message:String = getStringResourceByResId(R.string.activitypreferences_alertwiperecords)

            showConfirmDialog(TMSettings.WIPEMYRECORDS.key, message, null)
        }

        /**
         * Checks run in a fixed order, and the first failure shows a toast, focuses its field and
         * returns, so only one problem is reported at a time. The new password and its repeat must
         * each be at least 6 characters, so "abc12" (5) is rejected. The online check comes last,
         * after the current password has been verified locally.
         */
        private fun validateChangeMyPasswordFields() {
            val editTextCurrentPassword: EditText = passwordDialog.findViewById(R.id.txtCurrentPassword)
            val currentPassword: String = editTextCurrentPassword.text.toString()

            val editTextNewPassword: EditText = passwordDialog.findViewById(R.id.txtNewPassword)
            val newPassword: String = editTextNewPassword.text.toString()

            val editTextRepeatNewPassword: EditText = passwordDialog.findViewById(R.id.txtRepeatNewPassword)
            val repeatNewPassword: String = editTextRepeatNewPassword.text.toString()

            if (currentPassword.isEmpty()) {
                ExtActivity.translateAndToast(activity,R.string.activitypreferences_changemypassword_emptycurrentpassword, Toast.LENGTH_LONG)
                editTextCurrentPassword.requestFocus()
                return
            }

            if (newPassword.isEmpty()) {
                ExtActivity.translateAndToast(activity,R.string.activitypreferences_changemypassword_emptynewpassword, Toast.LENGTH_LONG)
                editTextNewPassword.requestFocus()
                return
            }

            if (newPassword.length < 6) {
                ExtActivity.translateAndToast(activity, R.string.activityregistration_passwordtooshort, Toast.LENGTH_LONG)
                editTextNewPassword.requestFocus()
                return
            }

            if (repeatNewPassword.isEmpty()) {
                ExtActivity.translateAndToast(activity,R.string.activitypreferences_changemypassword_emptyrepeatnewpassword, Toast.LENGTH_LONG)
                editTextRepeatNewPassword.requestFocus()
                return
            }

            if (repeatNewPassword.length < 6) {
                ExtActivity.translateAndToast(activity, R.string.activityregistration_passwordtooshort, Toast.LENGTH_LONG)
                editTextRepeatNewPassword.requestFocus()
                return
            }

            if (repeatNewPassword != newPassword) {
                ExtActivity.translateAndToast(activity,R.string.activitypreferences_changemypassword_passwordsdoesnotmatch, Toast.LENGTH_LONG)
                editTextRepeatNewPassword.requestFocus()
                return
            }

            //check if current password is correct
            val userPassword: String = TMSession().userSession.password
            // The typed current password is hashed with Cryptography.getSHA1 and compared with the
            // session password, so the session must hold the password in that same hashed form.
            val currentPasswordSHA1: String = Cryptography.getSHA1(currentPassword)

            if (currentPasswordSHA1 != userPassword) {
                ExtActivity.translateAndToast(activity, R.string.activitypreferences_changemypassword_currentpasswordincorrect, Toast.LENGTH_LONG)
                editTextCurrentPassword.requestFocus()
                return
            }

            if (!Http.isOnline()) {
                showNotOnline()
                return
            }

            changeMyPassword(newPassword)
        }

        private fun changeMyPassword(userPassword: String) {
            // The progress dialog stays up until CHANGEPASSWORDDONE reaches changePasswordDone.
            dialog.show()

            settingsViewModel.changeMyPassword(userPassword)
        }

        private fun changePasswordDone(result: String) {
            clearProgressDialog()

            // On "OK" the local copy is updated and the view model answers with UPDATEPASSWORDOK
            // or UPDATEPASSWORDKO; any other result shows the error text followed by a value
            // decrypted from AppSettings props.
            if (result == "OK") {
                settingsViewModel.updateLocalPassword()
            } else {
                showAcceptDialog(getStringResourceByResId(R.string.activitylogin_resetpasswordproblemsupdatinguser) + " " + Cryptography.decrypt(AppSettings.props.email.troppuSliame, AppSettings.cryptoParams()))
            }
        }

        private fun setRememberMeSettingToFalse() {
            // Runs after the local password update succeeded: "rememberMe" is set to false in the
            // default preferences, then the success message is shown.
            val prefs = PreferenceManager.getDefaultSharedPreferences(AppSettings.context)
            val editor = prefs.edit()
            editor.putBoolean("rememberMe", false)
            editor.apply()

            showAcceptDialog(getStringResourceByResId(R.string.activitypreferences_changemypassword_passwordhasbeenchanged))
        }

        private fun showAcceptDialog(strMessage: String) {
            // Dismisses the password dialog first; every caller belongs to the password flow,
            // where that dialog has been built.
            passwordDialog.dismiss()

            val acceptanceDialog = TMDialog()
            acceptanceDialog.showAcceptDialog(strMessage)
        }

        private fun secondDeleteConfirm() {
            val message: String = getStringResourceByResId(R.string.activitysettings_confirmremovinguser)

            showConfirmDialog(TMSettings.REMOVEMYACCOUNT2NDCONFIRM.key, message, null)
        }

        private fun doDelete() {
            // Connectivity is checked when the second confirmation is accepted, not when the row
            // was clicked.
            if (!Http.isOnline()) {
                showNotOnline()
                return
            }

            deleteAWSUser()
        }

        private fun doWipeMyRecords() {
            if (!Http.isOnline()) {
                showNotOnline()
                return
            }

            // The progress dialog stays until WIPERECORDSDONE reaches wipeRecordsDone.
            showDialog(getStringResourceByResId(R.string.activitysettings_wiperecords_wipingrecordstext))

            settingsViewModel.wipeMyAWSRecords()
        }

        private fun deleteAWSUser() {
            // The progress dialog stays until DELETEUSERDONE reaches deleteAWSUserDone.
            showDialog(getStringResourceByResId(R.string.activitysettings_removeuser_removingusertext))

            settingsViewModel.deleteAWSUser()
        }

        private fun deleteAWSUserDone(strResult: String) {
            clearProgressDialog()

            // Only on "OK" is the local user deleted, using the session read before logout, after
            // which the session logs out and the screen closes; any other result only shows an
            // error toast.
            if (strResult == "OK") {
                val userSession = TMSession().userSession

                settingsViewModel.deleteLocalUser(userSession)

                ExtActivity.translateAndToast(activity, R.string.activitypreferences_removemyaccountsuccess, Toast.LENGTH_LONG)

                tmSession.logout(true)

                activity.finish()
            } else {
                ExtActivity.translateAndToast(activity, R.string.activitypreferences_removemyaccounterror, Toast.LENGTH_LONG)
            }
        }

        private fun wipeRecordsDone(strResult: String) {
            clearProgressDialog()

            // Local records and level data are cleared only after the remote wipe reports "OK", so
            // a failed wipe leaves local data in place.
            if (strResult == "OK") {
                settingsViewModel.wipeMyLocalRecords()

                knowMyLevelViewModel.deleteUserDataFromPreferences()

                ExtActivity.translateAndToast(activity, R.string.activitypreferences_wipemyrecordssuccess, Toast.LENGTH_LONG)
            } else {
                ExtActivity.translateAndToast(activity, R.string.activitypreferences_wipemyrecordserror, Toast.LENGTH_LONG)
            }
        }

        private fun resyncAllData() {
            // Offline just shows a toast and, unlike showNotOnline, leaves any confirmation dialog
            // alone.
            if (!Http.isOnline()) {
                ExtActivity.translateAndToast(activity, R.string.general_no_internet,Toast.LENGTH_LONG)
            } else {
                // Local databases are dropped before the progress dialog appears and the tests are
                // downloaded again.
                settingsViewModel.dropLocalDatabases()

                showDialog(getStringResourceByResId(R.string.testfooter_downloadtests_pleasewait))

                settingsViewModel.downloadTests()
            }
        }

        private fun showDialog(strMessage: String) {
            // Reuses the host's single progress dialog and only changes its message.
            dialog.setMessage(strMessage)
            dialog.show()
        }

        private fun clearProgressDialog() {
            dialog.dismiss()
        }

        private fun setSettingsObserver() {
            // Each result pairs a payload in first with a tag in second; the tag picks the handler
            // and the payload goes to the completion methods as their result, so "OK" there means
            // success. Tags not listed are ignored.
            val settingsObserver = androidx.lifecycle.Observer<Pair<String, String>> { result ->
                when (result.second) {
                    "UPDATEPASSWORDKO" -> showAcceptDialog(getStringResourceByResId(R.string.activitylogin_resetpasswordproblemsupdatinguser))
                    "UPDATEPASSWORDOK" -> setRememberMeSettingToFalse()
                    "CHANGEPASSWORDDONE" -> changePasswordDone(result.first)
                    "WIPERECORDSDONE" -> wipeRecordsDone(result.first)
                    "WIPERECORDS_DOWIPE" -> this.confirmWipeMyRecords()
                    "DELETEUSER_DODELETE" -> this.confirmRemoveMyAccount()
                    "DELETEUSER_DELETEKO" -> ExtActivity.translateAndToast(activity, R.string.activitysettings_removemyaccount_cannotremoveaccount, Toast.LENGTH_LONG)
                    "DELETEUSER_NOTONLINE" -> this.showNotOnline()
                    "DELETEUSERDONE" -> deleteAWSUserDone(result.first)
                }
            }

            // Observed with the fragment as lifecycle owner, so results are tied to this
            // fragment's lifecycle.
            settingsViewModel.settingsResult.observe(this, settingsObserver)

        }
    }
}
