/*
 * Builds the JSON body for an activation-code email: the subject comes from a localized string
 * resource, the caller supplies recipients and message, and Moshi serializes the resulting Email.
 * As a Kotlin object, its init block runs once on first access and pulls its collaborators from
 * the Hilt entry point, so AppSettings.context must already be set by then.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.pojo.Email
import com.quadevio.toeflsatactexamprep.common.pojo.SMTP

import dagger.hilt.android.EntryPointAccessors

object SendEmailUseCase {
    private lateinit var smtp: SMTP
    private lateinit var tmJson: TMJson

    private fun setDependencies() {

        // Going through the application-level entry point is how a singleton that Hilt does not
        // construct can still obtain injected instances.
        val dependenciesEntryPoint =
                EntryPointAccessors.fromApplication(
                        AppSettings.context,
                        Dependencies.IEntryPoint::class.java
                )

        tmJson = dependenciesEntryPoint.tmJson()
        smtp = dependenciesEntryPoint.smtp()
    }

    init {
        setDependencies()
    }

    /**
     * Generates a Json encoded string email.
     * @param recipients is the recipient of the email.
     * @param message is the body of the email, e.g. the verification code.
     */
    fun generateJsonEmail(
            recipients: String,
            message: String
    ): String {

        // The subject is fixed to the activation-code string, so every email built here carries
        // that subject, whatever the message body holds.
        val subjectResId = R.string.email_subject_activation_code
        val subject = TMLocale.getStringResourceByResId(subjectResId)

        val email = Email(
                subject,
                message,
                recipients,
                true
        )

        val jsonEmailAdapter = TMJson.moshi.adapter(Email::class.java)
        return jsonEmailAdapter.toJson(email)
    }

}
