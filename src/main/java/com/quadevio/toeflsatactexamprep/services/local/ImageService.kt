/*
 * Wraps the local image repository and chooses between insert and update when an image is saved.
 */
package com.quadevio.toeflsatactexamprep.services.local

import com.quadevio.toeflsatactexamprep.core.iservice.local.IImageService
import com.quadevio.toeflsatactexamprep.dto.ImageDTO
import com.quadevio.toeflsatactexamprep.repository.local.ImageRepository

import javax.inject.Inject

/**
 * Unlike the sibling services, this one receives its repository through the constructor, so Dagger
 * must be able to provide ImageRepository.
 */
class ImageService @Inject constructor(private val imageRepository: ImageRepository) : IImageService{

    override fun getImage(idImage: String): ImageDTO? {
        return imageRepository.getImage(idImage)
    }

    override fun imageTableIsEmpty(): Boolean {
        return imageRepository.imageTableIsEmpty()
    }

    override fun deleteImages() {
        imageRepository.deleteImages()
    }

    /**
     * Only the exact string "CREATE" inserts. Any other mode, such as "create" or "UPDATE", goes
     * to updateImage.
     */
    override fun saveImage2LocalDb(image: ImageDTO, mode: String): String? {
        return if (mode == "CREATE") createImage(image) else updateImage(image)
    }

    private fun createImage(image: ImageDTO) : String? {
        return imageRepository.createImage(image)
    }

    private fun updateImage(image: ImageDTO) : String? {
        return imageRepository.updateImage(image)
    }
}
