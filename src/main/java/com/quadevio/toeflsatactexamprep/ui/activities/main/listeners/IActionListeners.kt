/*
 * Declares a callback that receives a list of bitmaps for sharing the app.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.main.listeners

import android.graphics.Bitmap

interface IActionListeners {
    fun onShareThisApp(arrayBitmap: ArrayList<Bitmap>)
}
