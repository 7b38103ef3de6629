/*
 * Converts between a JSON object holding a single testTypes array and a User, reading or writing
 * that array through a list adapter that Moshi resolves for TestType elements. Reading keeps a
 * nullable local while walking the object's names and builds User only after endObject, so the
 * property may appear anywhere among other keys. Writing always emits testTypes under that fixed
 * name.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.UserData.User
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.UserData.User.TestType

public class UserData_UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<User>() {
  /**
   * Index 0 is what selectName returns for testTypes; any other name yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("testTypes")

  private val mutableListOfTestTypeAdapter: JsonAdapter<MutableList<TestType>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, TestType::class.java),
      emptySet(), "testTypes")

  /**
   * Capacity 35 is the exact length: 21 for the prefix, 13 for UserData.User and 1 for the closing
   * bracket.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UserData.User").append(')') }

  public override fun fromJson(reader: JsonReader): User {
    var testTypes: MutableList<TestType>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> testTypes = mutableListOfTestTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("testTypes", "testTypes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return User(
        testTypes = testTypes ?: throw Util.missingProperty("testTypes", "testTypes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("testTypes")
    mutableListOfTestTypeAdapter.toJson(writer, value_.testTypes)
    writer.endObject()
  }
}
