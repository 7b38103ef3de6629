/*
 * Holds SMTP server settings and credentials, which are decrypted from app properties each time an
 * instance is built. The init block first gets Cryptography through a Hilt entry point, then
 * derives AES parameters and decrypts each field. This order is required because
 * setEmailProperties reads crypto, which is lateinit and would throw if it were still unset.
 */
package com.quadevio.toeflsatactexamprep.common.pojo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import dagger.hilt.android.EntryPointAccessors

@JsonClass(generateAdapter = true)
class SMTP {

    /**
     * Transient keeps this field out of JSON, and only setDependencies assigns it.
     */
    @Transient private lateinit var crypto: Cryptography

    @Json(name = "smtp_server") lateinit var server: String
    @Json(name = "smtp_port") lateinit var port: String
    /**
     * Always true; SMTPJsonAdapter neither reads nor writes this key.
     */
    @Json(name = "starttls") val startTls = true
    @Json(name = "smtp_useauth") lateinit var useAuth: String
    @Json(name = "smtp_user") lateinit var user: String
    @Json(name = "smtp_pass") lateinit var pass: String

    init {
        setDependencies()
        setEmailProperties()
    }

    /**
     * ️**_`Function` gets instances of dependencies required for setting mail server properties_.**
    ️**/
    private fun setDependencies() {

        crypto = EntryPointAccessors.fromApplication(
            AppSettings.context, Dependencies.IEntryPoint::class.java).cryptography()
    }

    /**
     * ️**_`Function` decrypts SMTP server settings and credentials_.**
     **/
    private fun setEmailProperties() {

        val defAesCryptValues = AppSettings.defCryptValues
        // These parameters are derived from the app's default values and shared by all five
        // decrypt calls below.
        val aesCryptValues = crypto.getCryptoParams(defAesCryptValues)

        this.user = Cryptography.decrypt(AppSettings.props.email.smtp.resUptms, aesCryptValues)
        this.pass = Cryptography.decrypt(AppSettings.props.email.smtp.ssaPptms, aesCryptValues)
        this.useAuth = Cryptography.decrypt(AppSettings.props.email.smtp.htuAesUptms, aesCryptValues)
        this.server = Cryptography.decrypt(AppSettings.props.email.smtp.revreSptms, aesCryptValues)
        this.port = Cryptography.decrypt(AppSettings.props.email.smtp.troPptms, aesCryptValues)
    }
}
