/*
 * Builds an outgoing email whose constructor fills in the sender, default recipients and SMTP
 * settings. On construction it fetches a Cryptography instance through the Hilt entry point. It
 * then decrypts values from AppSettings.props.email with parameters derived from
 * AppSettings.defCryptValues.
 */
package com.quadevio.toeflsatactexamprep.common.pojo

import com.squareup.moshi.Json
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import dagger.hilt.android.EntryPointAccessors

class Email(
    @Json(name = "subject")  val subject: String = "",
    @Json(name = "body") var body: String = "",
    @Json(name = "recipients") var recipients: String = "",
    @Json(name = "center_text") var centerText: Boolean = false) {

    @Json(name = "from")
    lateinit var from: String

    @Json(name = "smtp")
    lateinit var smtp: SMTP

    @Transient
    @Suppress("UNUSED")
    private lateinit var crypto: Cryptography

    /**
     * The order matters: setEmailProperties uses crypto, so setDependencies must run first or the
     * lateinit access throws.
     */
    init {
        setDependencies()
        setEmailProperties()
    }

    private fun setDependencies() {
        crypto = EntryPointAccessors.fromApplication(
            AppSettings.context,
            Dependencies.IEntryPoint::class.java)
            .cryptography()
    }

    private fun setEmailProperties() {
        val defProps = AppSettings.defCryptValues
        val cryptoParams = crypto.getCryptoParams(defProps)
        val emailRcpt = Cryptography.decrypt(AppSettings.props.email.tneipiceRliame, cryptoParams) +
                "," + Cryptography.decrypt(AppSettings.props.email.ogeiDliame, cryptoParams)
        // Caller-supplied recipients are kept. Only an empty string is replaced, by the two
        // decrypted values joined with a comma.
        if (recipients.isEmpty()) recipients = emailRcpt
        from = Cryptography.decrypt(AppSettings.props.email.tneipiceRliame, cryptoParams)
        smtp = SMTP()
        // Runs after recipients and from are set. encode receives the body property reference
        // rather than its current value.
        with(Extensions) { this@Email::body.encode() }
    }
}
