/*
 * Converts RecordDTO to and from a JSON object with eight named fields, using one Moshi adapter
 * per value type: String, primitive Long and primitive Int. Reading matches each name against a
 * fixed options table and clears one mask bit for every field it finds. If all eight fields were
 * seen, it calls the plain constructor; otherwise it uses a constructor found by reflection that
 * also receives the mask. Writing emits the eight fields in one fixed order.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecordDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecordDTO>() {
    /**
     * Order matters: selectName returns the position in this list, so index 0 is recordId and 7 is
     * token, matching both the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recordId",
        "userId", "testTypeId", "testId", "timestamp", "testState", "testTime",
        "token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "recordId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "testTime")

    @Volatile
    private var constructorRef: Constructor<RecordDTO>? = null

    /**
     * Capacity 31 is exactly the length of GeneratedJsonAdapter(RecordDTO).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("RecordDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): RecordDTO {
        var recordId: String? = null
        var userId: String? = null
        var testTypeId: String? = null
        var testId: String? = null
        var timestamp: Long = 0L
        var testState: String? = null
        var testTime: Int = 0
        var token: String? = null

        // Starts with every bit set; each field read clears its own bit (bit 0 for recordId up to
        // bit 7 for token), so a low bit still set after the loop marks a field absent from the
        // JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, so a field can only be missing, never
                    // null; a repeated key overwrites the earlier value and clears the same bit
                    // again.
                    recordId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId", "recordId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    testTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testTypeId",
                        "testTypeId", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    testId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testId",
                        "testId", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                        "timestamp", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    testState = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testState",
                        "testState", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    testTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testTime",
                        "testTime", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to 0xffffff00 only when all eight low bits were cleared; for example, if token is
        // absent, bit 7 stays set, mask0 is 0xffffff80 and the else branch runs.
        if (mask0 == 0xffffff00.toInt()) {
            return RecordDTO(
                recordId!!,
                userId!!,
                testTypeId!!,
                testId!!,
                timestamp,
                testState!!,
                testTime,
                token!!
            )
        } else {
            // Finds the Kotlin constructor that takes the eight fields plus an Int mask and a
            // marker; set mask bits tell it to use declared defaults in place of the nulls or
            // zeros passed for missing fields.
            val localConstructor = constructorRef ?:
                RecordDTO::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Long::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            return localConstructor.newInstance(recordId, userId, testTypeId,
                testId, timestamp, testState, testTime, token, mask0, null)
        }
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RecordDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("recordId")
        stringAdapter.toJson(writer, value.recordId)

        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)

        writer.name("testTypeId")
        stringAdapter.toJson(writer, value.testTypeId)

        writer.name("testId")
        stringAdapter.toJson(writer, value.testId)

        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)

        writer.name("testState")
        stringAdapter.toJson(writer, value.testState)

        writer.name("testTime")
        intAdapter.toJson(writer, value.testTime)

        writer.name("token")
        stringAdapter.toJson(writer, value.token)

        writer.endObject()
    }
}
