// Stand-in for the Ketch file-download library (com.ketch.Ketch), which no registry serves.
// Written from the app's calls (DownloadTests, DownloadTestsCurrent): Ketch.init(context) and
// download(url, path, fileName, callbacks...). The two callers name some callbacks differently
// (onQueue/onQueued, onStart/onStarted, onFailure/onError, onCancel/onCancelled).
package com.ketch

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Downloads files over HTTP(S) on background threads and reports each download through its
 * callbacks on the main thread, in the order queued -> started -> progress... -> success, or
 * failure.
 */
class Ketch private constructor() {

    companion object {
        private const val THREADS = 4
        private const val BUFFER_SIZE = 16 * 1024
        private const val TIMEOUT_MS = 30_000

        private val executor: ExecutorService by lazy {
            Executors.newFixedThreadPool(THREADS) { runnable ->
                Thread(runnable, "ketch-download").apply { isDaemon = true }
            }
        }

        /** Plain HTTP needs nothing from the context; it is taken as the callers pass it. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun init(context: Context): Ketch = Ketch()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Queues a download of [url] into [path]/[fileName].
     * onStart gets the total size in bytes (-1 if unknown), onProgress the bytes done and the
     * total, onFailure a description of the failure. Each callback is taken under both callers'
     * names; a caller passes one of each pair. Nothing here cancels a download, so onCancel and
     * onCancelled are taken but never called.
     */
    @Suppress("UNUSED_PARAMETER")
    fun download(
        url: String,
        path: String,
        fileName: String,
        onQueue: () -> Unit = {},
        onStart: (Long) -> Unit = {},
        onProgress: (Long, Long) -> Unit = { _, _ -> },
        onSuccess: () -> Unit = {},
        onFailure: (String) -> Unit = {},
        onCancel: () -> Unit = {},
        onQueued: () -> Unit = {},
        onStarted: (Long) -> Unit = {},
        onError: (String) -> Unit = {},
        onCancelled: () -> Unit = {}
    ) {
        post { onQueue(); onQueued() }
        executor.execute {
            try {
                fetch(url, File(path, fileName), { total -> onStart(total); onStarted(total) }, onProgress)
                post { onSuccess() }
            } catch (e: Exception) {
                val message = "${e.javaClass.simpleName}: ${e.message} ($url)"
                post { onFailure(message); onError(message) }
            }
        }
    }

    private fun fetch(url: String, target: File, onStarted: (Long) -> Unit, onProgress: (Long, Long) -> Unit) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.instanceFollowRedirects = true
            val code = connection.responseCode
            if (code !in 200..299) throw java.io.IOException("HTTP $code ${connection.responseMessage ?: ""}".trim())

            val total = connection.contentLengthLong
            post { onStarted(total) }

            target.parentFile?.mkdirs()
            val partFile = File(target.parentFile, target.name + ".part")
            var done = 0L
            connection.inputStream.use { input ->
                partFile.outputStream().use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        val soFar = done
                        post { onProgress(soFar, total) }
                    }
                }
            }
            if (target.exists() && !target.delete()) throw java.io.IOException("Cannot replace $target")
            if (!partFile.renameTo(target)) throw java.io.IOException("Cannot write $target")
        } finally {
            connection.disconnect()
        }
    }

    private fun post(block: () -> Unit) {
        mainHandler.post(block)
    }
}
