/*
 * Reads and writes Image as a JSON object whose keys are the Kotlin property names, not the
 * DynamoDB attribute names. fromJson walks the object once, keeps each known value and clears that
 * field's bit in a mask. Afterwards it calls the plain constructor when all four fields arrived,
 * or a defaults constructor found by reflection otherwise. toJson writes all four keys of any
 * non-null Image in a fixed order, using the same per-type adapters taken from the Moshi instance.
 */
package com.quadevio.toeflsatactexamprep.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {

    /**
     * The key order fixes the index that selectName returns, and the when branches in fromJson
     * match on that index, so the two must change together.
     */
    private val options = JsonReader.Options.of(
        "imageId",
        "questionId",
        "image",
        "timestamp"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp")

    override fun toString(): String = "GeneratedJsonAdapter(Image)"

    /**
     * Caches the defaults constructor after the first lookup; concurrent first calls may each look
     * it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Image>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Image {
        reader.beginObject()
        var imageId: String? = null
        var questionId: String? = null
        var image: String? = null
        var timestamp: Long = 0L
        // Each bit still set marks a constructor parameter that was absent and takes its default
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; only a
                    // missing key gets the default.
                    imageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageId", "imageId", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId", "questionId", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, which means all four keys were seen. For example,
        // JSON without questionId leaves bit 1 set, gives -14 and takes the reflective path.
        return if (mask0 == -16) {
            Image(
                imageId = imageId!!,
                questionId = questionId!!,
                image = image!!,
                timestamp = timestamp
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: Image::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.Long::class.java, kotlin.Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // The mask's set bits tell the constructor to use defaults in place of the nulls
            // passed for missing fields; null fills the marker slot.
            localConstructor.newInstance(imageId, questionId, image, timestamp, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Image?) {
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

        writer.endObject()
    }
}
