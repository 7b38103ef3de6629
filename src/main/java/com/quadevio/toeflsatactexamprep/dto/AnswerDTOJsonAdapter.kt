/*
 * Converts AnswerDTO to and from JSON objects with Moshi, using one adapter per value type that
 * all fields of that type share. fromJson collects fields into nullable locals, then copies only
 * the ones it saw onto a fresh AnswerDTO, so absent keys keep their defaults. toJson always writes
 * all eight fields in a fixed order.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswerDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnswerDTO>() {
  /**
   * selectName returns a key's position in this list, so the order here decides which when branch
   * handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("answerId", "questionId", "answer",
      "tag", "correct", "checked", "answerNumber", "timestamp")

  /**
   * One String adapter serves all four string fields, not just answerId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "answerId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "correct")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "answerNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")


  /**
   * Capacity 31 is the exact length: 21 for "GeneratedJsonAdapter(", 9 for "AnswerDTO" and 1 for
   * the ")".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AnswerDTO").append(')')
}

  override fun fromJson(reader: JsonReader): AnswerDTO {
    var answerId: String? = null
    var questionId: String? = null
    var answer: String? = null
    var tag: String? = null
    var correct: Boolean? = null
    var checked: Boolean? = null
    var answerNumber: Int? = null
    var timestamp: Long? = null
    reader.beginObject()
    // A key repeated in the input is read again, and the later value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key stops parsing with an exception instead of falling
        // back to the default.
        0 -> answerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerId",
            "answerId", reader)
        1 -> questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
            "questionId", reader)
        2 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "answer",
            reader)
        3 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
        4 -> correct = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correct",
            "correct", reader)
        5 -> checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked",
            "checked", reader)
        6 -> answerNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerNumber",
            "answerNumber", reader)
        7 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = AnswerDTO()
    // Example: {"answerId":"a1","extra":5} gives answerId "a1", and every other field keeps the
    // constructor default, such as tag "" and answerNumber 0.
    result.answerId = answerId ?: result.answerId
    result.questionId = questionId ?: result.questionId
    result.answer = answer ?: result.answer
    result.tag = tag ?: result.tag
    result.correct = correct ?: result.correct
    result.checked = checked ?: result.checked
    result.answerNumber = answerNumber ?: result.answerNumber
    result.timestamp = timestamp ?: result.timestamp
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AnswerDTO?) {
    // A null DTO cannot be written here; callers that need null output must use the nullSafe
    // wrapper, which writes JSON null itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answerId")
    stringAdapter.toJson(writer, value_.answerId)
    writer.name("questionId")
    stringAdapter.toJson(writer, value_.questionId)
    writer.name("answer")
    stringAdapter.toJson(writer, value_.answer)
    writer.name("tag")
    stringAdapter.toJson(writer, value_.tag)
    writer.name("correct")
    booleanAdapter.toJson(writer, value_.correct)
    writer.name("checked")
    booleanAdapter.toJson(writer, value_.checked)
    writer.name("answerNumber")
    intAdapter.toJson(writer, value_.answerNumber)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

}
