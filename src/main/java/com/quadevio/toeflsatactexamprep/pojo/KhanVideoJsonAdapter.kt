/*
 * Converts KhanVideo to and from JSON for Moshi. fromJson reads the object key by key into locals,
 * passing each value to an adapter taken from the Moshi instance. Only after endObject does it
 * build the KhanVideo and copy in the values it found. toJson always writes the same four keys in
 * a fixed order, so nested Id and Snippet values are handled by whatever adapters Moshi supplies
 * for those classes.
 */
package com.quadevio.toeflsatactexamprep.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KhanVideoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<KhanVideo>() {
    /**
     * The order of these names sets the indices that selectName returns: kind 0, etag 1, id 2,
     * snippet 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kind", "etag", "id", "snippet")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "kind")

    private val nullableIdAdapter: JsonAdapter<KhanVideo.Id?> = moshi.adapter(KhanVideo.Id::class.java,
            emptySet(), "id")

    private val nullableSnippetAdapter: JsonAdapter<KhanVideo.Snippet?> = moshi.adapter(KhanVideo.Snippet::class.java,
            emptySet(), "snippet")

    override fun toString(): String = "GeneratedJsonAdapter(KhanVideo)"

    override fun fromJson(reader: JsonReader): KhanVideo {
        reader.beginObject()
        var _kind: String? = null
        var _etag: String? = null
        var id: KhanVideo.Id? = null
        var snippet: KhanVideo.Snippet? = null
        var id_set = false
        var snippet_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are dropped together with their values, so extra
                    // fields in the response do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // Kind and etag cannot be null. An explicit JSON null throws instead of silently
                // keeping the empty default.
                0 -> _kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)
                1 -> _etag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("etag", "etag", reader)
                // The id_set flag separates an "id": null entry from a missing id key, and only a
                // key that was present is copied onto the result.
                2 -> {
                    id = nullableIdAdapter.fromJson(reader)
                    id_set = true
                }
                3 -> {
                    snippet = nullableSnippetAdapter.fromJson(reader)
                    snippet_set = true
                }
            }
        }
        reader.endObject()
        return KhanVideo().apply {
            // A missing kind leaves the constructor default, which is the empty string.
            this.kind = _kind ?: this.kind
            this.etag = _etag ?: this.etag
            if (id_set) {
                this.id = id
            }
            if (snippet_set) {
                this.snippet = snippet
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: KhanVideo?) {
        // A null value is rejected here, so callers that may write null must use the adapter's
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kind")
        stringAdapter.toJson(writer, value_.kind)
        writer.name("etag")
        stringAdapter.toJson(writer, value_.etag)
        writer.name("id")
        nullableIdAdapter.toJson(writer, value_.id)
        writer.name("snippet")
        nullableSnippetAdapter.toJson(writer, value_.snippet)
        writer.endObject()
    }
}
