/*
 * Converts RecordsData to and from a JSON object with three properties: a lastReportDate string, a
 * testsAfterLastReport integer and a records array. Separate adapters for String, Int and the list
 * of Record are resolved once from Moshi and reused on every call. fromJson walks the object,
 * routes each known name to its adapter by index and skips the rest. It constructs RecordsData
 * only when all three properties were present and non-null. toJson writes the three names in a
 * fixed order.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.UserData.User.TestType.Subject.RecordsData
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.UserData.User.TestType.Subject.RecordsData.Record

public class UserData_User_TestType_Subject_RecordsDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecordsData>() {
  /**
   * selectName returns 0, 1 or 2 in this order; records, for example, maps to 2, matching the
   * third when branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lastReportDate",
      "testsAfterLastReport", "records")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastReportDate")

  /**
   * Int::class.java is the primitive int type here, so Moshi returns its built-in int adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "testsAfterLastReport")

  private val mutableListOfRecordAdapter: JsonAdapter<MutableList<Record>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Record::class.java),
      emptySet(), "records")

  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("UserData.User.TestType.Subject.RecordsData")
      append(')') }

  public override fun fromJson(reader: JsonReader): RecordsData {
    var lastReportDate: String? = null
    // These nullable holders mark absence: a value still null after the loop means its key never
    // appeared.
    var testsAfterLastReport: Int? = null
    var records: MutableList<Record>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lastReportDate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastReportDate", "lastReportDate", reader)
        1 -> testsAfterLastReport = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("testsAfterLastReport", "testsAfterLastReport", reader)
        2 -> records = mutableListOfRecordAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("records", "records", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so an object lacking both lastReportDate and records reports
    // only lastReportDate.
    return RecordsData(
        lastReportDate = lastReportDate ?: throw Util.missingProperty("lastReportDate",
            "lastReportDate", reader),
        testsAfterLastReport = testsAfterLastReport ?: throw
            Util.missingProperty("testsAfterLastReport", "testsAfterLastReport", reader),
        records = records ?: throw Util.missingProperty("records", "records", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RecordsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastReportDate")
    stringAdapter.toJson(writer, value_.lastReportDate)
    writer.name("testsAfterLastReport")
    intAdapter.toJson(writer, value_.testsAfterLastReport)
    writer.name("records")
    mutableListOfRecordAdapter.toJson(writer, value_.records)
    writer.endObject()
  }
}
