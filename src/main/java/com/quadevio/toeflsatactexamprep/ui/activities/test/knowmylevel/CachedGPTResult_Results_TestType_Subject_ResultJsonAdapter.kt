/*
 * Converts between JSON and the nested Result type, which holds one required string,
 * cachedGPTResult. Reading walks the object's keys, matches each against a prebuilt name table and
 * hands the value to a shared String adapter; writing emits that same single key.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CachedGPTResult_Results_TestType_Subject_ResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CachedGPTResult.Results.TestType.Subject.Result>() {
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("CachedGPTResult.Results.TestType.Subject.Result").append(')')
  }

  /**
   * Index 0 in this table maps to the cachedGPTResult branch in fromJson, and any key not in it
   * yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cachedGPTResult")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cachedGPTResult")

  override fun fromJson(reader: JsonReader): CachedGPTResult.Results.TestType.Subject.Result {
    var cachedGPTResult: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for this key fails right away instead of being stored.
        0 -> cachedGPTResult = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cachedGPTResult",
            "cachedGPTResult", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, this throws a missing-property error; if it appeared more than
    // once, the last value wins.
    return CachedGPTResult.Results.TestType.Subject.Result(
        cachedGPTResult = cachedGPTResult ?: throw Util.missingProperty("cachedGPTResult", "cachedGPTResult", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CachedGPTResult.Results.TestType.Subject.Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cachedGPTResult")
    stringAdapter.toJson(writer, value_.cachedGPTResult)
    writer.endObject()
  }
}
