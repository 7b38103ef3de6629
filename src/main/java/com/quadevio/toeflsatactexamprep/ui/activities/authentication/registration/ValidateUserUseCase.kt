/*
 * Checks registration input and returns the string resource ID of the first problem found, or 0
 * when all checks pass. The checks run in a fixed order, so only one message is reported at a
 * time. The object's init fetches TMEmail from the Hilt entry point on first access, which needs
 * AppSettings.context to be set.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions.isValidEmail
import com.quadevio.toeflsatactexamprep.common.helpers.email.TMEmail
import com.quadevio.toeflsatactexamprep.common.pojo.User

import dagger.hilt.android.EntryPointAccessors

object ValidateUserUseCase {
    private lateinit var tmEmail: TMEmail

    private fun setDependencies() {

        val entryPoint =
            EntryPointAccessors.fromApplication(AppSettings.context, Dependencies.IEntryPoint::class.java)

        tmEmail = entryPoint.tmEmail()
    }

    /**
     * Groups the message IDs under one name; with SOURCE retention the annotation is not kept in
     * the compiled output.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RegisterValidationMessage {
        companion object {
            val NOEMAILENTERED = R.string.activityregistration_enteremail
            val NOPASSWORDENTERED = R.string.activityregistration_enterpassword
            val PASSWORDTOOSHORT = R.string.activityregistration_passwordtooshort
            val REPEATPASSWORD = R.string.activityregistration_pleaserepeatpassword
            val PASSWORDSDOESNOTMATCH = R.string.activityregistration_passwordsdoesnotmatch
            val NONAMEENTERED = R.string.activityregistration_entername
            val EMAILNOTVALID = R.string.activityregistration_emailnotvalid
        }
    }

    init {
        setDependencies()
    }

    fun validateInputData(user: User): Int {

        // The predicate it <= ' ' strips spaces and control characters, so input such as "\t\n"
        // counts as empty.
        if (user.email.trim { it <= ' ' }.isEmpty())
            return RegisterValidationMessage.NOEMAILENTERED
        if (user.password.trim { it <= ' ' }.isEmpty())
            return RegisterValidationMessage.NOPASSWORDENTERED
        // Length is measured after trimming: " ab12c " becomes "ab12c", which has 5 characters and
        // fails.
        if (user.password.trim { it <= ' ' }.length < 6)
            return RegisterValidationMessage.PASSWORDTOOSHORT
        if (user.repeatPassword.trim { it <= ' ' }.isEmpty())
            return RegisterValidationMessage.REPEATPASSWORD
        // Compared untrimmed, so "secret1 " and "secret1" do not match even though both pass the
        // trimmed checks.
        if (user.repeatPassword != user.password)
            return RegisterValidationMessage.PASSWORDSDOESNOTMATCH
        if (user.alias.trim { it <= ' ' }.isEmpty())
            return RegisterValidationMessage.NONAMEENTERED
        // Format is checked last, so a blank email never reaches here and gets NOEMAILENTERED
        // instead.
        if (!user.email.isValidEmail())
            return RegisterValidationMessage.EMAILNOTVALID

        return 0
    }
}
