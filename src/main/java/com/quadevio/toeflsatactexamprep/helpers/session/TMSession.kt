/*
 * Keeps the signed-in user's session in the private "Reg" preferences file and moves the user
 * between the login, sign-up and main screens. The user setters write the id, email, alias,
 * password and picture and set IsUserLoggedIn. Logout removes those keys, opens the login screen,
 * shows a farewell toast and ends the Facebook login. The companion object reads and writes the
 * same file, so instance and static access share one session. Both need AppSettings.context to be
 * set before first use.
 */
package com.quadevio.toeflsatactexamprep.helpers.session

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginActivity
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration.RegistrationActivity
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuActivity
import com.quadevio.toeflsatactexamprep.ui.component.view.TMToast

class TMSession {
    /**
     * Replaced by a fresh editor on every write, so it never carries changes from one call to the
     * next.
     */
    private var sessionEditor: SharedPreferences.Editor? = null
    private val sessionPref: SharedPreferences
    private val preferenceFile4Login = "Reg"

    init {
        sessionPref = AppSettings.context.getSharedPreferences(preferenceFile4Login, Context.MODE_PRIVATE)
    }

    /**
     * Writes "loginActive" with apply, which saves it in the background without blocking the
     * caller.
     */
    fun setActive(active: Boolean) {
        val editor = sessionPref.edit()
        editor.putBoolean("loginActive", active)
        editor.apply()
    }

    /**
     * Returns "" when no email is stored. Setting it touches only the Email key and leaves
     * IsUserLoggedIn unchanged.
     */
    var userEmail: String?
        get() = sessionPref.getString("Email", "")
        set(userSession) {
            sessionEditor = sessionPref.edit()
            sessionEditor!!.putString("Email", userSession)
            sessionEditor!!.apply()
        }

    /**
     * When removeEmailFromSession is false, the Email key survives, so a later userEmail read
     * still returns the last address. Every other user key and the logged-in flag are removed
     * before the redirect.
     */
    private fun logoutUser(removeEmailFromSession: Boolean) {
        sessionEditor = sessionPref.edit()
        sessionEditor!!.remove("IsUserLoggedIn")
        sessionEditor!!.remove("idUser")
        if (removeEmailFromSession) sessionEditor!!.remove("Email")
        sessionEditor!!.remove("Alias")
        sessionEditor!!.remove("Pass")
        sessionEditor!!.remove("Picture")
        sessionEditor!!.apply()
        redirectToLogin()
    }

    /**
     * Clears the in-memory flag first and then the stored session. The toast appears only when an
     * alias was stored, and the Facebook logout runs last, after the login screen has been
     * started.
     */
    fun logout(removeEmailFromSession: Boolean) {
        AppSettings.userLoggedIn = false
        val tmSession = TMSession()
        // Read the alias before the session data is cleared
        val alias = tmSession.userSession.alias
        logoutUser(removeEmailFromSession)
        if (alias.length > 0) {
            TMToast(AppSettings.context).show(
                TMLocale.getStringResourceByResId(R.string.logout_loggedout_seeyounexttime) + " " + alias + "!",
                Toast.LENGTH_SHORT
            )
        }
        LoginManager.getInstance().logOut()
    }

    /**
     * The activity is started from the application context, so NEW_TASK is required. CLEAR_TASK
     * drops the existing stack so Back cannot return to signed-in screens. Failures are logged,
     * not thrown, so logout still completes.
     */
    private fun redirectToLogin() {
        try {
            val iLogin = Intent(AppSettings.context, LoginActivity::class.java)
            iLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            iLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            AppSettings.context.startActivity(iLogin)
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
        }
    }

    private fun clearStack(i: Intent): Intent {
        return i.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }

    /**
     * Reads only the stored flag set by the userSession setters. isLoggedIn below checks the
     * Facebook token instead.
     */
    val isUserLoggedIn: Boolean
        get() = sessionPref.getBoolean("IsUserLoggedIn", false)

