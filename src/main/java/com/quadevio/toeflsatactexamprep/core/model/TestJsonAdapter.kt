/*
 * Converts Test to and from JSON with Moshi, using the Kotlin property names as keys. fromJson
 * matches each key against a fixed options list and decodes the value with a delegate adapter for
 * its type. It records in a bit mask which constructor parameters were present, and that mask
 * chooses between a direct constructor call and the reflective defaults constructor. toJson writes
 * every property, including the three body properties, in the same order as the options list.
 */
package com.quadevio.toeflsatactexamprep.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TestJsonAdapter(moshi: Moshi) : JsonAdapter<Test>() {
  /**
   * The position of each name is the index that selectName returns, so this order must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("testId",
      "testTypeId", "testSubjectId", "testLng", "testName", "testLevel",
      "testLevelNumber", "timeLimit", "permittedErrors", "timestamp", "fp",
      "active", "score", "questions")

  /**
   * One delegate is kept per value type and shared by every property of that type; the trailing
   * string only names the property for error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "testId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "testLevel")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  private val mutableListOfQuestionAdapter: JsonAdapter<MutableList<Question>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Question::class.java),
      emptySet(), "questions")

  /**
   * Caches the reflective constructor after its first lookup, and Volatile makes the stored
   * reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Test>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Test").append(')') }

  /**
   * Explicit JSON null for any key throws, while a missing key leaves its local untouched so the
   * class default applies.
   */
  override fun fromJson(reader: JsonReader): Test {
    var testId: String? = null
    var testTypeId: String? = null
    var testSubjectId: String? = null
    var testLng: String? = null
    var testName: String? = null
    // These primitive starting values are not what fills absent keys; when a key is missing its
    // mask bit stays set, and the defaults constructor substitutes the class default.
    var testLevel: Int? = 0
    var testLevelNumber: Int? = 0
    var timeLimit: Int? = 0
    var permittedErrors: Int? = 0
    var timestamp: Long? = 0L
    var fp: String? = null
    var active: String? = null
    // Body properties start as null so that the later apply step can tell an absent key from a
    // present one.
    var score: Int? = null
    var questions: MutableList<Question>? = null
    // Starts with all bits set; bit n is cleared when constructor parameter n (testId is 0, fp is
    // 10) is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          testId = stringAdapter.fromJson(reader)
          if (testId == null) {
            throw Util.unexpectedNull("testId", "testId", reader)
          }
          // Clearing bit 0 marks testId as supplied, so the constructor will not replace it with
          // its default.
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          testTypeId = stringAdapter.fromJson(reader)
          if (testTypeId == null) {
            throw Util.unexpectedNull("testTypeId", "testTypeId", reader)
          }
          mask0 = mask0 and 0x0000002.inv()
        }
        2 -> {
          testSubjectId = stringAdapter.fromJson(reader)
          if (testSubjectId == null) {
            throw Util.unexpectedNull("testSubjectId", "testSubjectId", reader)
          }
          mask0 = mask0 and 0x0000004.inv()
        }
        3 -> {
          testLng = stringAdapter.fromJson(reader)
          if (testLng == null) {
            throw Util.unexpectedNull("testLng", "testLng", reader)
          }
          mask0 = mask0 and 0x0000008.inv()
        }
        4 -> {
          testName = stringAdapter.fromJson(reader)
          if (testName == null) {
            throw Util.unexpectedNull("testName", "testName", reader)
          }
          mask0 = mask0 and 0x0000010.inv()
        }
        5 -> {
          testLevel = intAdapter.fromJson(reader)
          if (testLevel == null) {
            throw Util.unexpectedNull("testLevel", "testLevel", reader)
          }
          mask0 = mask0 and 0x0000020.inv()
        }
        6 -> {
          testLevelNumber = intAdapter.fromJson(reader)
          if (testLevelNumber == null) {
            throw Util.unexpectedNull("testLevelNumber", "testLevelNumber", reader)
          }
          mask0 = mask0 and 0x0000040.inv()
        }
        7 -> {
          timeLimit = intAdapter.fromJson(reader)
          if (timeLimit == null) {
            throw Util.unexpectedNull("timeLimit", "timeLimit", reader)
          }
          mask0 = mask0 and 0x0000080.inv()
        }
        8 -> {
          permittedErrors = intAdapter.fromJson(reader)
          if (permittedErrors == null) {
            throw Util.unexpectedNull("permittedErrors", "permittedErrors", reader)
          }
          mask0 = mask0 and 0x0000100.inv()
        }
        9 -> {
          timestamp = longAdapter.fromJson(reader)
          if (timestamp == null) {
            throw Util.unexpectedNull("timestamp", "timestamp", reader)
          }
          mask0 = mask0 and 0x0000200.inv()
        }
        10 -> {
          fp = stringAdapter.fromJson(reader)
          if (fp == null) {
            throw Util.unexpectedNull("fp", "fp", reader)
          }
          mask0 = mask0 and 0x0000400.inv()
        }
        // Body properties have no mask bit because they are not constructor parameters.
        11 -> {
          active = stringAdapter.fromJson(reader)
          if (active == null) {
            throw Util.unexpectedNull("active", "active", reader)
          }
        }
        12 -> {
          score = intAdapter.fromJson(reader)
          if (score == null) {
            throw Util.unexpectedNull("score", "score", reader)
          }
        }
        13 -> {
          questions = mutableListOfQuestionAdapter.fromJson(reader)
          if (questions == null) {
            throw Util.unexpectedNull("questions", "questions", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped as a name and then a value, keeping the reader positioned at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are 11 constructor parameters, so all of them were present exactly when bits 0 to 10
    // are cleared: -1 with 0x7FF removed gives 0xFFFFF800. For example, if only testId and
    // testName appear, the mask is 0xFFFFFFEE, and the reflective path is taken instead.
    return if (mask0 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Test(
          testId as String,
          testTypeId as String,
          testSubjectId as String,
          testLng as String,
          testName as String,
          testLevel as Int,
          testLevelNumber as Int,
          timeLimit as Int,
          permittedErrors as Int,
          timestamp as Long,
          fp as String
      ).apply {
          // Each body property takes the decoded value when its key appeared, otherwise it keeps
          // the value set by the class initializer.
          this.active = active ?: this.active
          this.score = score ?: this.score
          this.questions = questions ?: this.questions
      }
    } else {
      // Reflectively invoke the synthetic defaults constructor, which will set the non-null
      // default values.
      val localConstructor: Constructor<Test>? = this.constructorRef ?:
          Test::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing arguments are the mask, which tells the synthetic constructor which
      // parameters to replace with defaults, and null for the DefaultConstructorMarker slot.
      localConstructor!!.newInstance(
          testId,
          testTypeId,
          testSubjectId,
          testLng,
          testName,
          testLevel,
          testLevelNumber,
          timeLimit,
          permittedErrors,
          timestamp,
          fp,
          mask0,
          null
      ).apply {
          // The same fallback is used as on the direct path, so both branches treat body
          // properties identically.
          this.active = active ?: this.active
          this.score = score ?: this.score
          this.questions = questions ?: this.questions
      }
    }
  }

  /**
   * Writes all 14 properties unconditionally, so a round trip through fromJson takes the direct
   * constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: Test?) {
    // Rejects a null Test; callers must wrap the adapter with nullSafe to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("testId")
    stringAdapter.toJson(writer, value_.testId)
    writer.name("testTypeId")
    stringAdapter.toJson(writer, value_.testTypeId)
    writer.name("testSubjectId")
    stringAdapter.toJson(writer, value_.testSubjectId)
    writer.name("testLng")
    stringAdapter.toJson(writer, value_.testLng)
    writer.name("testName")
    stringAdapter.toJson(writer, value_.testName)
    writer.name("testLevel")
    intAdapter.toJson(writer, value_.testLevel)
    writer.name("testLevelNumber")
    intAdapter.toJson(writer, value_.testLevelNumber)
    writer.name("timeLimit")
    intAdapter.toJson(writer, value_.timeLimit)
    writer.name("permittedErrors")
    intAdapter.toJson(writer, value_.permittedErrors)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("fp")
    stringAdapter.toJson(writer, value_.fp)
    writer.name("active")
    stringAdapter.toJson(writer, value_.active)
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.name("questions")
    mutableListOfQuestionAdapter.toJson(writer, value_.questions)
    writer.endObject()
  }
}
