/*
 * Converts GPTApiCallDTO to and from JSON through its constructor, because the class has no
 * default values to fall back on. fromJson gathers each key into a nullable local and passes them
 * to the constructor once the object closes. Five keys are required: they throw unexpectedNull
 * when null and missingProperty when absent. testTypeId and subjectId accept both cases. toJson
 * writes the seven keys in a fixed order.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GPTApiCallDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GPTApiCallDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("apiCallId", "timestamp",
      "testTypeId", "subjectId", "request", "response", "source")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiCallId")

  /**
   * This second adapter serves only testTypeId and subjectId; every use of stringAdapter is paired
   * with a throw on null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "testTypeId")

  /**
   * The capacity 35 is 21 characters for the prefix, 13 for the class name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GPTApiCallDTO").append(')') }

  public override fun fromJson(reader: JsonReader): GPTApiCallDTO {
    var apiCallId: String? = null
    var timestamp: String? = null
    var testTypeId: String? = null
    var subjectId: String? = null
    var request: String? = null
    var response: String? = null
    var source: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> apiCallId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiCallId",
            "apiCallId", reader)
        1 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        // There is no null check, so an explicit null and an absent key both leave testTypeId
        // null.
        2 -> testTypeId = nullableStringAdapter.fromJson(reader)
        3 -> subjectId = nullableStringAdapter.fromJson(reader)
        4 -> request = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("request",
            "request", reader)
        5 -> response = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("response",
            "response", reader)
        6 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
            "source", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run only after the whole object is read, so {"apiCallId":"a"} throws for
    // timestamp, the first missing property in argument order.
    return GPTApiCallDTO(
        apiCallId = apiCallId ?: throw Util.missingProperty("apiCallId", "apiCallId", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        testTypeId = testTypeId,
        subjectId = subjectId,
        request = request ?: throw Util.missingProperty("request", "request", reader),
        response = response ?: throw Util.missingProperty("response", "response", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GPTApiCallDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiCallId")
    stringAdapter.toJson(writer, value_.apiCallId)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.name("testTypeId")
    // For a null value, Moshi's writer also drops the "testTypeId" name unless serializeNulls is
    // turned on.
    nullableStringAdapter.toJson(writer, value_.testTypeId)
    writer.name("subjectId")
    nullableStringAdapter.toJson(writer, value_.subjectId)
    writer.name("request")
    stringAdapter.toJson(writer, value_.request)
    writer.name("response")
    stringAdapter.toJson(writer, value_.response)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.endObject()
  }
}
