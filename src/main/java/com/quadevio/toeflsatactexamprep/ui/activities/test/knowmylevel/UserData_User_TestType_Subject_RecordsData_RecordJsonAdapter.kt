/*
 * Maps a Record with date, score, subject, test and afterLastReport to and from a flat JSON
 * object. Three adapters cover all five properties: one String adapter serves date, subject and
 * test, alongside one Int and one Boolean adapter. fromJson fills five nullable locals in whatever
 * order keys arrive, skipping unknown keys, and then requires every one to be set. toJson writes
 * them in the declared order.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.UserData.User.TestType.Subject.RecordsData.Record

public class UserData_User_TestType_Subject_RecordsData_RecordJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Record>() {
  /**
   * Indices follow this list: date 0, score 1, subject 2, test 3, afterLastReport 4. Reordering it
   * without changing the when branches would send values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "score", "subject", "test",
      "afterLastReport")

  /**
   * The same adapter instance is reused below for subject and test as well as date.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "score")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "afterLastReport")

  /**
   * 71 is 21 for the prefix, 49 for the type path and 1 for the bracket.
   */
  public override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("UserData.User.TestType.Subject.RecordsData.Record")
      append(')') }

  public override fun fromJson(reader: JsonReader): Record {
    var date: String? = null
    var score: Int? = null
    var subject: String? = null
    var test: String? = null
    var afterLastReport: Boolean? = null
    reader.beginObject()
    // Example: {"score":5,"extra":1,...} sets score through branch 1 and discards extra through
    // the -1 branch.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        1 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)
        2 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
            "subject", reader)
        3 -> test = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("test", "test",
            reader)
        4 -> afterLastReport = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("afterLastReport", "afterLastReport", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here with its property name; an object without test fails on test even
    // when all the others are set.
    return Record(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader),
        subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
        test = test ?: throw Util.missingProperty("test", "test", reader),
        afterLastReport = afterLastReport ?: throw Util.missingProperty("afterLastReport",
            "afterLastReport", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Record?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.name("subject")
    stringAdapter.toJson(writer, value_.subject)
    writer.name("test")
    stringAdapter.toJson(writer, value_.test)
    writer.name("afterLastReport")
    booleanAdapter.toJson(writer, value_.afterLastReport)
    writer.endObject()
  }
}
