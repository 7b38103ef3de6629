/*
 * Runs sign-up as steps driven by the UI, each reporting through registerResult as a (user, status
 * code) pair that the screen answers by calling the next public method. startRegistration
 * validates and hashes the input and, when online, asks for an email check. getAwsUser looks the
 * address up remotely and, if it is unused, mails an activation code. validateActivationCode
 * checks the typed code and creates the remote user, and createLocalUser stores it and sets the
 * session. The lateinit user field links the steps, so validateActivationCode throws if no earlier
 * step set it.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration

import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.task.CreateAWSUserTask
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.task.DeleteUserTask
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.task.GetAWSUserTask
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.task.SendEmailTask

import javax.inject.Inject

class RegisterViewModel @Inject constructor(
    private val tmJson: TMJson,
    private val userService: IUserService,
    private val awsUserService: IAWSUserService
) : ViewModel() {

    private lateinit var user: User
    /**
     * Built here rather than injected, sharing the injected userService.
     */
    private val createUserUseCase: CreateUserUseCase = CreateUserUseCase(userService)
    /**
     * The user element is null for NOTONLINE and EMAILALREADYREGISTERED.
     */
    private val mutableRegisterResult = MutableLiveData<Pair<User?, String?>>()
    val registerResult: LiveData<Pair<User?, String?>> = mutableRegisterResult


    fun startRegistration(user: User) {
        // Zero means valid; any other value is an error code that is stored on user.registerResult
        // for the UI.
        val inputDataValidation = ValidateUserUseCase.validateInputData(user)

        when {
            (inputDataValidation == 0) -> {
                // Hashing happens before the connectivity check, so even an offline attempt leaves
                // the caller's user with a hashed password and a new id.
                createUserUseCase.createUser(user)
                registerUserWithConfirmation(user)
            }

            else -> {
                user.registerResult = inputDataValidation
                mutableRegisterResult.value = Pair(user, "INPUTDATAVALIDATIONERROR")
            }
        }

    }

    private fun registerUserWithConfirmation(user: User) {
        this.user = user

        if (Http.isOnline()) {
            // Only signals the UI; the remote lookup starts when getAwsUser is called.
            mutableRegisterResult.value = Pair(user, "VERIFYEMAILALREADYREGISTERED")
        } else {
            mutableRegisterResult.value = Pair(null, "NOTONLINE")
        }
    }


    fun validateActivationCode(activationCode: String) {
        if (validActivationCode(user, activationCode)) createAWSUser(user) else
            mutableRegisterResult.value = Pair(user, "EMAILACTIVATIONCODEKO")
    }


    private fun validActivationCode(user: User, strInputCode: String): Boolean {
        // Either code is accepted, compared as its decimal string, so "12345" matches 12345 but
        // "012345" or " 12345" does not.
        val validCodes =
            (((strInputCode == user.activationCode.toString()) || (strInputCode == user.rescueCode.toString())))
        return validCodes
    }


    fun getAwsUser(user: User) {
        this.user = user

        val json = tmJson.serializeUserEmail(user.email)
        TaskRunner().executeAsync(GetAWSUserTask(json, awsUserService))
        {
            getAwsResultGetAwsUser(it)
        }
    }


    private fun getAwsResultGetAwsUser(result: String) {
        try {

            // An empty result means the email is free; SENDINGEMAIL is posted first, then the
            // codes are set on this.user before the message is built from them.
            if (result.isEmpty()) {
                // the user email address is not registered.
                mutableRegisterResult.value = Pair(this.user, "SENDINGEMAIL")
                createUserUseCase.setActivationCode(this.user)
                // The body is the localized text, a space and the activation code, e.g. "<text>
                // 23817"; the rescue code is generated but not mailed.
                sendConfirmationEmail(
                    this.user.email, TMLocale.getStringResourceByResId(R.string.email_body_activation_code) +
                            " " + user.activationCode
                )

            } else {
                // user email address is already registered.
                mutableRegisterResult.value = Pair(null, "EMAILALREADYREGISTERED")
            }

        } catch (e: Exception) {
            // Any exception is only logged, leaving the UI without a status.
            ExceptionHandler.logException(e)
        }
    }


    private fun sendConfirmationEmail(strDestEmail: String, strMessage: String) {
        val strEmail = SendEmailUseCase.generateJsonEmail(strDestEmail, strMessage)
        TaskRunner().executeAsync(SendEmailTask(strEmail, R.raw.emailtemplate))
        {
            getAwsResultSendEmail(it)
        }
    }


    private fun getAwsResultSendEmail(strResult: String) {
        // Only exactly "OK" counts as sent; every other string reports EMAILACTIVATIONCODEKO.
        when (strResult) {

            "OK" -> {
                // the activation code has been sent to the user email address successfully.
                mutableRegisterResult.value = Pair(user, "EMAILACTIVATIONCODEOK")
            }

            else -> {
                // there has been a problem sending the activation code the user email address.
                mutableRegisterResult.value = Pair(user, "EMAILACTIVATIONCODEKO")
            }
        }
    }


    private fun createAWSUser(user: User) {
        this.user = user

        // Create user in AWS.
        val strJson: String = TMJson.serializeUser(user, "CREATE_USER")

        // The JSON carries the id and hashed password set earlier by createUser.
        TaskRunner().executeAsync(CreateAWSUserTask(strJson, awsUserService))
        {
            getAwsResultCreateUser(it)
        }
    }


    private fun getAwsResultCreateUser(strResult: String) {
        when (strResult) {

            "OK" -> {
                // the user has been created in aws successfully.
                mutableRegisterResult.value = Pair(user, "CREATEAWSUSEROK")
            }

            else -> {
                // the user has not been created in aws successfully.
                mutableRegisterResult.value = Pair(user, "CREATEAWSUSERKO")
            }
        }
    }


    /**
     * The session receives this.user from the earlier steps, not the argument; they match only if
     * the caller passes the same object back.
     */
    fun createLocalUser(user: User) {
        val localSession = TMSession()

        if (userService.createUser(user) == "OK") {
            // the user has been created locally successfully.
            localSession.userSession = this.user
            mutableRegisterResult.value = Pair(user, "CREATELOCALUSEROK")
        } else {
            // the user has not been created locally successfully.
            mutableRegisterResult.value = Pair(user, "CREATELOCALUSERKO")
        }
    }

    fun deleteAwsUser(user: User) {
        val strJson = TMJson.serializeUser(user, "DELETE_USER")
        // The callback is empty, so the result is ignored and no status is posted.
        TaskRunner().executeAsync(DeleteUserTask(strJson, awsUserService)) {}
    }

}
