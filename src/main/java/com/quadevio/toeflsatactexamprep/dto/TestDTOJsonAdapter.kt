/*
 * Converts TestDTO objects to and from JSON objects with Moshi, using one key per property across
 * 29 fixed names. Reading walks the object once and matches each key against the prebuilt name
 * table. Each value is decoded with one of five delegate adapters, and the collected values are
 * then copied onto a fresh TestDTO, so keys missing from the input keep that object's own
 * defaults. Writing emits every key in the same order as the table, whatever the values are. The
 * delegate adapters are fetched once from the Moshi instance given to the constructor and are
 * reused on every call.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Needs a Moshi instance that can supply adapters for String, Int, Long, lists of QuestionDTO and
 * lists of AnswerDTO. The lookups run while the fields below are initialized, so a type Moshi
 * cannot handle makes construction fail before any JSON is read.
 */
class TestDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TestDTO>() {
  /**
   * A name's position in this table is the index selectName returns, so the when branches in
   * fromJson depend on this exact order. For example, "timestamp" is position 18, and branch 18
   * reads it with longAdapter. Adding, removing or reordering a name means renumbering those
   * branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("testState", "timerState",
      "testName", "testId", "permittedErrors", "timerPreference", "averageQuestionTime",
      "testTime", "correctAnswers", "incorrectAnswers", "notAnsweredQuestions", "testScore",
      "testLevel", "testTypeId", "testSubjectId", "testLng", "testLevelNumber", "timeLimit",
      "timestamp", "questions", "answeredQuestions", "active", "fp", "score", "recordTag",
      "chartTag", "testState4Records", "testScore4Records", "testResult")

  /**
   * Shared by all 12 String properties, so any change to how strings are read or written affects
   * each of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "testState")

  /**
   * Shared by all 14 Int properties, from timerState through testResult.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "timerState")

  /**
   * Used only for timestamp, the single Long property.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timestamp")

  /**
   * Reads and writes the questions array as a mutable list of QuestionDTO, with each element going
   * through whatever adapter this Moshi instance holds for QuestionDTO.
   */
  private val mutableListOfQuestionDTOAdapter: JsonAdapter<MutableList<QuestionDTO>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, QuestionDTO::class.java),
      emptySet(), "questions")

  /**
   * Reads and writes answeredQuestions in the same way, typed as a read-only List of AnswerDTO.
   */
  private val listOfAnswerDTOAdapter: JsonAdapter<List<AnswerDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AnswerDTO::class.java),
      emptySet(), "answeredQuestions")

  /**
   * Returns "GeneratedJsonAdapter(TestDTO)". The initial capacity of 29 matches its length: 21 + 7
   * + 1 characters.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TestDTO").append(')')
  }

  /**
   * Expects the reader to be at the start of a JSON object; any other value makes beginObject
   * throw.
   */
  override fun fromJson(reader: JsonReader): TestDTO {
      // One nullable local per property, where null means the key has not been seen. That later
      // decides whether the TestDTO default is kept.
      var testState: String? = null
      var timerState: Int? = null
      var testName: String? = null
      var testId: String? = null
      var permittedErrors: Int? = null
      var timerPreference: Int? = null
      var averageQuestionTime: Int? = null
      var testTime: String? = null
      var correctAnswers: Int? = null
      var incorrectAnswers: Int? = null
      var notAnsweredQuestions: Int? = null
      var testScore: Int? = null
      var testLevel: Int? = null
      var testTypeId: String? = null
      var testSubjectId: String? = null
      var testLng: String? = null
      var testLevelNumber: Int? = null
      var timeLimit: Int? = null
      var timestamp: Long? = null
      var questions: MutableList<QuestionDTO>? = null
      var answeredQuestions: List<AnswerDTO>? = null
      var active: String? = null
      var fp: String? = null
      var score: Int? = null
      var recordTag: String? = null
      var chartTag: String? = null
      var testState4Records: String? = null
      var testScore4Records: Int? = null
      var testResult: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // selectName consumes a matching key and returns its table index; with no match it
          // returns -1 and leaves the name unread. A key that appears twice is decoded twice, and
          // the later value wins.
          when (reader.selectName(options)) {
              // A key that is present with a JSON null value is rejected with a JsonDataException
              // naming the property and the reader path. Only a key that is absent falls back to
              // the default.
              0 -> testState = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("testState", "testState", reader)
              1 -> timerState = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("timerState", "timerState", reader)
              2 -> testName = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("testName", "testName", reader)
              3 -> testId = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("testId", "testId", reader)
              4 -> permittedErrors = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("permittedErrors", "permittedErrors", reader)
              5 -> timerPreference = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("timerPreference", "timerPreference", reader)
              6 -> averageQuestionTime = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("averageQuestionTime", "averageQuestionTime", reader)
              7 -> testTime = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("testTime", "testTime", reader)
              8 -> correctAnswers = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("correctAnswers", "correctAnswers", reader)
              9 -> incorrectAnswers = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("incorrectAnswers", "incorrectAnswers", reader)
              10 -> notAnsweredQuestions = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("notAnsweredQuestions", "notAnsweredQuestions", reader)
              11 -> testScore = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("testScore", "testScore", reader)
              12 -> testLevel = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("testLevel", "testLevel", reader)
              13 -> testTypeId = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("testTypeId", "testTypeId", reader)
              14 -> testSubjectId = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("testSubjectId", "testSubjectId", reader)
              15 -> testLng = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("testLng", "testLng", reader)
              16 -> testLevelNumber = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("testLevelNumber", "testLevelNumber", reader)
              17 -> timeLimit = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("timeLimit", "timeLimit", reader)
              18 -> timestamp = longAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("timestamp", "timestamp", reader)
              19 -> questions = mutableListOfQuestionDTOAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("questions", "questions", reader)
              20 -> answeredQuestions = listOfAnswerDTOAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("answeredQuestions", "answeredQuestions", reader)
              21 -> active = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("active", "active", reader)
              22 -> fp = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("fp", "fp", reader)
              23 -> score = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("score", "score", reader)
              24 -> recordTag = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("recordTag", "recordTag", reader)
              25 -> chartTag = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("chartTag", "chartTag", reader)
              26 -> testState4Records = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("testState4Records", "testState4Records", reader)
              27 -> testScore4Records = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("testScore4Records", "testScore4Records", reader)
              28 -> testResult = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("testResult", "testResult", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // skipName above consumes the unmatched key, so this call skips just its value,
                  // whatever its shape, and leaves the reader on the next key.
                  reader.skipValue()
              }
          }
      }
      // Consumes the closing brace, so an enclosing adapter resumes just past this object.
      reader.endObject()
      // Properties are set on a no-argument instance instead of being passed to a constructor, and
      // each line keeps the instance's own default when its key was missing. For example, the
      // input {"testName":"Quiz"} changes only testName and leaves the other 28 properties as
      // TestDTO() set them.
      return TestDTO().apply {
          this.testState = testState ?: this.testState
          this.timerState = timerState ?: this.timerState
          this.testName = testName ?: this.testName
          this.testId = testId ?: this.testId
          this.permittedErrors = permittedErrors ?: this.permittedErrors
          this.timerPreference = timerPreference ?: this.timerPreference
          this.averageQuestionTime = averageQuestionTime ?: this.averageQuestionTime
          this.testTime = testTime ?: this.testTime
          this.correctAnswers = correctAnswers ?: this.correctAnswers
          this.incorrectAnswers = incorrectAnswers ?: this.incorrectAnswers
          this.notAnsweredQuestions = notAnsweredQuestions ?: this.notAnsweredQuestions
          this.testScore = testScore ?: this.testScore
          this.testLevel = testLevel ?: this.testLevel
          this.testTypeId = testTypeId ?: this.testTypeId
          this.testSubjectId = testSubjectId ?: this.testSubjectId
          this.testLng = testLng ?: this.testLng
          this.testLevelNumber = testLevelNumber ?: this.testLevelNumber
          this.timeLimit = timeLimit ?: this.timeLimit
          this.timestamp = timestamp ?: this.timestamp
          this.questions = questions ?: this.questions
          this.answeredQuestions = answeredQuestions ?: this.answeredQuestions
          this.active = active ?: this.active
          this.fp = fp ?: this.fp
          this.score = score ?: this.score
          this.recordTag = recordTag ?: this.recordTag
          this.chartTag = chartTag ?: this.chartTag
          this.testState4Records = testState4Records ?: this.testState4Records
          this.testScore4Records = testScore4Records ?: this.testScore4Records
          this.testResult = testResult ?: this.testResult
      }
  }

  /**
   * Writes a non-null TestDTO as one JSON object. Null input is refused here, so a caller that
   * needs JSON null must wrap this adapter with nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: TestDTO?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // All 29 keys are written on every call, in table order, with none left out for default
      // values. As a result, fromJson reading this output finds every key it knows.
      writer.beginObject()
      writer.name("testState")
      stringAdapter.toJson(writer, value_.testState)
      writer.name("timerState")
      intAdapter.toJson(writer, value_.timerState)
      writer.name("testName")
      stringAdapter.toJson(writer, value_.testName)
      writer.name("testId")
      stringAdapter.toJson(writer, value_.testId)
      writer.name("permittedErrors")
      intAdapter.toJson(writer, value_.permittedErrors)
      writer.name("timerPreference")
      intAdapter.toJson(writer, value_.timerPreference)
      writer.name("averageQuestionTime")
      intAdapter.toJson(writer, value_.averageQuestionTime)
      writer.name("testTime")
      stringAdapter.toJson(writer, value_.testTime)
      writer.name("correctAnswers")
      intAdapter.toJson(writer, value_.correctAnswers)
      writer.name("incorrectAnswers")
      intAdapter.toJson(writer, value_.incorrectAnswers)
      writer.name("notAnsweredQuestions")
      intAdapter.toJson(writer, value_.notAnsweredQuestions)
      writer.name("testScore")
      intAdapter.toJson(writer, value_.testScore)
      writer.name("testLevel")
      intAdapter.toJson(writer, value_.testLevel)
      writer.name("testTypeId")
      stringAdapter.toJson(writer, value_.testTypeId)
      writer.name("testSubjectId")
      stringAdapter.toJson(writer, value_.testSubjectId)
      writer.name("testLng")
      stringAdapter.toJson(writer, value_.testLng)
      writer.name("testLevelNumber")
      intAdapter.toJson(writer, value_.testLevelNumber)
      writer.name("timeLimit")
      intAdapter.toJson(writer, value_.timeLimit)
      writer.name("timestamp")
      longAdapter.toJson(writer, value_.timestamp)
      writer.name("questions")
      // The two lists go through their delegate adapters, which decide how each QuestionDTO and
      // AnswerDTO element is written.
      mutableListOfQuestionDTOAdapter.toJson(writer, value_.questions)
      writer.name("answeredQuestions")
      listOfAnswerDTOAdapter.toJson(writer, value_.answeredQuestions)
      writer.name("active")
      stringAdapter.toJson(writer, value_.active)
      writer.name("fp")
      stringAdapter.toJson(writer, value_.fp)
      writer.name("score")
      intAdapter.toJson(writer, value_.score)
      writer.name("recordTag")
      stringAdapter.toJson(writer, value_.recordTag)
      writer.name("chartTag")
      stringAdapter.toJson(writer, value_.chartTag)
      writer.name("testState4Records")
      stringAdapter.toJson(writer, value_.testState4Records)
      writer.name("testScore4Records")
      intAdapter.toJson(writer, value_.testScore4Records)
      writer.name("testResult")
      intAdapter.toJson(writer, value_.testResult)
      // Pairs with beginObject above. Each name written in between is followed by exactly one
      // value, which JsonWriter needs before it can close the object.
      writer.endObject()
  }
}
