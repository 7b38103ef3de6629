/*
 * Maps a JSON object with idTestType and subjects to a TestType and back, with the subject list
 * adapter handing each element to whatever adapter Moshi supplies for Subject. fromJson collects
 * both values in any key order, skips unknown names, and throws if either is null or absent.
 * toJson always writes idTestType before subjects.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.UserData.User.TestType
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.UserData.User.TestType.Subject

public class UserData_User_TestTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TestType>() {
  /**
   * This order fixes what selectName returns, idTestType 0 and subjects 1, so the when branches
   * below must match it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idTestType", "subjects")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "idTestType")

  private val mutableListOfSubjectAdapter: JsonAdapter<MutableList<Subject>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Subject::class.java),
      emptySet(), "subjects")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UserData.User.TestType").append(')') }

  public override fun fromJson(reader: JsonReader): TestType {
    var idTestType: String? = null
    var subjects: MutableList<Subject>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, while an explicit JSON null fails at once
        // instead of being kept.
        0 -> idTestType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("idTestType", "idTestType", reader)
        1 -> subjects = mutableListOfSubjectAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subjects", "subjects", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence can only be judged here, after endObject, since a key may appear anywhere in the
    // object; the first missing one in argument order is the one reported.
    return TestType(
        idTestType = idTestType ?: throw Util.missingProperty("idTestType", "idTestType", reader),
        subjects = subjects ?: throw Util.missingProperty("subjects", "subjects", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TestType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idTestType")
    stringAdapter.toJson(writer, value_.idTestType)
    writer.name("subjects")
    mutableListOfSubjectAdapter.toJson(writer, value_.subjects)
    writer.endObject()
  }
}
