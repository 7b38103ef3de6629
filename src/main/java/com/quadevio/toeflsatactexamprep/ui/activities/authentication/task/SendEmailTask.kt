/*
 * Callable that sends an already JSON-encoded email through TMEmail, using a raw-resource
 * template, and returns TMEmail's string result. TMEmail is fetched from the Hilt entry point in
 * init, so this happens when the task is constructed, not when call runs.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.task

import androidx.annotation.RawRes

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.email.TMEmail

import dagger.hilt.android.EntryPointAccessors

import java.io.IOException
import java.util.concurrent.Callable

class SendEmailTask(private val jsonEmail: String, @RawRes private val emailTemplate: Int): Callable<String> {
    private lateinit var tmEmail: TMEmail

    private fun setDependencies() {

        val dependenciesEntryPoint =
                EntryPointAccessors.fromApplication(
                        AppSettings.context,
                        Dependencies.IEntryPoint::class.java
                )

        tmEmail = dependenciesEntryPoint.tmEmail()
    }

    init {
        setDependencies()
    }

    /**
     * An IOException from sending escapes call; when the task runs on an ExecutorService,
     * Future.get rethrows it wrapped in ExecutionException.
     */
    @Throws(IOException::class)
    override fun call(): String {
        return tmEmail.send(jsonEmail, emailTemplate)
    }
}
