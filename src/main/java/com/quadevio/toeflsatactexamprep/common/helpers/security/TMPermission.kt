package com.quadevio.toeflsatactexamprep.common.helpers.security

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Environment

import androidx.core.app.ActivityCompat

import com.quadevio.toeflsatactexamprep.common.app.AppSettings

class TMPermission {
    private val REQUEST_EXTERNAL_STORAGE = 1
    private val PERMISSIONS_STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    fun verifyStorageWritePermissions(activity: Activity?): Boolean {

        // Check if we have write permission
        val writePermission =
            ActivityCompat.checkSelfPermission(
                (activity)!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                (activity), PERMISSIONS_STORAGE,
                REQUEST_EXTERNAL_STORAGE
            )
            return false
        }
        return true
    }

    fun hasWritePermission(): Boolean {
        return AppSettings.context.checkCallingOrSelfPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == 0
    }

    fun canWriteExternalStorage(): Boolean {
        val mExternalStorageAvailable: Boolean
        val mExternalStorageWriteable: Boolean
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state) {
            // We can read and write the media
            mExternalStorageAvailable = true
            mExternalStorageWriteable = true
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY == state) {
            // We can only read the media
            mExternalStorageAvailable = true
            mExternalStorageWriteable = false
        } else {
            // Something else is wrong. It may be one of many other states, but all we need
            //  to know is we can neither read nor write
            mExternalStorageAvailable = false
            mExternalStorageWriteable = false
        }
        return mExternalStorageAvailable && mExternalStorageWriteable
    }
}
