/*
 * Reads and writes one TestType object with two required keys: "idTestType" as a string and
 * "subjects" as a list of Subject. Keys may arrive in any order, and each matched value waits in a
 * nullable local until endObject. Only then is the data class built, so both presence checks run
 * after the whole object is consumed. Writing emits the two keys in declared order.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CachedGPTResult_Results_TestTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CachedGPTResult.Results.TestType>() {

    /**
     * Index 0 maps to "idTestType" and 1 to "subjects", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idTestType", "subjects")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "idTestType")

    private val mutableListOfSubjectAdapter: JsonAdapter<MutableList<CachedGPTResult.Results.TestType.Subject>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                CachedGPTResult.Results.TestType.Subject::class.java
            ), emptySet(), "subjects"
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"CachedGPTResult.Results.TestType"})"

    override fun fromJson(reader: JsonReader): CachedGPTResult.Results.TestType {
        var idTestType: String? = null
        var subjects: MutableList<CachedGPTResult.Results.TestType.Subject>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A non-string value makes the string adapter throw, and a JSON null throws
                // unexpectedNull.
                0 -> idTestType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idTestType", "idTestType",
                    reader)
                1 -> subjects = mutableListOfSubjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subjects", "subjects", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"subjects":[]} the loop ends with idTestType still null, so
        // missingProperty("idTestType") throws before subjects is checked.
        return CachedGPTResult.Results.TestType(
            idTestType = idTestType ?:throw Util.missingProperty("idTestType", "idTestType",
                reader),
            subjects = subjects ?:throw Util.missingProperty("subjects", "subjects", reader)
        )
    }

    /**
     * A null value throws immediately; callers that need null output wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CachedGPTResult.Results.TestType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idTestType")
        stringAdapter.toJson(writer, value_.idTestType)
        writer.name("subjects")
        mutableListOfSubjectAdapter.toJson(writer, value_.subjects)
        writer.endObject()
    }
}
