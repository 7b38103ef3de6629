/*
 * Converts CommunityAnswerDTO to and from JSON with Moshi, using a single String adapter for the
 * six string fields and a single Long adapter for index and timeStamp. fromJson gathers values
 * into nullable locals and applies only the ones present to a default instance. toJson writes all
 * eight fields every time, in the same order as options.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommunityAnswerDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommunityAnswerDTO>() {
  /**
   * These positions are the indexes selectName returns, so reordering the names without
   * renumbering the branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("answerId", "questionId", "userId",
      "testType", "index", "timeStamp", "user", "answer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "answerId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "index")


  /**
   * Capacity 40 equals 21 for "GeneratedJsonAdapter(", plus 18 for "CommunityAnswerDTO", plus 1
   * for the ")".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CommunityAnswerDTO").append(')')
}

  override fun fromJson(reader: JsonReader): CommunityAnswerDTO {
    var answerId: String? = null
    var questionId: String? = null
    var userId: String? = null
    var testType: String? = null
    var index: Long? = null
    var timeStamp: Long? = null
    var user: String? = null
    var answer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unrecognized keys give -1 and are skipped along with their values, so extra fields in the
      // input do not break parsing.
      when (reader.selectName(options)) {
        0 -> answerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerId",
            "answerId", reader)
        1 -> questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
            "questionId", reader)
        2 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        3 -> testType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testType",
            "testType", reader)
        // index and timeStamp are read as Long values; a null here raises an exception rather than
        // leaving the field at 0.
        4 -> index = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)
        5 -> timeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
            "timeStamp", reader)
        6 -> user = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        7 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "answer",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = CommunityAnswerDTO()
    // Example: {"user":"u1","index":3} yields user "u1" and index 3, with answerId, timeStamp and
    // the rest left at "" or 0.
    result.answerId = answerId ?: result.answerId
    result.questionId = questionId ?: result.questionId
    result.userId = userId ?: result.userId
    result.testType = testType ?: result.testType
    result.index = index ?: result.index
    result.timeStamp = timeStamp ?: result.timeStamp
    result.user = user ?: result.user
    result.answer = answer ?: result.answer
    return result
  }

  override fun toJson(writer: JsonWriter, value_: CommunityAnswerDTO?) {
    // Writing a null reference fails at once; wrap the adapter with nullSafe() to write JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answerId")
    stringAdapter.toJson(writer, value_.answerId)
    writer.name("questionId")
    stringAdapter.toJson(writer, value_.questionId)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("testType")
    stringAdapter.toJson(writer, value_.testType)
    writer.name("index")
    longAdapter.toJson(writer, value_.index)
    writer.name("timeStamp")
    longAdapter.toJson(writer, value_.timeStamp)
    writer.name("user")
    stringAdapter.toJson(writer, value_.user)
    writer.name("answer")
    stringAdapter.toJson(writer, value_.answer)
    writer.endObject()
  }

}
