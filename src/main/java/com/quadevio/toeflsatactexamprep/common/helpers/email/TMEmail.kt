/*
 * Sends an HTML e-mail described by a JSON string. Moshi turns the string into an Email, whose
 * smtp fields configure a JavaMail Session, and its body is merged into a raw-resource template
 * whose placeholders come from AppSettings.props.email. The sender address is stored encrypted and
 * is decrypted with parameters built from AppSettings.defCryptValues. Dependencies are fetched
 * from the Hilt entry point when an instance is built, so AppSettings.context must be ready first.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.email

import com.squareup.moshi.JsonAdapter
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions.decode
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.pojo.Email
import dagger.hilt.android.EntryPointAccessors
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Properties
import javax.mail.Authenticator
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.PasswordAuthentication
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeMessage
import org.json.JSONException

/**
 * Sends HTML e-mails built from a raw template resource through JavaMail.
 */
class TMEmail {
    private lateinit var tmJson: TMJson
    private lateinit var crypto: Cryptography
    private lateinit var tmLocale: TMLocale

    init {
        setDependencies()
    }
    private fun setDependencies() {
        val point = EntryPointAccessors.fromApplication(AppSettings.context, Dependencies.IEntryPoint::class.java)
        tmJson = point.tmJson()
        tmLocale = point.tmLocale()
        crypto = point.cryptography()
    }

    @Throws(IOException::class)
    fun send(jsonEmail: String, emailTemplate: Int): String {
        // The result stays "KO" when a MessagingException or JSONException is thrown. Other
        // exceptions, such as IOException from parsing, reach the caller.
        var result = "KO"
        try {
            val adapter: JsonAdapter<Email> = TMJson.moshi.adapter(Email::class.java)
            // fromJson can return null. The centerText!! in the format call then throws
            // NullPointerException, which is not caught here.
            val email : Email? = adapter.fromJson(jsonEmail)

            //New mail properties
            val props = Properties()

            //Setup Mail Server
            props["mail.smtp.host"] = email?.smtp?.server
            // Properties is a Hashtable, so a null value from a missing smtp block or field throws
            // NullPointerException here.
            props["mail.smtp.port"] = email?.smtp?.port
            props["mail.smtp.auth"] = email?.smtp?.useAuth
            props["mail.smtp.starttls.enable"] = email?.smtp?.startTls

            //Authentication
            val auth = object : Authenticator() {
                // JavaMail calls this when the server asks for credentials; the user name and
                // password come straight from the JSON.
                override fun getPasswordAuthentication(): PasswordAuthentication {
                    return PasswordAuthentication(email?.smtp?.user, email?.smtp?.pass)
                }
            }

            //Session initialize using the mail properties
            val session = Session.getInstance(props, auth)
            val defCryptValues = AppSettings.defCryptValues
            val cryptoParams = crypto.getCryptoParams(defCryptValues)
            // After the !! succeeds, email is smart-cast to non-null, which is why the lines below
            // use email without ?.
            val body = format(email?.body.toString(), email?.centerText!!, emailTemplate)
            val msg: Message = MimeMessage(session)
            // The encrypted sender address is decrypted with cryptoParams, and "Test Me!" is used
            // as the display name.
            msg.setFrom(InternetAddress(Cryptography.decrypt(AppSettings.props.email.redneSliame, cryptoParams), "Test Me!"))
            msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(email.recipients))
            msg.subject = email.subject
            // Declares the body as HTML in iso-8859-2.
            msg.setContent(body.decode(), "text/html; charset=iso-8859-2")
            // A blocking network call that uses the session's properties and Authenticator.
            // Android rejects network I/O on the main thread.
            Transport.send(msg)
            result = "OK"
        } catch (e: MessagingException) {
        } catch (e: JSONException) {
        }
        return result
    }

    /**
     * If the template cannot be read, the body is empty, and send still mails it.
     */
    private fun format(message: String, centerBodyText: Boolean, template: Int): String {
        var body = ""

        //Read email template
        val emailTemplateFormatted: String = readEmailTemplate(template)

        //Parse custom mail message into template
        if (emailTemplateFormatted.isNotEmpty()) {
            body = parse(emailTemplateFormatted, message, centerBodyText)
        }
        return body
    }

    private fun readEmailTemplate(emailTemplate: Int): String {
        return try {
            // use closes the stream even when reading fails. An IOException is logged and yields
            // an empty template.
            val inputStream = AppSettings.context.resources.openRawResource(emailTemplate)
            inputStream.use { it.readRawTextFile() }
        } catch (e: IOException) {
            ExceptionHandler.logException(e)
            ""
        }
    }

    private fun parse(emailTemplateFormatted: String, message: String, centerBodyText: Boolean): String {
        // Each replace is literal and covers every occurrence. Replacements after {holder.message}
        // also run over the inserted message, so a message containing "#quotes#" gets real double
        // quotes too.
        return emailTemplateFormatted
            .replace("{holder.justify}", if (!centerBodyText) "left;" else "center;")
            .replace("{holder.emailBackgroundColor}", AppSettings.props.email.emailBackgroundColor)
            .replace(
                "{holder.emailFooterBackgroundColor}",
                AppSettings.props.email.emailFooterBackgroundColor
            )
            .replace("{holder.app_email_header_30}", AppSettings.props.email.app_email_header_30)
            .replace("{holder.message}", message)
            .replace("{holder.testMe_WebSite}", AppSettings.props.email.testMe_WebSite)
            .replace("#quotes#", "\"")
    }


    /**
     * Reads the whole stream as text, joining lines without separators.
     */
    @Throws(IOException::class)
    fun InputStream.readRawTextFile(): String {
        // Decodes with the platform default charset. readLine strips line endings, so "a\nb"
        // becomes "ab". The caller's use block closes the underlying stream.
        val inputStreamReader = InputStreamReader(this)
        val bufReader = BufferedReader(inputStreamReader)
        val stringBuilder = StringBuilder()

        var line: String? = bufReader.readLine()
        while (line != null) {
            stringBuilder.append(line)
            line = bufReader.readLine()
        }
        return stringBuilder.toString()
    }
}
