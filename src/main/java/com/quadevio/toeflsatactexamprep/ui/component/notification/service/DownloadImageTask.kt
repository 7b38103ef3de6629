/*
 * A Callable that fetches an image from a URL and decodes it into a Bitmap, for the notification
 * service to run through TaskRunner.
 */
package com.quadevio.toeflsatactexamprep.ui.component.notification.service

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL
import java.util.concurrent.Callable

class DownloadImageTask (private val _url: String): Callable<Bitmap> {
    override fun call(): Bitmap {
        lateinit var bitmap: Bitmap
        try {
            val stream = URL(_url).openStream() // Download Image from URL
            // use closes the stream whether or not decoding succeeds; exceptions are only printed.
            bitmap = stream.use { BitmapFactory.decodeStream(it) } // Decode Bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bitmap
    }
}
