/*
 * Converts the Results object, whose only required key is "testTypes", to and from JSON. Moshi
 * builds the list adapter from the parameterized type, and that adapter uses the TestType adapter
 * for each element. This class therefore only reads the object wrapper and one key.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CachedGPTResult_ResultsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CachedGPTResult.Results>() {

    private val options: JsonReader.Options = JsonReader.Options.of("testTypes")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can pick the TestType adapter
     * for each list entry.
     */
    private val mutableListOfTestTypeAdapter: JsonAdapter<MutableList<CachedGPTResult.Results.TestType>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                CachedGPTResult.Results.TestType::class.java
            ), emptySet(), "testTypes"
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"CachedGPTResult.Results"})"

    override fun fromJson(reader: JsonReader): CachedGPTResult.Results {
        var testTypes: MutableList<CachedGPTResult.Results.TestType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> testTypes = mutableListOfTestTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "testTypes", "testTypes",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array yields an empty list, but a missing "testTypes" key throws.
        return CachedGPTResult.Results(
            testTypes = testTypes ?: throw Util.missingProperty("testTypes", "testTypes",
                reader)
        )
    }

    /**
     * Null input throws at once; writing always emits exactly {"testTypes":[...]}.
     */
    override fun toJson(writer: JsonWriter, value_: CachedGPTResult.Results?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("testTypes")
        mutableListOfTestTypeAdapter.toJson(writer, value_.testTypes)
        writer.endObject()
    }
}
