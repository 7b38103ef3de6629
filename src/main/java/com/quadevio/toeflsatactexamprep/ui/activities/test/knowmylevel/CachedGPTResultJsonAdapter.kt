/*
 * Moshi adapter that turns a JSON object with a required "results" member into CachedGPTResult and
 * back. The nested object is handed to the Results adapter obtained from the shared Moshi
 * instance, so this class only reads and writes the outer braces and the single key.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CachedGPTResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CachedGPTResult>() {

    /**
     * Prebuilt name list: selectName returns 0 for "results" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    private val resultsAdapter: JsonAdapter<CachedGPTResult.Results> =
        moshi.adapter(CachedGPTResult.Results::class.java, emptySet(), "results")

    override fun toString(): String = "GeneratedJsonAdapter(${"CachedGPTResult"})"

    override fun fromJson(reader: JsonReader): CachedGPTResult {
        var results: CachedGPTResult.Results? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws JsonDataException, and a repeated "results" key
                // overwrites the earlier value.
                0 -> results = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty throws, so {"other":1} fails while
        // {"results":{...},"other":1} parses with "other" skipped.
        return CachedGPTResult(
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CachedGPTResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
