/*
 * Converts TransferJson to and from a flat JSON object of fifteen named fields, using Moshi's
 * streaming reader and writer. While reading, each key is matched against a fixed options table
 * and its value goes to a shared String or Int adapter. A bitmask records which fields arrived. If
 * all fields are present, the plain constructor is called; otherwise the Kotlin default-arguments
 * constructor is found once by reflection, cached, and called with the mask so that absent fields
 * take their declared defaults. Writing emits all fifteen fields in the same order.
 */
package com.quadevio.toeflsatactexamprep.common.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransferJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TransferJson>() {
  /**
   * The key order fixes the indexes that selectName returns: "testState" is 0 and "testScore" is
   * 14. The when branches and the mask bits in fromJson follow the same numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("testState", "timerState",
      "testType", "testName", "testId", "permittedErrors", "timerPreference", "numberOfQuestions",
      "action", "averageQuestionTime", "testTime", "correctAnswers", "incorrectAnswers",
      "notAnsweredQuestions", "testScore")

  /**
   * A single String adapter is shared by every String field, and a JSON null it returns is turned
   * into an error in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "testState")

  /**
   * Requests the primitive int type, so every Int field shares this adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "timerState")

  @Volatile
  private var constructorRef: Constructor<TransferJson>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TransferJson").append(')')
    }

  /**
   * Ints start at 0 and strings at null only as placeholders; for any field still missing, the
   * mask tells the constructor to ignore the placeholder and use the default.
   */
  override fun fromJson(reader: JsonReader): TransferJson {
    var testState: String? = null
    var timerState: Int? = 0
    var testType: String? = null
    var testName: String? = null
    var testId: String? = null
    var permittedErrors: Int? = 0
    var timerPreference: Int? = 0
    var numberOfQuestions: Int? = 0
    var action: String? = null
    var averageQuestionTime: Int? = 0
    var testTime: String? = null
    var correctAnswers: Int? = 0
    var incorrectAnswers: Int? = 0
    var notAnsweredQuestions: Int? = 0
    var testScore: Int? = 0
    // All bits start set, and reading field i clears bit i, so a bit still set means "absent, use
    // default". Example: if only testState and timerState arrive, bits 0 and 1 are cleared and
    // mask0 is -4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is present but holds JSON null throws through unexpectedNull instead of falling
      // back to a default. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          testState = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testState",
              "testState", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          timerState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timerState",
              "timerState", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          testType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testType",
              "testType", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          testName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testName",
              "testName", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          testId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testId",
              "testId", reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          permittedErrors = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "permittedErrors", "permittedErrors", reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          timerPreference = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "timerPreference", "timerPreference", reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          numberOfQuestions = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "numberOfQuestions", "numberOfQuestions", reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          averageQuestionTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "averageQuestionTime", "averageQuestionTime", reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          testTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testTime",
              "testTime", reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          correctAnswers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "correctAnswers", "correctAnswers", reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          incorrectAnswers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "incorrectAnswers", "incorrectAnswers", reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          notAnsweredQuestions = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "notAnsweredQuestions", "notAnsweredQuestions", reader)
          mask0 = mask0 and 8192.inv()
        }
        14 -> {
          testScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testScore",
              "testScore", reader)
          mask0 = mask0 and 16384.inv()
        }
        -1 -> {
          // Keys not in options are consumed with their values and ignored, so extra fields don't
          // stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all fifteen low bits of -1 gives -32768 (0xFFFF8000). That means every field was
    // read, so the `!!` assertions below hold.
    return if (mask0 == -32768) {
      TransferJson(
          testState = testState!!,
          timerState = timerState!!,
          testType = testType!!,
          testName = testName!!,
          testId = testId!!,
          permittedErrors = permittedErrors!!,
          timerPreference = timerPreference!!,
          numberOfQuestions = numberOfQuestions!!,
          action = action!!,
          averageQuestionTime = averageQuestionTime!!,
          testTime = testTime!!,
          correctAnswers = correctAnswers!!,
          incorrectAnswers = incorrectAnswers!!,
          notAnsweredQuestions = notAnsweredQuestions!!,
          testScore = testScore!!
      )
    } else {
      // The extra Int parameter carries the mask, and the marker-typed last parameter selects
      // Kotlin's defaults-filling constructor; null is passed for it.
      val localConstructor: Constructor<TransferJson> = this.constructorRef ?:
          TransferJson::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Keeps the constructor so later partial payloads skip the reflective lookup.
                this.constructorRef = it
              }
      // fields are nullable, intentional call to a private constructor which is
      // platform type
      localConstructor.newInstance(testState,
          timerState,
          testType,
          testName,
          testId,
          permittedErrors,
          timerPreference,
          numberOfQuestions,
          action,
          averageQuestionTime,
          testTime,
          correctAnswers,
          incorrectAnswers,
          notAnsweredQuestions,
          testScore,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: TransferJson?) {
    // Rejects null instead of writing JSON null; callers that need null wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always has all fifteen keys in options order, even for fields that were absent when
    // read and took defaults.
    writer.beginObject()
    writer.name("testState")
    stringAdapter.toJson(writer, value.testState)
    writer.name("timerState")
    intAdapter.toJson(writer, value.timerState)
    writer.name("testType")
    stringAdapter.toJson(writer, value.testType)
    writer.name("testName")
    stringAdapter.toJson(writer, value.testName)
    writer.name("testId")
    stringAdapter.toJson(writer, value.testId)
    writer.name("permittedErrors")
    intAdapter.toJson(writer, value.permittedErrors)
    writer.name("timerPreference")
    intAdapter.toJson(writer, value.timerPreference)
    writer.name("numberOfQuestions")
    intAdapter.toJson(writer, value.numberOfQuestions)
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("averageQuestionTime")
    intAdapter.toJson(writer, value.averageQuestionTime)
    writer.name("testTime")
    stringAdapter.toJson(writer, value.testTime)
    writer.name("correctAnswers")
    intAdapter.toJson(writer, value.correctAnswers)
    writer.name("incorrectAnswers")
    intAdapter.toJson(writer, value.incorrectAnswers)
    writer.name("notAnsweredQuestions")
    intAdapter.toJson(writer, value.notAnsweredQuestions)
    writer.name("testScore")
    intAdapter.toJson(writer, value.testScore)
    writer.endObject()
  }
}
