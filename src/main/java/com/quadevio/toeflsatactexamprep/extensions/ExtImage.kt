/*
 * Converts between views, bitmaps, JPEG files and Base64 text. A view is drawn into a bitmap. That
 * bitmap can then be cropped, scaled, written to a file, or JPEG-compressed at quality 25 and
 * Base64-encoded. base64ToBitmap reverses the encoding, and getBase64Image decodes an image URI
 * from an Intent and feeds it into that same encoder. No state is kept between calls.
 */
package com.quadevio.toeflsatactexamprep.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ExtImage {

    fun Bitmap.saveScreenshot(outputPath: String, filename: String): File {
        val path = "$outputPath${File.separator}$filename"
        val imageFile = File(path)
        try {
            var isSuccess = true
            // Any existing file is replaced. If the delete or create fails, or an IOException is
            // caught, the quality-75 JPEG is not written, but the File is returned anyway.
            if (imageFile.exists()) isSuccess = imageFile.delete()
            if (isSuccess) isSuccess = imageFile.createNewFile()
            if (isSuccess) {
                FileOutputStream(imageFile).use { fos ->
                    val quality = 75
                    this.compress(Bitmap.CompressFormat.JPEG, quality, fos) // Compressed version
                    fos.flush()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return imageFile
    }

    /**
     * How to use?
     * imageView.takeScreenshot()
     *
     * @receiver View
     * @return Bitmap?
     */
    fun View.takeScreenshot(): Bitmap? {
        // Returns null until the view has a nonzero laid-out size. If draw throws, the error is
        // logged and the partly drawn bitmap is still returned.
        return if (this.width > 0 && this.height > 0) {
            val bitmap = this.width.let {
                Bitmap.createBitmap(
                    it, this.height, Bitmap.Config.ARGB_8888
                )
            }
            val canvas = Canvas(bitmap)
            try {
                this.draw(canvas)
            } catch (e: Exception) {
                ExceptionHandler.logException(e)
            }
            bitmap
        } else {
            null
        }
    }

    /**
     * How to use?
     * bitmap.cropBitmapFromTop(100)
     * @receiver Bitmap
     * @param cropFromTop
     * @return Bitmap
     */
    fun Bitmap.cropBitmapFromTop(cropFromTop: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inTargetDensity = 1
        this.density = Bitmap.DENSITY_NONE
        // Marks the receiver DENSITY_NONE, then keeps the rows from cropFromTop down: an
        // 800-pixel-tall bitmap cropped by 100 yields 700 rows starting at y = 100. createBitmap
        // throws if cropFromTop is negative or not below the height.
        val croppedBitmap = Bitmap.createBitmap(
            this, 0, cropFromTop, this.width, this.height - cropFromTop
        )
        return croppedBitmap
    }

    fun IntArray.generateShareAppBitmapArray(context: Context): ArrayList<Bitmap> {
        val imagesToShare: ArrayList<Bitmap> = arrayListOf()
        // Decodes each drawable resource id into the list, in array order.
        this.map {
            imagesToShare.add(BitmapFactory.decodeResource(context.resources, it))
        }
        return imagesToShare
    }

    @JvmName("bitmapToBase64StringOf")
    fun bitmapToBase64String(bitmap: Bitmap) = bitmap.bitmapToBase64String()
    fun Bitmap.bitmapToBase64String(): String {
        val baos: ByteArrayOutputStream = ByteArrayOutputStream()
        // Quality 25 keeps the payload small. Base64.DEFAULT inserts line breaks, which the
        // DEFAULT decode in base64ToBitmap accepts.
        this.compress(Bitmap.CompressFormat.JPEG, 25, baos)
        val imageBytes = baos.toByteArray()
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }

    /**
     * Returns the compressed JPEG bytes themselves; no Base64 encoding happens here.
     */
    fun Bitmap.bitmapToBase64(): ByteArray {
        val baos: ByteArrayOutputStream = ByteArrayOutputStream()
        this.compress(Bitmap.CompressFormat.JPEG, 25, baos)
        return baos.toByteArray()
    }

    @JvmName("resizeBitmapOf")
    fun resizeBitmap(bitmap: Bitmap, maxSize: Int) = bitmap.resizeBitmap(maxSize)
    fun Bitmap.resizeBitmap(maxSize: Int): Bitmap {
        var width = this.width
        var height = this.height
        // The longer side becomes maxSize and the other side keeps the ratio, truncated: 2000x1000
        // with 500 gives 500x250, 1000x2000 gives 250x500, and a square gives maxSize on both
        // sides. Smaller images are enlarged.
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(this, width, height, true)
    }

    @JvmName("base64ToBitmapOf")
    fun base64ToBitmap(base64: String) = base64.base64ToBitmap()
    fun String.base64ToBitmap(): Bitmap {
        // Base64.decode throws IllegalArgumentException on malformed input.
        val decodedString = Base64.decode(this.toByteArray(), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }

    @JvmName("getBase64ImageOf")
    fun getBase64Image(intent: Intent, activity: Activity) = intent.getBase64Image(activity)
    fun Intent.getBase64Image(activity: Activity): String {
        var bitmap: Bitmap? = null
        try {
            // API 28 and newer decode through ImageDecoder, where a null data URI throws at the
            // !!; older releases use MediaStore.getBitmap. Only IOException is caught, which
            // leaves bitmap null and makes the result an empty string.
            bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source: ImageDecoder.Source = ImageDecoder.createSource(
                    activity.contentResolver, this.data!!
                )
                ImageDecoder.decodeBitmap(source)
            } else {
                MediaStore.Images.Media.getBitmap(activity.contentResolver, this.data)
            }
        } catch (e: IOException) {
            ExceptionHandler.logException(e)
        }
        return bitmap?.bitmapToBase64String() ?: ""
    }

}
