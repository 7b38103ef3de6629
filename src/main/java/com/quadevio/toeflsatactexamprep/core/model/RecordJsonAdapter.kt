/*
 * Converts Record to and from JSON with Moshi. fromJson walks the object once: it matches each
 * name against a fixed option list, reads the value with a shared String or Int adapter, and
 * clears that property's bit in a mask. If all eight properties were read, the mask picks the
 * plain constructor. Otherwise it picks the Kotlin defaults constructor, which is found by
 * reflection and cached. toJson writes all eight properties in a fixed order.
 */
package com.quadevio.toeflsatactexamprep.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecordJsonAdapter(moshi: Moshi) : JsonAdapter<Record>() {

    /**
     * Order matters here: selectName returns an index into this list, and each index picks a
     * branch and a mask bit in fromJson. For example, testTime is index 6 and bit 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "recordId", "userId", "testTypeId", "testId",
        "timestamp", "testState", "testTime", "token"
    )

    /**
     * Adapters are resolved once, when this adapter is built. The last argument names the property
     * in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "recordId")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "testTime")

    @Volatile
    private var constructorRef: Constructor<Record>? = null

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Record)") }

    override fun fromJson(reader: JsonReader): Record {
        var recordId: String? = null
        var userId: String? = null
        var testTypeId: String? = null
        var testId: String? = null
        var timestamp: String? = null
        var testState: String? = null
        // Zero is only a placeholder. If testTime is absent, its bit stays set and the defaults
        // constructor ignores this value.
        var testTime: Int = 0
        var token: String? = null
        // One bit per property; a bit is cleared once its property has been read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index. Otherwise it returns -1
            // without consuming the name. A repeated key runs its branch again, and the later
            // value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here. An absent key is allowed and later falls
                    // back to the empty-string default.
                    recordId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recordId", "recordId", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "userId", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    testTypeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("testTypeId", "testTypeId", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    testId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("testId", "testId", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    timestamp = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    testState = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("testState", "testState", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    testTime = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("testTime", "testTime", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    token = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("token", "token", reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must go too, or the next selectName would land on the unknown
                    // key's value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All properties present: use the primary constructor directly.
        if (mask == -256) {
            // -256 is 0xFFFFFF00, so all eight low bits are clear. Each String local was then
            // assigned a non-null value, and the casts hold.
            return Record(
                recordId = recordId as String,
                userId = userId as String,
                testTypeId = testTypeId as String,
                testId = testId as String,
                timestamp = timestamp as String,
                testState = testState as String,
                testTime = testTime,
                token = token as String
            )
        }

        // Some properties missing: use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<Record> = this.constructorRef
            ?: Record::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // A set bit makes the synthetic constructor use the property's default instead of the
        // passed argument. With only token missing, the mask is 0xFFFFFF80 (-128), so bit 0x80
        // gives token an empty string. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            recordId, userId, testTypeId, testId, timestamp, testState, testTime, token, mask, null
        )
    }

    /**
     * A null record throws instead of being written as JSON null; the message points to nullSafe
     * for nullable values. Keys are always written in options order, while fromJson accepts any
     * order.
     */
    override fun toJson(writer: JsonWriter, record: Record?) {
        if (record == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recordId")
        stringAdapter.toJson(writer, record.recordId)
        writer.name("userId")
        stringAdapter.toJson(writer, record.userId)
        writer.name("testTypeId")
        stringAdapter.toJson(writer, record.testTypeId)
        writer.name("testId")
        stringAdapter.toJson(writer, record.testId)
        writer.name("timestamp")
        stringAdapter.toJson(writer, record.timestamp)
        writer.name("testState")
        stringAdapter.toJson(writer, record.testState)
        writer.name("testTime")
        intAdapter.toJson(writer, record.testTime)
        writer.name("token")
        stringAdapter.toJson(writer, record.token)
        writer.endObject()
    }
}
