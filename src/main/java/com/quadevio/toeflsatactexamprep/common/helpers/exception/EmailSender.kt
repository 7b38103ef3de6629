/*
 * Wraps a single send of a JSON-encoded email, using a raw email template, as a Callable so a
 * background runner can execute it and receive the send result.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.exception

import com.quadevio.toeflsatactexamprep.common.R
import com.quadevio.toeflsatactexamprep.common.helpers.email.TMEmail
import java.io.IOException
import java.util.concurrent.Callable

class EmailSender (private val jsonEmail: String, private val tmEmail: TMEmail) : Callable<String> {

        @Throws(IOException::class)
        override fun call(): String {
            return tmEmail.send(jsonEmail, R.raw.emailtemplate)
        }
}
