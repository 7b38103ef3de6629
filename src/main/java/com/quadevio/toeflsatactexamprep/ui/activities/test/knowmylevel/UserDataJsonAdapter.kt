/*
 * Converts UserData to and from a JSON object with one key, user, and passes the nested User value
 * to the adapter Moshi supplies for that class. Reading skips unknown keys and fails if user is
 * null or missing, so every UserData it returns has a user. Writing refuses a null UserData.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user")

    private val userAdapter: JsonAdapter<UserData.User> =
        moshi.adapter(UserData.User::class.java, emptySet(), "user")

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter").append('(').append("UserData").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UserData {
        reader.beginObject()
        var user: UserData.User? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "user" and -1 for any other key. That key and its value are
            // skipped so the reader stays aligned.
            when (reader.selectName(options)) {
                0 -> {
                    user = userAdapter.fromJson(reader)
                    // A JSON null for user is rejected here, before the missing-key check, with a
                    // separate error.
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached when the object had no user key at all.
        if (user == null) {
            throw Util.missingProperty("user", "user", reader)
        }
        return UserData(user)
    }

    override fun toJson(writer: JsonWriter, value: UserData?) {
        if (value == null) {
            // Null input is rejected rather than written as JSON null, so a nullable value needs
            // the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
