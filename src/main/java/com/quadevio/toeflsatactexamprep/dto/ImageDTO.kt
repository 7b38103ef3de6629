/*
 * Holds one image linked to a question id, with its save mode and timestamp; fields start as empty
 * or zero.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ImageDTO: Serializable {
    var imageId: String = ""

    var questionId: String = ""

    var image: String = ""

    var saveMode: String = ""

    var timestamp: Long = 0
}
