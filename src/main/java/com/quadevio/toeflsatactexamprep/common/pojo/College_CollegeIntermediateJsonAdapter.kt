/*
 * Reads and writes College.CollegeIntermediate with Moshi's streaming JsonReader and JsonWriter.
 * The constructor obtains three adapters: one for nullable strings, one for nullable Int and one
 * for nullable String arrays. fromJson and toJson route each key to one of these adapters.
 * fromJson records in a bit mask which defaulted parameters were present. It then calls the
 * constructor directly, or, when any defaulted parameter was absent, the synthetic defaults
 * constructor found by reflection and cached in constructorRef.
 */
package com.quadevio.toeflsatactexamprep.common.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class College_CollegeIntermediateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<College.CollegeIntermediate>() {
  /**
   * The key order here fixes the indices that selectName returns in fromJson, from 0 for name to 7
   * for web_pages.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "school.name", "country",
      "state-province", "school.city", "page", "school.school_url", "web_pages")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "page")

  private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "webPages")

  @Volatile
  private var constructorRef: Constructor<College.CollegeIntermediate>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("College.CollegeIntermediate").append(')')
  }

  override fun fromJson(reader: JsonReader): College.CollegeIntermediate {
    var name: String? = null
    var schoolName: String? = null
    var country: String? = null
    var state: String? = null
    var schoolCity: String? = null
    var page: Int? = null
    var url: String? = null
    var webPages: Array<String>? = null
    // A set bit marks a parameter that is still to be defaulted. Starting at -1 sets every bit,
    // and only bits 5, 6 and 7 (page, url, webPages) are ever cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          schoolName = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          country = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          state = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          schoolCity = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          page = nullableIntAdapter.fromJson(reader)
          // Clears bit 5 (0x20) so that page counts as supplied, even when its JSON value was
          // null.
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          webPages = nullableArrayOfStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with page and web_pages but no school.school_url leaves the mask at
    // 0xffffff5f. That fails this test, so the reflective path runs and url gets its default.
    if (mask == 0xffffff1f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return College.CollegeIntermediate(
          name = name,
          schoolName = schoolName,
          country = country,
          state = state,
          schoolCity = schoolCity,
          page = page,
          url = url,
          webPages = webPages
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<College.CollegeIntermediate> =
          this.constructorRef ?:
              College.CollegeIntermediate::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, String::class.java,
                  String::class.java, String::class.java, Int::class.javaObjectType,
                  String::class.java, Array<String>::class.java, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also {this.constructorRef = it }
      // The trailing mask tells the synthetic constructor which parameters take their Kotlin
      // defaults. The final null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          name,
          schoolName,
          country,
          state,
          schoolCity,
          page,
          url,
          webPages,
          mask,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * Names all eight keys in the same order as options. Whether null values actually appear in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: College.CollegeIntermediate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("school.name")
    nullableStringAdapter.toJson(writer, value_.schoolName)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("state-province")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("school.city")
    nullableStringAdapter.toJson(writer, value_.schoolCity)
    writer.name("page")
    nullableIntAdapter.toJson(writer, value_.page)
    writer.name("school.school_url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("web_pages")
    nullableArrayOfStringAdapter.toJson(writer, value_.webPages)
    writer.endObject()
  }
}
