/*
 * Network helpers: two image downloaders that stream a URL into the app's private "filesdir"
 * directory, a text fetcher, a plain file downloader and an online check. The accumulating image
 * downloader reads the shared mutable fields delegate, downloadingImages, i and numberOfImages to
 * post a progress string on the UI thread after each chunk, so callers set these before looping
 * over images. Failures are reported by sentinel values rather than exceptions: -1 from the image
 * downloaders, "KO" from downloadFile, and "KO" or an empty string from connect2Url.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.network

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.idownloadtests.IDownloadTestsProcess
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

object Http {

    /**
     * Progress receiver; updates are silently skipped while it is null.
     */
    var delegate: IDownloadTestsProcess? = null
    var downloadingImages = ""
    /**
     * Image index shown in the progress text; nothing in this object changes it, so callers
     * advance it.
     */
    var i = 0
    var numberOfImages = 0
    var folderSize: Long = 0

    /**
     * Returns the number of bytes written, or -1 if the connection, file replacement or copy
     * fails; an empty response body returns 0.
     */
    fun downloadImage(baseImagePath: String, imageName: String): Int {

        var result = -1
        var input: InputStream? = null
        var output: FileOutputStream? = null
        var success = false

        try {
            //Download the image
            val url = URL(baseImagePath + imageName)
            val connection = url.openConnection()
            connection.readTimeout = 5000 //5 Seconds
            connection.connectTimeout = 10000 //10 Seconds
            input = BufferedInputStream(connection.getInputStream(), 5 * 1024)

            //Save the image locally
            val outputFile = File(AppSettings.context.getDir("filesdir", Context.MODE_PRIVATE).toString() + "/" + imageName)

            // The old file is deleted and recreated so the copy starts empty; if delete or create
            // fails, success stays false, nothing is written and result stays -1.
            if (outputFile.exists()) {
                success = outputFile.delete()
            } else {
                success = true
            }

            if (success) {
                success = outputFile.createNewFile()
            }

            if (success) {
                output = FileOutputStream(outputFile)
                val data = ByteArray(5 * 1024) //5k
                var total: Int = 0
                var count: Int

                while (input.read(data).also { count = it } != -1) {
                    total += count
                    output.write(data, 0, count)
                }

                result = total
            }
        } catch (e: Exception) {
            // Result is only set after the loop ends, so an exception mid-copy returns -1 even
            // though a partial file was already written.
            ExceptionHandler.logException(e)
            runCatching { output?.close() }
            runCatching { input?.close() }
            return result
        }

        // After a completed copy, close errors are only logged and the byte count in result is
        // still returned.
        try {
            if (!success) {
                input?.close()
                return result
            }

            output!!.flush()
            output.close()
            input!!.close()
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
        }

        return result
    }

    /**
     * Works like the two-argument version, but the byte count starts at _fileSizeAccumulator so
     * callers can keep a running total: an accumulator of 1000 plus a 500-byte image returns 1500.
     * A failure returns -1, not the running total, so callers must keep their own copy of it.
     */
    fun downloadImage(baseImagePath: String, imageName: String, _fileSizeAccumulator: Long): Long {

        var fileSize: Long = _fileSizeAccumulator
        var result: Long = -1
        var input: InputStream? = null
        var output: FileOutputStream? = null
        var success = false

        try {
            //Download the image
            val url = URL(baseImagePath + imageName)
            val connection = url.openConnection()
            connection.readTimeout = 5000 //5 Seconds
            connection.connectTimeout = 10000 //10 Seconds
            input = BufferedInputStream(connection.getInputStream(), 5 * 1024)

            //Save the image locally
            val outputFile = File(AppSettings.context.getDir("filesdir", Context.MODE_PRIVATE).toString() + "/" + imageName)

            if (outputFile.exists()) {
                success = outputFile.delete()
            } else {
                success = true
            }

            if (success) {
                success = outputFile.createNewFile()
            }

            if (success) {
                output = FileOutputStream(outputFile)
                val data = ByteArray(5 * 1024) //5k
                var count: Int

                while (input.read(data).also { count = it } != -1) {

                    fileSize += count

                    output.write(data, 0, count)

                    // The same text is posted after every chunk; the counter only moves when the
                    // caller advances i between images.
                    updateProgressDialog(downloadingImages + " " + i + " / " + numberOfImages)
                }

                result = fileSize
            }
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
            runCatching { output?.close() }
            runCatching { input?.close() }
            return result
        }

        try {
            if (!success) {
                input?.close()
                return result
            }

            output!!.flush()
            output.close()
            input!!.close()
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
        }

        return result
    }

    /**
     * Requires AppSettings.context to be an Activity, since the delegate call is posted to that
     * Activity's UI thread.
     */
    private fun updateProgressDialog(progress: String) = (AppSettings.context as Activity).runOnUiThread { delegate?.updateProgressDialog(progress) }

    /**
     * Returns the response body, "KO" when reading throws FileNotFoundException (as
     * HttpURLConnection does for statuses such as 404), or an empty string on other failures,
     * including a null connection.
     */
    fun connect2Url(urlString: String): String {

        val builder = StringBuilder()

        val urlConnection = createUrlConnection(urlString)

        try {
            urlConnection!!.inputStream.use { inputStream ->

                val reader = BufferedReader(InputStreamReader(inputStream))

                while (true) {
                    val line = reader.readLine() ?: break
                    // readLine strips line terminators, so a multi-line body comes back joined
                    // into one line.
                    builder.append(line)
                }
            }
        } catch (e: FileNotFoundException) {
            builder.append("KO")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            urlConnection?.disconnect()
        }

        return builder.toString()
    }

    /**
     * Returns null only if URL parsing or opening fails; if connect() itself throws, the
     * unconnected object is still returned and reading its input stream in connect2Url tries to
     * connect again.
     */
    private fun createUrlConnection(url: String): HttpURLConnection? {

        var urlConnection: HttpURLConnection? = null

        try {
            val mURL = URL(url)

            urlConnection = mURL.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.doInput = true
            urlConnection.connect()
        } catch (e: IOException) {
            ExceptionHandler.logException(e)
        }

        return urlConnection
    }

    /**
     * Online means the active network reports a cellular, Wi-Fi or Ethernet transport; with no
     * active network the capabilities are null and the result is false.
     */
    fun isOnline(): Boolean {

        val connMgr = AppSettings.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connMgr.activeNetwork
        val capabilities = connMgr.getNetworkCapabilities(network)

        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
            }
        }

        return false
    }

    /**
     * Returns "OK" once the whole body has been copied to savePath, replacing any existing file
     * there, or "KO" after any exception.
     */
    fun downloadFile(savePath: String, fileUrl: String): String {
        var input: InputStream? = null
        var output: OutputStream? = null
        try {
            val url = URL(fileUrl)
            // connect() here and openStream() below use separate URLConnection objects; a failure
            // in either one lands in the catch and returns "KO".
            url.openConnection().connect()

            // download the file
            input = BufferedInputStream(url.openStream())
            output = FileOutputStream(savePath)

            val data = ByteArray(1024)

            var count: Int
            while (input.read(data).also { count = it } != -1) {
                output.write(data, 0, count)
            }

            // flushing output
            output.flush()

            // closing streams
            output.close()
            input.close()
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
            runCatching { output?.close() }
            runCatching { input?.close() }
            return "KO"
        }

        return "OK"
    }
}
