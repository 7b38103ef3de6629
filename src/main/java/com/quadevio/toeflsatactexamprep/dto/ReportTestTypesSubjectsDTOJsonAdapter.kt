/*
 * Converts ReportTestTypesSubjectsDTO to and from a JSON object with the keys testType and
 * subject, and one nullable String adapter serves both keys. Reading starts both values as null,
 * fills any key that appears and skips unknown names. It always builds the object directly, so a
 * missing key and an explicit null give the same result.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReportTestTypesSubjectsDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportTestTypesSubjectsDTO>() {
    /**
     * selectName returns 0 for testType and 1 for subject, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("testType",
        "subject")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "testType")

    /**
     * 48 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ReportTestTypesSubjectsDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ReportTestTypesSubjectsDTO {
        var testType: String? = null
        var subject: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    testType = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    subject = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReportTestTypesSubjectsDTO(
            testType = testType,
            subject = subject,
        )
    }

    /**
     * Both names are always written, including those with null values; whether a null pair reaches
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ReportTestTypesSubjectsDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("testType")
        nullableStringAdapter.toJson(writer, value.testType)

        writer.name("subject")
        nullableStringAdapter.toJson(writer, value.subject)

        writer.endObject()
    }
}
