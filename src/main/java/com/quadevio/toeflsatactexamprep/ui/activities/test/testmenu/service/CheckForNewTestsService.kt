package com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process

import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests

import javax.inject.Inject

/**
 * Each start request is queued as one message on a background looper, so requests are handled one
 * at a time, in order, off the main thread. Handling a message only calls stopSelf with that
 * request's start ID.
 */
class CheckForNewTestsService @Inject constructor(
    // Defaulted, so that the system can create the service with no arguments
    private val downloadTests: DownloadTests? = null
) : Service() {

    // Handler that receives messages from the thread
    private inner class ServiceHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            // Stop the service using the startId, so that we don't stop
            // the service in the middle of handling another job
            stopSelf(msg.arg1)
        }
    }

    private var serviceLooper: Looper? = null
    private var serviceHandler: ServiceHandler? = null

    override fun onCreate() {
        // Start up the thread running the service. Note that we create a
        // separate thread because the service normally runs in the process's
        // main thread, which we don't want to block. We also make it
        // background priority so CPU-intensive work doesn't disrupt our UI.
        HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND).apply {
            start()

            // Get the HandlerThread's Looper and use it for our Handler
            serviceLooper = looper
            // The handler is bound to the background thread's looper, so handleMessage never runs
            // on the main thread.
            serviceHandler = ServiceHandler(looper)
        }
    }

    /**
     * serviceHandler is null only before onCreate has run; the safe calls then drop the request
     * without queuing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // For each start request, send a message to start a job and deliver the
        // start ID so we know which request we're stopping when we finish the job
        serviceHandler?.obtainMessage()?.also { msg ->
            msg.arg1 = startId
            // Each start ID travels in arg1 so the stop request matches this start.
            serviceHandler?.sendMessage(msg)
        }

        // If we get killed, after returning from here, restart
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        // We don't provide binding, so return null
        return null
    }

    override fun onDestroy() {
        serviceLooper?.quit()
    }

}
