package com.quadevio.toeflsatactexamprep.ui.activities.main.listeners

import com.quadevio.toeflsatactexamprep.ui.activities.main.ImageProcessingResult

interface IImageListeners {
    /**
     * The result is nullable, so implementers must handle a null result.
     */
    fun onImageProcessingFinished(ipr: ImageProcessingResult?)
}
