/*
 * Runs a password reset as a chain of background steps, and every outcome lands in one LiveData as
 * a (user, status code) pair. resetPassword only checks that an email was typed. verifyEmailExists
 * looks the address up remotely. changePassword sends a new random password to the remote service,
 * changePasswordInAWSDone stores its SHA-1 hash locally, and sendEmail mails the plain password.
 * Each step starts the next from its TaskRunner callback, and all of them share the user field, so
 * verifyEmailExists must run before any later step.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login

import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions.encode
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions.setGenericPassword
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions.toJson
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.helpers.string.TMString
import com.quadevio.toeflsatactexamprep.common.pojo.Email
import com.quadevio.toeflsatactexamprep.common.pojo.SMTP
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.task.ChangePasswordInAWSTask
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.task.SendEmailTask
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.task.VerifyEmailExistsTask

import javax.inject.Inject

import org.json.JSONException

class ResetPasswordViewModel @Inject constructor(
    private val tmJson: TMJson,
    private val smtp: SMTP,
    private val userService: IUserService,
    private val awsUserService: IAWSUserService
) : ViewModel() {

    /**
     * Every status of the flow is posted here; the first element is null for failures before the
     * remote change is attempted and the shared user after it, and the second is the code the UI
     * switches on.
     */
    val resetPasswordResult = MutableLiveData<Pair<User, String>>()
    /**
     * Created by verifyEmailExists and changed in place by every later step; because it is
     * lateinit, reading it before that call throws.
     */
    lateinit var user: User


    val resetPasswordResultLiveData: LiveData<Pair<User, String>> = resetPasswordResult

    /**
     * Only rejects an empty string, so whitespace passes; the actual lookup is left to
     * verifyEmailExists.
     */
    fun resetPassword(strEmail: String) {
        if (strEmail.isEmpty())
            resetPasswordResult.value = Pair(null, "NOEMAILENTERED")
        else
            resetPasswordResult.value = Pair(null, "SHOWRESETPASSWORDINSTRUCTIONSDIALOG")
    }

    fun verifyEmailExists(strEmail: String) {
        // Create json
        user = User()
        user.email = strEmail
        // The request carries only the email, and the operation name selects the remote query.
        val strJson: String = TMJson.serializeUser(user, "GET_USER_BY_EMAIL")

        // Call to aws
        TaskRunner().executeAsync(VerifyEmailExistsTask(strJson, awsUserService)) {
            verifyEmailExistsDone(it)
        }
    }

    private fun verifyEmailExistsDone(strResult: String) {
        // "KO" means the call failed and an empty string means no account has that email; anything
        // else is treated as the user's JSON, which is why both checks come first.
        when {
            strResult == "KO" -> {
                resetPasswordResult.value = Pair(null, "UPDATINGUSERPROBLEM")
            }

            (strResult.isEmpty()) -> {
                resetPasswordResult.value = Pair(null, "EMAILNOTFOUND")
            }

            else -> {
                changePassword(strResult)
            }
        }
    }

    private fun changePassword(result: String) {
        try {
            // A JSONException raised anywhere in this block is only logged, so the flow stops
            // without posting any status.
            val jsonResult = result.toJson()!!

            // A missing key falls back to an empty string instead of failing.
            val userId: String = if (jsonResult.has("user_id"))
                jsonResult.getString("user_id") else ""

            val userAlias: String = if (jsonResult.has("user"))
                jsonResult.getString("user") else ""

            val genericPassword = TMString.generateRandomString(AppSettings.props.email.pwdMaxLength)
            val jsonUser = createJsonUser(userId, userAlias, genericPassword)

            // The plain password travels with the request so the completion callback can still
            // hash it locally and mail it.
            val infoToExport: Pair<String, String> = Pair(jsonUser, genericPassword)

            TaskRunner().executeAsync(ChangePasswordInAWSTask(infoToExport, awsUserService)) {
                changePasswordInAWSDone(it)
            }

        } catch (e : JSONException) {
            ExceptionHandler.logException(e)
        }
    }

    /**
     * Writes the remote id, alias and plain password onto the shared user before serializing, so
     * the user holds the unhashed password until changePasswordInAWSDone replaces it.
     */
    fun createJsonUser(userId: String, userAlias: String, genericPassword: String): String {
        user.alias = userAlias
        user.id = userId
        user.password = genericPassword
        return TMJson.serializeUser(user, "UPDATE_PASSWORD")
    }

    private fun changePasswordInAWSDone(result: Pair<String, String>) {
        // The hash replaces the password before the remote result is checked, so even a failure
        // status carries the hashed user, while result.second keeps the plain text for the email.
        val pwdInSHA1 = Cryptography.getSHA1(result.second)
        user.password = pwdInSHA1

        when (result.first) {
            "OK" -> {
                // The local copy changes only after the remote change succeeded; if the local
                // update fails, the remote password is already new and no email goes out.
                val resultUpdate = userService.updatePassword(user.email, user.password)

                if (resultUpdate == "OK") {
                    sendEmail(result.second)
                } else {
                    resetPasswordResult.value = Pair(user, "CANNOTUPDATELOCAL")
                }

            }

            else -> {
                resetPasswordResult.value = Pair(user, "UPDATEPASSWORDKO")
            }
        }
    }


    private fun sendEmail(genericPassword: String) {
        val strSubject = TMLocale.getStringResourceByResId(R.string.activitylogin_resetpasswordemailsubject)
        val strMessage = TMLocale.getStringResourceByResId(R.string.activitylogin_resetpasswordemailmessage)
        val strDestEmail = user.email

        val newEmail = Email(strSubject, strMessage, strDestEmail)
        // setGenericPassword is applied to the body before encode, so encode sees its result.
        newEmail::body.setGenericPassword(genericPassword)
        newEmail::body.encode()

        // The email is sent as Moshi JSON together with the raw email template resource.
        TaskRunner().executeAsync(
            SendEmailTask(
                TMJson.moshi.adapter(Email::class.java).toJson(newEmail),
                R.raw.emailtemplate
            )
        ) {
            resetPasswordDone(it)
        }
    }

    private fun resetPasswordDone(strResult: String) {
        // "KO" adds a mailto link to an address decrypted from settings, and any other result
        // counts as sent. The status is UPDATEPASSWORDDONE either way, so the UI must read
        // loginResult to tell the two apart.
        val strMessage: String = when(strResult) {
            "KO" -> {
                val troppuSliame = AppSettings.props.email.troppuSliame
                val cryptoParams = AppSettings.cryptoParams()
                val strEmail = Cryptography.decrypt(troppuSliame, cryptoParams)

                TMLocale.getStringResourceByResId(R.string.activitylogin_resetpassword_problemsendingemail) +
                        " <a href=\"mailto:" + strEmail + "\">" + strEmail + "</a>"
            }

            else -> {
                TMLocale.getStringResourceByResId(R.string.activitylogin_resetpassword_passwordsent)
            }
        }

        user.loginResult = strMessage
        resetPasswordResult.value = Pair(user, "UPDATEPASSWORDDONE")
    }

}
