/*
 * Reads and writes KhanAPI objects as JSON objects with four optional string fields, for use by
 * Moshi. fromJson records which keys appeared in an Int bit mask. When all four keys appear, it
 * calls the plain constructor. Otherwise it uses reflection to call the constructor that also
 * takes the mask, so each absent field gets its default. toJson writes all four names every time,
 * including fields that are null.
 */
package com.quadevio.toeflsatactexamprep.common.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KhanAPIJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KhanAPI>() {
  /**
   * The index order here must match the when branches in fromJson and the mask bit each branch
   * clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topic2Search", "apiKey",
      "khanChannelId", "pageToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "topic2Search")

  /**
   * Looked up on the first partial object and then cached. Volatile makes the cached value visible
   * to other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<KhanAPI>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("KhanAPI").append(')') }

  override fun fromJson(reader: JsonReader): KhanAPI {
    var topic2Search: String? = null
    var apiKey: String? = null
    var khanChannelId: String? = null
    var pageToken: String? = null
    // Starts with all bits set, and each key read clears its own bit, from bit 0 for topic2Search
    // to bit 3 for pageToken. A key whose value is JSON null still clears its bit and passes null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          topic2Search = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt() }
        1 -> {
          apiKey = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt() }
        2 -> {
          khanChannelId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt() }
        3 -> {
          pageToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt() }
      }
    }
    reader.endObject()
    // Example: if only apiKey and pageToken are present, the mask is -1 with bits 1 and 3 cleared,
    // which is 0xfffffff5. The else branch then runs with bits 0 and 2 still set, so topic2Search
    // and khanChannelId take their defaults.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters have defaults
      return KhanAPI(topic2Search, apiKey, khanChannelId, pageToken)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          KhanAPI::class.java.getDeclaredConstructor(
              kotlin.String::class.java,
              kotlin.String::class.java,
              kotlin.String::class.java,
              kotlin.String::class.java,
              kotlin.Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that follows the mask.
      return localConstructor.newInstance(
          topic2Search, 
          apiKey, 
          khanChannelId, 
          pageToken, 
          mask, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: KhanAPI?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topic2Search")
    nullableStringAdapter.toJson(writer, value_.topic2Search)
    writer.name("apiKey")
    nullableStringAdapter.toJson(writer, value_.apiKey)
    writer.name("khanChannelId")
    nullableStringAdapter.toJson(writer, value_.khanChannelId)
    writer.name("pageToken")
    nullableStringAdapter.toJson(writer, value_.pageToken)
    writer.endObject()
  }
}
