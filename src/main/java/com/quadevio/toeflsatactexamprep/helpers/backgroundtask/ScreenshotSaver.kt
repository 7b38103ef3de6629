/*
 * Saves a list of bitmaps as numbered JPEG files in one folder. It is a Callable, so it can run
 * off the main thread, for example when submitted to an executor. The files are collected in list
 * order and returned with the status "OK".
 */
package com.quadevio.toeflsatactexamprep.helpers.backgroundtask

import android.graphics.Bitmap
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.extensions.ExtImage.saveScreenshot
import com.quadevio.toeflsatactexamprep.ui.activities.main.ImageProcessingResult
import java.io.File
import java.util.concurrent.Callable

class ScreenshotSaver : Callable<ImageProcessingResult> {
    private val bitmapArray: ArrayList<Bitmap>
    private val outputPath: String

    constructor(bitmaps: ArrayList<Bitmap>, outputPath: String) {
        bitmapArray = bitmaps
        this.outputPath = outputPath
    }

    override fun call(): ImageProcessingResult {
        // "%1" is replaced by the 1-based index of each screenshot
        val tempFilename =
            AppSettings.props.general.screenshotFilename + "%1.jpg"
        var filename: File
        var finalFilename: String
        val filenameArray: ArrayList<File> = ArrayList()

        // The counter is incremented before use, so names are 1-based: with a configured prefix
        // "shot", three bitmaps become shot1.jpg, shot2.jpg and shot3.jpg. An empty list returns
        // an empty file list.
        var i2 = 0
        for (bitmap in bitmapArray) {
            i2++
            finalFilename = tempFilename.replace("%1", i2.toString() + "", false)
            filename = bitmap.saveScreenshot(outputPath, finalFilename)
            filenameArray.add(filename)
        }

        return ImageProcessingResult(filenameArray, "OK")
    }
}
