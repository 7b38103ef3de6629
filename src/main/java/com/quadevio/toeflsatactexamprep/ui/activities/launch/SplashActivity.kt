/*
 * Runs first on launch and leaves its results in shared objects for later screens. It stores
 * itself as AppSettings.context, seeds preference defaults, copies resource defaults into
 * PrefDefValues and loads the JSON settings into AppSettings.props. It then calls
 * TMPreferences.setCryptPreferences and applies the first-run preferences. Finally it caches the
 * app color and routes either to the welcome screen or to the target TMSession reports. The order
 * in onCreate matters because the helpers read AppSettings.context and TMPreferences rather than
 * this activity.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.launch

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.AppSettings.Companion.PrefDefValues
import com.quadevio.toeflsatactexamprep.common.app.AppSettingsData
import com.quadevio.toeflsatactexamprep.common.app.Enum
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.main.WelcomeToTestMeActivity
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first: readSettings, fixTestTime, setFirstRunLanguage and the getAppColor call
        // below all take AppSettings.context instead of this, so they need it set before they run.
        AppSettings.context = this
        // Because readAgain is false, the XML defaults are applied only if they have not been
        // applied before, so later launches do not overwrite values the user has changed.
        PreferenceManager.setDefaultValues(
            this,
            R.xml.preferences,
            false
        )

        //Stores the preference default values and the app settings
        readDefaultValues()
        readSettings()
        // Runs before any TMPreferences.getPrefs() access below (first-run writes and the
        // welcome-screen check).
        TMPreferences.setCryptPreferences()

        // This one value both gates the first-run writes below and is passed through doRedirection
        // to openApp.
        val firstRun = BaseActivity.isFirstAppRun()

        //first run of the app
        if (firstRun) {
            //Sets the default preferences
            setTipOfTheDayPreference()
            // On the first start this sets WELCOMESCREEN to true, so doRedirection opens the
            // welcome screen then.
            setWelcomeScreenPreference()
            this.setFirstRunLanguage()
        }

        // Set before any redirection so the next screen finds it; HowToUseActivity, for example,
        // substitutes this value into its HTML.
        AppSettings.appColor = BaseActivity.getAppColor(AppSettings.context)
        //Redirects to the required activity
        doRedirection(firstRun)
    }

    /**
     * The welcome screen takes precedence: when WELCOMESCREEN is true the session check is never
     * reached. A missing key counts as false, and firstRun matters only on the session path.
     */
    private fun doRedirection(firstRun: Boolean) {
        if (TMPreferences.getPrefs().getBoolean(Enum.TMSettings.WELCOMESCREEN.key, false)) {
            startWelcomeToTestMe()
        } else {
            redirectTo(firstRun)
        }
    }

    //Redirects to
    // 1) Signup page
    // 2) Login page
    // 3) Start page (main menu)
    private fun redirectTo(firstRun: Boolean) {
        val session = TMSession()
        // The result is a route name. Only "signup", "login" and "start" are handled; any other
        // string starts no activity here and this activity is not finished. Only "start" receives
        // firstRun.
        val target = session.checkRememberMe(this)

        when (target) {
            "signup" -> TMSession().openSignUp(this)

            "login" -> TMSession().openLogin(this)

            "start" -> TMSession().openApp(this, firstRun)
        }
    }

    //Redirects to Welcome to TestMe screen
    private fun startWelcomeToTestMe() {
        val intent = Intent(this, WelcomeToTestMeActivity::class.java)
        // Runs before the welcome screen starts so that screen already sees the adjusted TESTTIME.
        // The finish() call then takes the splash off the back stack.
        fixTestTime()
        startActivity(intent)
        finish()
    }

    //Fix test time settings
    private fun fixTestTime() {
        // Uses the default SharedPreferences, not TMPreferences. Worked cases: "2" becomes "3",
        // "15" becomes "5", and "1", "3" and "5" are written back unchanged. An empty value, which
        // is also what a missing key gives, or any other value matches no branch and is left
        // alone.
        val pref: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(AppSettings.context)
        val testTime: String =
            pref.getString(Enum.TMSettings.TESTTIME.key, "")
                .toString()

        when (testTime) {
            "1" ->
                pref.edit().putString(Enum.TMSettings.TESTTIME.key, testTime)
                    .apply()

            "2",
            "3" ->
                pref.edit().putString(Enum.TMSettings.TESTTIME.key, "3")
                    .apply()

            "5",
            "15" ->
                pref.edit().putString(Enum.TMSettings.TESTTIME.key, "5")
                    .apply()
        }
    }

    //Saves the preference default values
    private fun readDefaultValues() {
        PrefDefValues.testTime = this.resources.getString(R.string.pref_testtime_default)
        PrefDefValues.shuffleQuestions = this.resources.getBoolean(R.bool.pref_shufflequestions_default)
        PrefDefValues.loopie = this.resources.getBoolean(R.bool.pref_loopie_default)
        PrefDefValues.fontSize = this.resources.getString(R.string.pref_fontsize_default)
        PrefDefValues.language = this.resources.getString(R.string.pref_languages_default)
        PrefDefValues.notificationsInterval = this.resources.getString(R.string.pref_notifications_interval_default)
        PrefDefValues.randomNotifications = this.resources.getBoolean(R.bool.pref_randomnotifications_default)
        PrefDefValues.videoRecommendations = this.resources.getBoolean(R.bool.pref_videorecommendations_default)
        PrefDefValues.notifyOfNewTests = this.resources.getBoolean(R.bool.pref_notifyofnewtests_default)
        PrefDefValues.buttonSound = this.resources.getBoolean(R.bool.pref_buttonsounds_default)
        PrefDefValues.pageFlipSound = this.resources.getBoolean(R.bool.pref_pageflipsounds_default)
        PrefDefValues.endTestSound = this.resources.getBoolean(R.bool.pref_endtestsounds_default)
        PrefDefValues.voice_EN = this.resources.getString(R.string.pref_voice_default_en)
        PrefDefValues.voice_ES = this.resources.getString(R.string.pref_voice_default_es)
        PrefDefValues.reportCrashes = this.resources.getBoolean(R.bool.pref_reportcrashes_default)
        PrefDefValues.darkMode = this.resources.getBoolean(R.bool.pref_darkmode_default)
        PrefDefValues.welcomeScreen = this.resources.getBoolean(R.bool.pref_welcomescreen_default)
        PrefDefValues.tipOfTheDay = this.resources.getString(R.string.pref_tipoftheday_default).trim()
        PrefDefValues.showTip = this.resources.getBoolean(R.bool.pref_showtip_default)
        // Unlike every other field here, this default is fixed in code instead of read from
        // resources.
        PrefDefValues.recordsToShow = "-1"
    }

    //Reads the app settings from the JSON raw resource
    private fun readSettings() {
        // The raw resource is decoded as UTF-8, and use closes the reader even if Gson throws. A
        // parse failure escapes onCreate and AppSettings.props is not assigned.
        val props: AppSettingsData =
            AppSettings.context.resources.openRawResource(R.raw.appsettings)
                .bufferedReader(Charsets.UTF_8).use { reader ->
                    Gson()
                        .fromJson(reader,
                            object : TypeToken<AppSettingsData>() {}.type)
                }
        AppSettings.props = props
    }

    //To be used only when the user runs the app for the first time
    private fun setTipOfTheDayPreference() {
        TMPreferences.getPrefs().edit().putBoolean(Enum.TMSettings.SHOWTIP.key, true)
            .apply()
    }

    //To be used only when the user runs the app for the first time
    private fun setWelcomeScreenPreference() {
        // Every start counts as a first run until home opens; "don't show again" ticked meanwhile stays.
        if (!TMPreferences.getPrefs().contains(Enum.TMSettings.WELCOMESCREEN.key))
            TMPreferences.getPrefs().edit()
                .putBoolean(Enum.TMSettings.WELCOMESCREEN.key, true).apply()
    }

    /**
     * Applies the device locale to this activity through TMLocale. It then stores the same string
     * under LANGUAGE in the default SharedPreferences, not in TMPreferences.
     */
    private fun setFirstRunLanguage() {
        val locale =
            TMLocale.getSystemLocale()
        TMLocale.setAppLocale(this, locale)
        val pref: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(AppSettings.context)
        pref.edit().putString(Enum.TMSettings.LANGUAGE.key, locale).apply()
    }
}
