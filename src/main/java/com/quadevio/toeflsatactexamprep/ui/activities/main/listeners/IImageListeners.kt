/*
 * Declares a callback that receives the result once image processing has finished.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.main.listeners

import com.quadevio.toeflsatactexamprep.ui.activities.main.ImageProcessingResult

interface IImageListeners {
    fun onImageProcessingFinished(ipr: ImageProcessingResult)
}