    /**
     * The getter builds a new User on each read, with "" for any missing key. The setter skips an
     * empty id, email, alias or password, so a partial User keeps the values stored earlier for
     * those fields.
     */
    var userSession: User
        get() {
            val objUser = User()
            objUser.id = sessionPref.getString("idUser", "").toString()
            objUser.email = sessionPref.getString("Email", "").toString()
            objUser.alias = sessionPref.getString("Alias", "").toString()
            objUser.password = sessionPref.getString("Pass", "").toString()
            objUser.picture = sessionPref.getString("Picture", "").toString()
            return objUser
        }
        set(objUser) {
            sessionEditor = sessionPref.edit()
            sessionEditor!!.putBoolean("IsUserLoggedIn", true)
            if (objUser.id.length > 0) sessionEditor!!.putString("idUser", objUser.id)
            if (objUser.email.length > 0) sessionEditor!!.putString("Email", objUser.email)
            if (objUser.alias.length > 0) sessionEditor!!.putString("Alias", objUser.alias)
            if (objUser.password.length > 0) sessionEditor!!.putString("Pass", objUser.password)
            // Always kept, so a deleted picture (or none, for the next user logging in) replaces the last one.
            sessionEditor!!.putString("Picture", objUser.picture)
            sessionEditor!!.apply()
        }

    /**
     * Returns a route word. A stored login plus either the rememberMe default preference or the
     * in-memory flag gives "start". A stored login with neither gives "login". With no stored
     * login, the result is "signup" on the first run and "login" otherwise. Example:
     * IsUserLoggedIn true, rememberMe false and userLoggedIn false give "login".
     */
    fun checkRememberMe(activity: Activity): String {
        return if (TMSession().isUserLoggedIn) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(
                activity
            )
            val remember = preferences.getBoolean("rememberMe", false)
            if (remember || AppSettings.userLoggedIn) "start" else "login"
        } else {
            if (BaseActivity.isFirstAppRun()) "signup" else "login"
        }
    }

    /**
     * Each open method starts its screen and finishes the calling activity, which removes that
     * activity from the back stack.
     */
    fun openSignUp(activity: Activity) {
        val intentSignUp = Intent(activity, RegistrationActivity::class.java)
        activity.startActivity(intentSignUp)
        activity.finish()
    }

    fun openLogin(activity: Activity) {
        val intentLogin = Intent(activity, LoginActivity::class.java)
        activity.startActivity(intentLogin)
        activity.finish()
    }

    fun openApp(activity: Activity, firstRun: Boolean) {
        val intentApp = Intent(activity, TestTypeMenuActivity::class.java)
        intentApp.putExtra("firstapprun", firstRun)
        activity.startActivity(intentApp)
        activity.finish()
    }

    /**
     * True whenever the Facebook SDK holds a current access token, whether or not the stored
     * session flag is set.
     */
    val isLoggedIn: Boolean
        get() {
            val accessToken = AccessToken.getCurrentAccessToken()
            return accessToken != null
        }

    /**
     * Created on first access to the companion. It reads the same "Reg" file as the instances, so
     * values written either way are visible to both.
     */
    companion object {
        private const val PREFERENCEFILE4LOGIN = "Reg"
        private val pref: SharedPreferences =
            AppSettings.context.getSharedPreferences(PREFERENCEFILE4LOGIN, Context.MODE_PRIVATE)
        private var editor = pref.edit()
        /**
         * Reads and writes the same keys as the instance userSession, except that an empty picture
         * leaves the stored Picture in place instead of overwriting it.
         */
        var userSession: User
            get() {
                val objUser = User()
                objUser.id = pref.getString("idUser", "").toString()
                objUser.email = pref.getString("Email", "").toString()
                objUser.alias = pref.getString("Alias", "").toString()
                objUser.password = pref.getString("Pass", "").toString()
                objUser.picture = pref.getString("Picture", "").toString()
                return objUser
            }
            set(objUser) {
                editor = pref.edit()
                editor.putBoolean("IsUserLoggedIn", true)
                if (objUser.id.length > 0) editor.putString("idUser", objUser.id)
                if (objUser.email.length > 0) editor.putString("Email", objUser.email)
                if (objUser.alias.length > 0) editor.putString("Alias", objUser.alias)
                if (objUser.password.length > 0) editor.putString("Pass", objUser.password)
                if (objUser.picture.length > 0) editor.putString("Picture", objUser.picture)
                editor.apply()
            }

        /**
         * Builds per-user preference key names from the setting key, an underscore and the stored
         * id. For example, id "42" gives key + "_42". With no stored user, the name ends in a bare
         * underscore.
         */
        val userGptCachedResultPref: String
            get() = TMSettings.GPTRESPONSES.key + "_" + userSession.id

        val userDataPref: String
            get() = TMSettings.USERDATA.key + "_" + userSession.id
    }
}
