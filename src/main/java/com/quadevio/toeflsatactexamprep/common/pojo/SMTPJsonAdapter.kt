/*
 * Converts SMTP objects to and from JSON using five string keys. fromJson collects values by key,
 * then builds an SMTP. That object's init has already filled every field from decrypted app
 * settings, so fromJson overwrites only the fields the JSON supplied. toJson writes the five
 * strings back and leaves out startTls.
 */
package com.quadevio.toeflsatactexamprep.common.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SMTPJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SMTP>() {
  /**
   * The order must match the when indexes 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("smtp_server", "smtp_port",
      "smtp_useauth", "smtp_user", "smtp_pass")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "server")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("SMTP").append(')') }

  override fun fromJson(reader: JsonReader): SMTP {
    var server: String? = null
    var port: String? = null
    var useAuth: String? = null
    var user: String? = null
    var pass: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key present with a JSON null value throws through Util.unexpectedNull, which names
          // both the property and the JSON key. A key that is simply absent is allowed and leaves
          // the local value null.
          server = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("server",
              "smtp_server", reader)
          }
        1 -> {
          port = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("port", "smtp_port",
              reader)
          }
        2 -> {
          useAuth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useAuth",
              "smtp_useauth", reader)
          }
        3 -> {
          user = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "smtp_user",
              reader)
          }
        4 -> {
          pass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pass", "smtp_pass",
              reader)
          }
      }
    }
    reader.endObject()
    // SMTP() runs its init, which decrypts every field. A key missing from the JSON, such as
    // smtp_pass, keeps the decrypted pass, while any key that is present replaces the decrypted
    // value.
    return SMTP().apply {
      this.server = server ?: this.server
      this.port = port ?: this.port
      this.useAuth = useAuth ?: this.useAuth
      this.user = user ?: this.user
      this.pass = pass ?: this.pass
    }
  }

  override fun toJson(writer: JsonWriter, value_: SMTP?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("smtp_server")
    stringAdapter.toJson(writer, value_.server)
    writer.name("smtp_port")
    stringAdapter.toJson(writer, value_.port)
    writer.name("smtp_useauth")
    stringAdapter.toJson(writer, value_.useAuth)
    writer.name("smtp_user")
    stringAdapter.toJson(writer, value_.user)
    writer.name("smtp_pass")
    stringAdapter.toJson(writer, value_.pass)
    writer.endObject()
  }
}
