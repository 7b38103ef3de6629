/*
 * Builds e-mails, turns them into JSON with the Moshi adapter for Email, and runs SendEmailTask
 * with the emailtemplate resource on a TaskRunner. sendMessage publishes (result, event) pairs on
 * reportProblemResult: first ("", "BEFORESENDEMAIL") at once, then (result, "EMAILSENT") when the
 * task calls back. notifyUser sends to given recipients and does not publish; it appends them to a
 * success or failure file in app storage instead.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.about

import android.content.Context
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.pojo.Email
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.task.SendEmailTask
import javax.inject.Inject

/**
 * Sends problem reports from within the app by e-mail and publishes the results of
 * these submissions.
 */
class ReportProblemViewModel @Inject constructor() : ViewModel() {
    /**
     * The pair is (result, event tag); the activity observes this mutable field directly rather
     * than reportProblemResult_2.
     */
    val reportProblemResult = MutableLiveData<Pair<String, String>>()
    val reportProblemResult_2: LiveData<Pair<String, String>>
        get() = reportProblemResult

    // used for authenticated user
    fun sendMessage(strSubject: String, message: String) {
        val optionalMessage = TMLocale.getStringResourceByResId(R.string.activityreportproblem_emailmessage_messagesentby)
        val session = TMSession()
        val strUsername = session.userSession.alias
        val strEmail: String = session.userSession.email
        val mailToLink = "<a href='mailto:$strEmail' target='_top'>$strEmail</a>"
        val optionalMessageExpanded = "$optionalMessage $strUsername ($mailToLink)"
        // Body example: "<prefix> alias (<a href='mailto:x'>x</a>):\n\n<message>", with the
        // address both as a link target and as link text.
        val emailBody = String.format("%s:\n\n%s", optionalMessageExpanded, message)
        sendEmail(strSubject, emailBody)
    }

    private fun sendEmail(subject: String, body: String) {
        // Assigning value is synchronous, so observers see BEFORESENDEMAIL before the task starts;
        // LiveData requires setValue on the main thread.
        reportProblemResult.value = Pair("", "BEFORESENDEMAIL")
        val email = Email(subject, body)
        val adapterEmail = TMJson.moshi.adapter(Email::class.java)
        val jsonEmail = adapterEmail.toJson(email)

        val taskRunner = TaskRunner()
        taskRunner.executeAsync(SendEmailTask(jsonEmail, R.raw.emailtemplate)) { result ->
            emailSent(result)
        }
    }

    /**
     * Every "#newline#" marker is removed outright, not turned into a line break, before the
     * recipients are set.
     */
    fun notifyUser(subject: String, body: String, recipients: String) {
        val email = Email(subject, body)
        email.body = email.body.replace("#newline#", "")
        email.recipients = recipients
        val adapterEmail = TMJson.moshi.adapter(Email::class.java)
        val jsonEmail = adapterEmail.toJson(email)

        val taskRunner = TaskRunner()
        taskRunner.executeAsync(SendEmailTask(jsonEmail, R.raw.emailtemplate)) { result ->
            notificationSent(result, email.recipients)
        }
    }

    private fun notificationSent(result: String?, userEmail: String?) {
        // A trailing comma is added, so repeated appends build a comma-separated list of
        // recipients in the file.
        val line = "$userEmail,".toByteArray()

        val // where successful mail recipients are recorded
                fileNameSuccess = "successfulNotifications.txt"
        val // where unsuccessful mail recipients are recorded
                fileNameFailed = "failedNotifications.txt"

        // initiate the required filename based on the success code
        val fileName = if (result == "OK") fileNameSuccess else fileNameFailed
        // MODE_APPEND adds to any existing file in the app's private storage, and use closes the
        // stream even if write throws.
        AppSettings.context.openFileOutput(fileName, Context.MODE_APPEND).use {
            it.write(line)
        }
    }

    private fun emailSent(result: String) {
        reportProblemResult.value = Pair(result, "EMAILSENT")
    }
}
