/*
 * Each executeAsync call queues its Callable on this instance's one worker thread, so tasks run
 * one at a time in the order they were submitted, and a successful result is posted to the main
 * looper for the Callback.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Runs a task on a single background thread and delivers its result on the main thread.
 */
class TaskRunner {
    private val executor: Executor = Executors.newSingleThreadExecutor()
    private val handler: Handler = Handler(Looper.getMainLooper())
    fun <R> executeAsync(callable: Callable<R>, callback: Callback<R>) {
        executor.execute {
            try {
                val result = callable.call()
                handler.post(Runnable { callback.onComplete(result) })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun interface Callback<R> {
        fun onComplete(result: R)
    }
}
