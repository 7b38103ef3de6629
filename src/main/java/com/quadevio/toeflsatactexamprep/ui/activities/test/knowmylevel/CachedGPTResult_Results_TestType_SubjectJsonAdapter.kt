/*
 * Reads and writes one Subject object: a required "idSubject" string and a required "result"
 * object. The "result" object is delegated to the adapter Moshi supplies for the innermost Result
 * class. Parsing collects both values in any order, skips unknown keys and builds the Subject only
 * after endObject; writing emits idSubject and then result.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CachedGPTResult_Results_TestType_SubjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CachedGPTResult.Results.TestType.Subject>() {

    private val options: JsonReader.Options = JsonReader.Options.of("idSubject", "result")

    /**
     * The third argument tags the adapter lookup with the field name for error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "idSubject")

    private val resultAdapter: JsonAdapter<CachedGPTResult.Results.TestType.Subject.Result> =
        moshi.adapter(CachedGPTResult.Results.TestType.Subject.Result::class.java, emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(${"CachedGPTResult.Results.TestType.Subject"})"

    override fun fromJson(reader: JsonReader): CachedGPTResult.Results.TestType.Subject {
        var idSubject: String? = null
        var result: CachedGPTResult.Results.TestType.Subject.Result? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idSubject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "idSubject",
                    "idSubject", reader
                )
                // A JSON null for "result" throws unexpectedNull, naming the field and the
                // reader's current path.
                1 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result", "result",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"idSubject":"s1","result":{...},"extra":[1,2]} parses with "extra" skipped,
        // while dropping "result" throws missingProperty.
        return CachedGPTResult.Results.TestType.Subject(
            idSubject = idSubject ?: throw Util.missingProperty(
                "idSubject", "idSubject", reader
            ),
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    /**
     * Output is always {"idSubject":...,"result":...}, whatever key order any parsed input had.
     */
    override fun toJson(writer: JsonWriter, value_: CachedGPTResult.Results.TestType.Subject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idSubject")
        stringAdapter.toJson(writer, value_.idSubject)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
