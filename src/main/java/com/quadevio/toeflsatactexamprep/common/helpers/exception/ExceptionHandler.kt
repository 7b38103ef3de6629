/*
 * Reports exceptions and messages by email, but only when the user has crash reports enabled and
 * the device is online. A public entry point checks the preference and connectivity, then resolves
 * the injected helpers again. It formats a plain-text report of device, app and stored user
 * details, plus any stack trace. It then serializes the report into an Email and hands an
 * EmailSender to a TaskRunner, so the send happens off the caller's path. Failures along the way
 * are caught, so reporting does not throw into the caller.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.exception

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import androidx.preference.PreferenceManager
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate
import com.quadevio.toeflsatactexamprep.common.helpers.email.TMEmail
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.pojo.Email
import com.quadevio.toeflsatactexamprep.common.pojo.SMTP
import dagger.hilt.android.EntryPointAccessors

object ExceptionHandler {

    /**
     * Registration preferences that supply the user id, alias and email; they are reassigned from
     * the "Reg" file on every format call.
     */
    private lateinit var pref: SharedPreferences
    private var editor: SharedPreferences.Editor? = null
    private lateinit var tmEmail: TMEmail
    private lateinit var smtp: SMTP
    lateinit var http: Http
    private lateinit var crypto: Cryptography
    private lateinit var tmJson: TMJson
    private lateinit var tmDate: TMDate

    /**
     * Runs on first access of the object, so AppSettings.context must already be usable for the
     * Hilt entry point lookup.
     */
    init {
        setDependencies()
    }

    /**
     * Pulls each helper from the application-level Hilt entry point; it runs at init and again
     * before every report, so the fields are reassigned each time.
     */
    private fun setDependencies () {
        with(
            EntryPointAccessors.fromApplication(
            AppSettings.context,
            Dependencies.IEntryPoint::class.java)) {
            tmDate = tmDate()
            tmJson = tmJson()
            tmEmail = tmEmail()
            crypto = cryptography()
            smtp = smtp()
            http = http()
        }
    }

    /**
     * Gate order is the crash-report preference (falling back to the app default), then
     * connectivity, then format and queue. Returns true on every path, including when reporting is
     * off, the device is offline or a step throws.
     */
    fun Exception.logException (): Boolean {
        if (PreferenceManager.getDefaultSharedPreferences(AppSettings.context)
                .getBoolean(TMSettings.CRASH_REPORTS.key, AppSettings.Companion.PrefDefValues.reportCrashes as Boolean)) {
            try {
                if (http.isOnline()) {
                    setDependencies()
                    logException(formatException(this))
                } else return true
            } catch (ex: Exception) {
                return true
            }
        }
        return true
    }

    /**
     * The extension above compiles to the same JVM signature, logException(Exception), so this
     * plain overload needs a distinct JVM name to coexist.
     */
    @JvmName("logExceptionOf")
    fun logException (exception: Exception): Boolean = exception.logException()

    /**
     * Same gate as the exception path, but the report holds only the header and message, with no
     * stack trace, and nothing is returned.
     */
    fun logMessage (message: String) {
        if (PreferenceManager.getDefaultSharedPreferences(AppSettings.context)
                .getBoolean(TMSettings.CRASH_REPORTS.key, AppSettings.Companion.PrefDefValues.reportCrashes as Boolean)) {
            try {
                if (http.isOnline()) {
                    setDependencies()
                    logException(formatMessage(message))
                }
            } catch (ex: Exception) {
                return
            }
        }
    }

    /**
     * The report is the formatMessage header carrying the exception message, a blank line, then
     * the frame dump; a null message appears as the text "null" because of toString().
     */
    private fun formatException (e: Exception): String {
        pref = AppSettings.context.getSharedPreferences("Reg", Activity.MODE_PRIVATE)
        val newLine = System.getProperty("line.separator")
        val line = newLine + newLine
        val errStrBuilder: StringBuilder = StringBuilder()
        try {
            errStrBuilder.append(formatMessage(e.message.toString()) + line)
            errStrBuilder.append("Stacktrace: ${getStackTrace(e)}")
            return errStrBuilder.toString()
        } catch (ex: Exception) { }
        return errStrBuilder.toString()
    }

    /**
     * If getPackageInfo throws, nothing has been appended yet, so the result is an empty string;
     * user keys missing from the preferences show as empty values.
     */
    private fun formatMessage (strMessage : String) : String {
        pref = AppSettings.context.getSharedPreferences("Reg", Activity.MODE_PRIVATE)
        val errStrBuilder = StringBuilder()
        val newLine = System.getProperty("line.separator")
        val line = "${newLine}${newLine}"
        try {
            val pkgInfo = AppSettings.context.packageManager.getPackageInfo(AppSettings.context.packageName, 0)
            val version = pkgInfo.versionName
            with(errStrBuilder) {
                append("ERROR THROWN INTO TEST ME!" + line)
                append("Time: ${tmDate.currentTimeUsingDate()}" + line)
                append("User Id: ${pref.getString("idUser", "")}" + line)
                append("User Alias: ${pref.getString("Alias", "")}" + line)
                append("Email: ${pref.getString("Email", "")}" + line)
                append("App version: $version" + line)
                append("Android version: ${Build.VERSION.RELEASE}" + line)
                append("Android SDK: ${Build.VERSION.SDK_INT}" + line)
                append("Device: ${Build.DEVICE}" + line)
                append("Brand: ${Build.BRAND}" + line)
                append("Manufacturer: ${Build.MANUFACTURER}" + line)
                append("Model: ${Build.MODEL}" + line)
                append("Error Message: $strMessage")
            }
            return errStrBuilder.toString()
        } catch (ex: Exception) { }
        return errStrBuilder.toString()
    }

    private fun getStackTrace (e: Exception): String {
        val errStrBuilder: StringBuilder = StringBuilder()
        try {
            // Each frame yields five lines: frame 0 starts with "StackTrace[0]: " and its
            // toString, then file, class, method and line number, ending in a blank line.
            for ((counter, i) in e.stackTrace.withIndex()) {
                errStrBuilder.append("StackTrace[").append(counter).append("]: ").append(i.toString() + "\n")
                errStrBuilder.append("Filename: ").append("${i.fileName}" + "\n")
                errStrBuilder.append("Class: ").append("${i.className}" + "\n")
                errStrBuilder.append("Method Name: ").append("${i.methodName}" + "\n")
                errStrBuilder.append("Line Number: ").append("${i.lineNumber}" + "\n\n")
            }
        } catch (ex : Exception) { }
        return errStrBuilder.toString()
    }

    // Run TaskRunner
    private fun logException (message: String ) {
        try {
            // Serializes the report into an Email with Moshi and runs the send on the TaskRunner
            // with an empty completion callback, so the returned string is ignored.
            val email = Email("Error Thrown in Test Me!", message)
            val emailJson = tmJson.run {
                moshi.adapter(Email::class.java).toJson(email)
            }
            TaskRunner().executeAsync(EmailSender(emailJson, tmEmail)) { }
        } catch (ex: Exception) { }
    }
}
