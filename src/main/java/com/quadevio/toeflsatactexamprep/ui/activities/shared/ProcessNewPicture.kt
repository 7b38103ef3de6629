/*
 * Turns an image-picker result into an updated session user, as a Callable whose call returns that
 * user. The intent is read as a Base64 image through the app's current activity. That image is
 * decoded to a bitmap, resized to the configured user picture size and re-encoded as Base64. The
 * result is stored as the session user's picture.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.shared

import android.app.Activity
import android.content.Intent
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.extensions.ExtImage
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import java.util.concurrent.Callable

class ProcessNewPicture(
    private val selectedFileData: Intent
) : Callable<User> {
    override fun call() : User {
        return processNewPicture(selectedFileData)
    }

    private fun processNewPicture(imageReturnedIntent: Intent): User {
        // AppSettings.context must be an Activity at this point, or the cast throws
        // ClassCastException.
        val base64Picture = ExtImage.getBase64Image(imageReturnedIntent, AppSettings.context as Activity)
        val base64Compressed = compressBase64Image(base64Picture)
        return setUserPicture(base64Compressed)
    }

    private fun compressBase64Image(base64Picture: String): String {
        val bitmapImage = ExtImage.base64ToBitmap(base64Picture)
        val bitmapCompressed = ExtImage.resizeBitmap(bitmapImage, AppSettings.props.general.userPictureSize)
        return ExtImage.bitmapToBase64String(bitmapCompressed)
    }

    private fun setUserPicture(base64Compressed: String): User {
        val userSession = TMSession().userSession
        // Throws NullPointerException when no user is in the session; the object the session
        // getter returns is modified and returned as is.
        userSession!!.picture = base64Compressed
        return userSession
    }
}
