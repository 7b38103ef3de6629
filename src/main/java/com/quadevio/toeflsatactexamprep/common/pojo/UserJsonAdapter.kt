/*
 * Reads and writes User as a JSON object whose keys user_id, email, pass, user and picture map to
 * id, email, password, alias and picture. Parsing gathers each present key into a nullable local,
 * then copies the non-null ones onto a new User. Absent keys therefore keep the empty-string
 * defaults from User's property initializers, and transient fields are never touched.
 */
package com.quadevio.toeflsatactexamprep.common.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
  /**
   * The index order matches the when branches in fromJson: 0 is user_id and 4 is picture.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "email", "pass", "user", "picture")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(26) {
          append("GeneratedJsonAdapter(").append("User").append(')')
        }

  override fun fromJson(reader: JsonReader): User {
    var id: String? = null
    var email: String? = null
    var password: String? = null
    var alias: String? = null
    var picture: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws, naming both the property and its JSON key; only a missing
        // key falls back to the default. A repeated key keeps the last value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "user_id", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        2 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "pass", reader)
        3 -> alias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alias", "user", reader)
        4 -> picture = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture", "picture", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Values are assigned after construction because User's properties are mutable vars. Example:
    // {"email":"a"} gives a User with email "a" and id "".
    return User().apply {
      this.id = id ?: this.id
      this.email = email ?: this.email
      this.password = password ?: this.password
      this.alias = alias ?: this.alias
      this.picture = picture ?: this.picture
          }
  }

  /**
   * Always writes all five keys, password included under "pass"; transient fields such as
   * repeatPassword and activationCode are left out.
   */
  override fun toJson(writer: JsonWriter, value: User?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("pass")
    stringAdapter.toJson(writer, value.password)
    writer.name("user")
    stringAdapter.toJson(writer, value.alias)
    writer.name("picture")
    stringAdapter.toJson(writer, value.picture)
    writer.endObject()
  }


}
