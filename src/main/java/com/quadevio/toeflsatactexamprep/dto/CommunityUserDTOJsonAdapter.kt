/*
 * Maps CommunityUserDTO to and from a JSON object whose keys differ from the property names, such
 * as "user_id" for userId and "pass" for password. Every field is a string read through one shared
 * adapter. Missing keys keep the empty-string defaults, while explicit nulls throw.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommunityUserDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommunityUserDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "email", "user",
      "pass", "picture")

  /**
   * The name "userId" only labels Moshi's lookup errors; this single adapter serves all five
   * properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * The capacity 38 is 21 characters for the prefix, 16 for the class name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CommunityUserDTO").append(')') 
  }

  public override fun fromJson(reader: JsonReader): CommunityUserDTO {
    var userId: String? = null
    var email: String? = null
    var alias: String? = null
    var password: String? = null
    var picture: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        // The error names both the property and the JSON key, here alias and "user", so a failure
        // can be traced from either side.
        2 -> alias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alias", "user",
            reader)
        3 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "pass", reader)
        4 -> picture = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture",
            "picture", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys keep their defaults, so {"user_id":"u1"} gives userId "u1" and empty email,
    // alias, password and picture.
    return CommunityUserDTO().apply {
      this.userId = userId ?: this.userId
      this.email = email ?: this.email
      this.alias = alias ?: this.alias
      this.password = password ?: this.password
      this.picture = picture ?: this.picture
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CommunityUserDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    // The alias goes out under "user", the same key fromJson reads, so a round trip keeps the
    // value.
    writer.name("user")
    stringAdapter.toJson(writer, value_.alias)
    writer.name("pass")
    stringAdapter.toJson(writer, value_.password)
    writer.name("picture")
    stringAdapter.toJson(writer, value_.picture)
    writer.endObject()
  }
}
