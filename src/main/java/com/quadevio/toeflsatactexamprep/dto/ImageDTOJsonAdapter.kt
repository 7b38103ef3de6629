/*
 * Converts ImageDTO to and from a JSON object with the keys imageId, questionId, image, timestamp
 * and saveMode. It uses a String adapter and a long adapter, both taken from the Moshi instance
 * once, at construction. fromJson gathers the keys it recognises into nullable locals, skips
 * unknown ones, and then copies them onto a new ImageDTO. toJson writes all five keys in one fixed
 * order.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ImageDTO>() {

    /**
     * A key's position in this list is the index that selectName returns, so the when branches 0
     * to 4 in fromJson must follow any change to this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageId",
        "questionId",
        "image",
        "timestamp",
        "saveMode"
    )

    /**
     * This one String adapter serves all four string fields, not only imageId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(), "imageId"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, setOf(), "timestamp"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ImageDTO)"

    override fun fromJson(reader: JsonReader): ImageDTO {
        var imageId: String? = null
        var questionId: String? = null
        var image: String? = null
        var timestamp: Long? = null
        var saveMode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 and stays unread in the reader, so the -1 branch must skip
            // the name before the value. A key given twice keeps its last value.
            when (reader.selectName(options)) {
                // A JSON null throws a JsonDataException naming the field. An absent key leaves
                // the local null, so the default survives: {"imageId":null} fails, while {} gives
                // a default ImageDTO.
                0 -> imageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageId",
                    "imageId",
                    reader
                )

                1 -> questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "questionId",
                    "questionId",
                    reader
                )

                2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image",
                    "image",
                    reader
                )

                3 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timestamp",
                    "timestamp",
                    reader
                )

                4 -> saveMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "saveMode",
                    "saveMode",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fields absent from the JSON keep the defaults of a fresh ImageDTO
        val result = ImageDTO()
        return result.apply {
            this.imageId = imageId ?: result.imageId
            this.questionId = questionId ?: result.questionId
            this.image = image ?: result.image
            this.timestamp = timestamp ?: result.timestamp
            this.saveMode = saveMode ?: result.saveMode
        }
    }

    override fun toJson(writer: JsonWriter, value_: ImageDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageId")
        stringAdapter.toJson(writer, value_.imageId)
        writer.name("questionId")
        stringAdapter.toJson(writer, value_.questionId)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("saveMode")
        stringAdapter.toJson(writer, value_.saveMode)
        writer.endObject()
    }
}
