/*
 * Declares local image storage: an emptiness check, saving with a mode string, lookup by id, and
 * deleting all.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.local

import com.quadevio.toeflsatactexamprep.dto.ImageDTO

interface IImageService {

    fun imageTableIsEmpty(): Boolean

    fun saveImage2LocalDb(image: ImageDTO, mode: String): String?

    fun getImage(idImage: String): ImageDTO?

    fun deleteImages()
}
