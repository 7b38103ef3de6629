/*
 * Contract for local image storage with create, update, bulk delete, an emptiness check, and
 * lookup by id that may return null.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.local

import com.quadevio.toeflsatactexamprep.dto.ImageDTO

interface IImageRepository {
    fun createImage(oImage: ImageDTO): String
    fun updateImage(oImage: ImageDTO): String
    fun deleteImages()
    fun imageTableIsEmpty(): Boolean
    fun getImage(idImage: String): ImageDTO?
}
