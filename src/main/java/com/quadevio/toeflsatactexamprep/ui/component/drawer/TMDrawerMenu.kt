/*
 * A singleton of drawer actions: going to the test type menu and sharing images or files through
 * the system chooser. The share-app path decodes a bundled drawable, and the share-results path
 * draws a view into a bitmap. Both call shareImage(Bitmap), which saves the bitmap as a JPEG,
 * wraps the file in a FileProvider content URI and hands it to shareImage(Uri). shareThisApp
 * instead forwards bitmaps to the shared listener, which must be assigned first.
 */
package com.quadevio.toeflsatactexamprep.ui.component.drawer

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.view.View

import androidx.core.content.FileProvider

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.ui.activities.main.listeners.IActionListeners
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

object TMDrawerMenu {

    var listener : IActionListeners? = null

    fun goHome(activity: Activity) {
        // When already on the test type menu nothing is started, so that screen does not launch
        // another copy of itself.
        if (activity !is TestTypeMenuActivity)
            activity.startActivity(Intent(activity, TestTypeMenuActivity::class.java))
    }

    fun shareThisApp(arrayBitmap: ArrayList<Bitmap>) {
        // Throws NullPointerException if no listener has been assigned.
        listener!!.onShareThisApp(arrayBitmap)
    }

    fun shareFiles(activity: Activity, uris: ArrayList<Uri>, fileType : String, subject : String) {
        try {
            val share = Intent(Intent.ACTION_SEND_MULTIPLE)
                .apply {
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    type = fileType
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)

                    // uris[0] needs a non-empty list. An empty list throws
                    // IndexOutOfBoundsException, which the catch below logs, so the chooser never
                    // opens.
                    val clipData = ClipData.newRawUri("Screenshot", uris[0])
                    // Every further URI is added as a clip item, so the read-permission flag
                    // covers all shared URIs and not just the first.
                    for(i in 1 until uris.size)
                        clipData.addItem(ClipData.Item(uris[i]))

                    this.clipData = clipData
            }

            activity.startActivity(
                Intent.createChooser(
                    share,
                    TMLocale.getStringResourceByResId(R.string.mainmenu_sharethisapp_shareapptitle)
                )
            )

        } catch (e: java.lang.Exception) {
            ExceptionHandler.logException(e)
        }
    }

    private fun shareImage(activity: Activity, imageFile: Uri) {
        activity.startActivity(
            Intent(Intent.ACTION_SEND).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The MIME type matches the JPEG that saveScreenshot writes.
                type = "image/jpg"
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    TMLocale.getStringResourceByResId(R.string.mainmenu_sharethisapp_subject)
                )
                putExtra(Intent.EXTRA_STREAM, imageFile)
                putExtra(
                    Intent.EXTRA_TEXT,
                    TMLocale.getStringResourceByResId(R.string.mainmenu_sharethisapp_recommendtext)
                )
            }.run {
                Intent.createChooser(this, "Share App")
            }
        )
    }

    private fun shareImage(activity: Activity, bitmap: Bitmap) {
        val fileProvider = try {
            // saveScreenshot runs first as an argument. If it throws IOException, the error is
            // logged and the method returns without sharing.
            FileProvider.getUriForFile(
                activity,
                AppSettings.context.packageName + ".GenericFileProvider",
                saveScreenshot(bitmap)
            )
        } catch (e: IOException) {
            ExceptionHandler.logException(e)
            return
        }

        shareImage(activity, fileProvider)
    }

    fun confirmShareThisApp(activity: Activity) {
        val screenShotBitmap = BitmapFactory.decodeResource(
            activity.resources, R.drawable.testme_home
        )
        shareImage(activity, screenShotBitmap)
    }

    private fun saveScreenshot(screenshot: Bitmap): File {
        // The file name is fixed, so each share overwrites the image written by the one before.
        val pathStr = Environment.getExternalStorageDirectory().toString() + "/testme_shared_img.jpg"

        // Create a file object based on the file path
        val file = File(pathStr)
        try {
            // If there is an existing file -> delete it
            val fileDeleted = when(file.exists()) {
                true -> file.delete()
                else -> true
            }

            // Try to create the new file
            when(fileDeleted) {
                true -> file.createNewFile()
                else -> fileDeleted
            }.let {
                // The JPEG is written only when createNewFile returned true.
                if(it == true) {
                    val fOut = FileOutputStream(file)
                    // Quality 75 on the 0–100 JPEG scale.
                    screenshot.compress(Bitmap.CompressFormat.JPEG, 75, fOut)
                    fOut.apply {
                        flush()
                        close()
                    }
                }
            }

        } catch (e: IOException) {
            // After an IOException the error is passed on to the caller, so nothing is shared.
            e.printStackTrace()
            throw e
        }
        return file
    }

    fun confirmShareResults(activity: Activity, view: View?) {
        // A null view throws NullPointerException here, before any screenshot is taken.
        shareImage(activity, takeScreenshot(view!!))
    }

    private fun takeScreenshot(view: View): Bitmap {
        // The bitmap takes the view's current size. A view not yet laid out has width or height 0,
        // which makes createBitmap throw IllegalArgumentException.
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }
    }

}
