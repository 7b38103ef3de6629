/*
 * Converts CommunityQuestionDTO to and from a JSON object with Moshi, accepting the eight keys in
 * any order and writing them in a fixed order. fromJson matches each key against options and
 * decodes it through a shared string or long adapter. It holds each value in a nullable local so
 * an absent key can be told apart from a present one. The DTO is built only after the object
 * closes, so missing keys keep the class defaults while an explicit JSON null throws. toJson
 * always writes all eight keys.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommunityQuestionDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommunityQuestionDTO>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson must follow
   * the same order; here userId is 4 and user is 5, unlike the property order in the DTO.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questionId", "testType",
      "index", "timeStamp", "userId", "user", "subject", "question")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "questionId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "index")

  /**
   * The capacity 42 is the exact output length: 21 characters for the prefix, 20 for the class
   * name and one closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CommunityQuestionDTO").append(')') 
  }

  public override fun fromJson(reader: JsonReader): CommunityQuestionDTO {
    var questionId: String? = null
    var testType: String? = null
    var index: Long? = null
    var timeStamp: Long? = null
    var userId: String? = null
    var user: String? = null
    var subject: String? = null
    var question: String? = null
    reader.beginObject()
    // A key that appears twice is decoded twice, and its last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any key fails here rather than falling back to the default.
        0 -> questionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("questionId", "questionId", reader)
        1 -> testType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("testType", "testType", reader)
        2 -> index = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)
        3 -> timeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
            "timeStamp", reader)
        4 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        5 -> user = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        6 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
            "subject", reader)
        7 -> question = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("question", "question", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys keep their defaults, so {"index": 3} yields index 3, timeStamp 0 and empty
    // strings for every other field.
    return CommunityQuestionDTO().apply {
      this.questionId = questionId ?: this.questionId
      this.testType = testType ?: this.testType
      this.index = index ?: this.index
      this.timeStamp = timeStamp ?: this.timeStamp
      this.userId = userId ?: this.userId
      this.user = user ?: this.user
      this.subject = subject ?: this.subject
      this.question = question ?: this.question
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CommunityQuestionDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questionId")
    stringAdapter.toJson(writer, value_.questionId)
    writer.name("testType")
    stringAdapter.toJson(writer, value_.testType)
    writer.name("index")
    longAdapter.toJson(writer, value_.index)
    writer.name("timeStamp")
    longAdapter.toJson(writer, value_.timeStamp)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("user")
    stringAdapter.toJson(writer, value_.user)
    writer.name("subject")
    stringAdapter.toJson(writer, value_.subject)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.endObject()
  }
}
