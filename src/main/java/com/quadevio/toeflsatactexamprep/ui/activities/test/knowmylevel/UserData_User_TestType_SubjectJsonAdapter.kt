/*
 * Reads and writes a Subject as a JSON object holding an idSubject string and a nested recordsData
 * object. The nested object is handed to the RecordsData adapter that Moshi returns, so this
 * adapter only frames the outer object, tracks which of the two properties were seen, and rejects
 * nulls or omissions with Moshi's data exceptions.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.UserData.User.TestType.Subject
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.UserData.User.TestType.Subject.RecordsData

public class UserData_User_TestType_SubjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Subject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("idSubject", "recordsData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "idSubject")

  /**
   * Resolved once at construction, so every fromJson and toJson call reuses it rather than looking
   * it up again.
   */
  private val recordsDataAdapter: JsonAdapter<RecordsData> = moshi.adapter(RecordsData::class.java,
      emptySet(), "recordsData")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UserData.User.TestType.Subject").append(')') }

  public override fun fromJson(reader: JsonReader): Subject {
    var idSubject: String? = null
    var recordsData: RecordsData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> idSubject = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("idSubject", "idSubject", reader)
        // The nested adapter consumes the whole recordsData value, leaving the reader positioned
        // at this object's next name.
        1 -> recordsData = recordsDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recordsData", "recordsData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Subject(
        idSubject = idSubject ?: throw Util.missingProperty("idSubject", "idSubject", reader),
        recordsData = recordsData ?: throw Util.missingProperty("recordsData", "recordsData",
            reader)
    )
  }

  /**
   * Writes idSubject then recordsData, regardless of the order they were read in.
   */
  public override fun toJson(writer: JsonWriter, value_: Subject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idSubject")
    stringAdapter.toJson(writer, value_.idSubject)
    writer.name("recordsData")
    recordsDataAdapter.toJson(writer, value_.recordsData)
    writer.endObject()
  }
}
