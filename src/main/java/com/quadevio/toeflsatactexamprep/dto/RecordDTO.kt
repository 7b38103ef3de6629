/*
 * Holds one test record whose fields all default to empty or zero. It has two shorter constructors
 * for building a record from ids, and value-based equality over all eight fields.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecordDTO(
    var recordId: String = "",
    var userId: String = "",
    var testTypeId: String = "",
    var testId: String = "",
    var timestamp: Long = 0L,
    var testState: String = "",
    var testTime: Int = 0,
    var token: String = ""
) {
    constructor(userId: String, testId: String, testTypeId: String) : this() {
        this.userId = userId
        this.testId = testId
        this.testTypeId = testTypeId
    }

    /**
     * The timestamp string is parsed with toLong, so text such as "12a" throws
     * NumberFormatException. The ids come in user, test, test type order, unlike the primary
     * constructor.
     */
    constructor(idUser: String, idTest: String, idTestType: String, timestamp: String) : this() {
        this.userId = idUser
        this.testId = idTest
        this.testTypeId = idTestType
        this.timestamp = timestamp.toLong()
    }

    // Two records are equal when all their fields match
    override fun equals(other: Any?): Boolean {
        if (other is RecordDTO) {
            return recordId == other.recordId && userId == other.userId &&
                testTypeId == other.testTypeId && testId == other.testId &&
                timestamp == other.timestamp && testState == other.testState &&
                testTime == other.testTime && token == other.token
        }
        return false
    }

    /**
     * Hashes the same eight fields that equals compares, so equal records share a hash code.
     */
    override fun hashCode(): Int =
        java.util.Objects.hash(recordId, userId, testTypeId, testId, timestamp, testState, testTime, token)

}
