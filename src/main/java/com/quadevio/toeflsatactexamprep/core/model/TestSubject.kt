/*
 * Describes one test subject as a DynamoDB item, with getter annotations that map each constructor
 * property to a table attribute. Every constructor parameter has a default, so an instance can be
 * created with no arguments.
 */
package com.quadevio.toeflsatactexamprep.core.model

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable
import java.io.Serializable

/**
 * Items in this table are keyed by testsubject_id alone, because only a hash key is declared.
 */
@DynamoDBTable(tableName = "test_subject")
class TestSubject(
    @get:DynamoDBHashKey(attributeName = ("testsubject_id"))
    var testSubjectId: String = "",

    @get:DynamoDBAttribute(attributeName = ("testsubject"))
    var testSubjectName: String = "",

    @get:DynamoDBAttribute(attributeName = ("testsubject_img"))
    var testSubjectImage: String = "",

    @get:DynamoDBAttribute(attributeName = ("testsubject_lng"))
    var testSubjectLng: String = "",

    @get:DynamoDBAttribute(attributeName = ("is_listening"))
    var isListening: Int = 0,

    @get:DynamoDBAttribute(attributeName = ("timestamp"))
    var timestamp: Long = 0
) : Serializable {
    val tests: List<Test>? = null

    /**
     * trimIndent drops the blank first and last lines and the shared indent. For example, id s1
     * and name Math give s1, a newline, and then Math.
     */
    override fun toString(): String {
        return ("\n" +
                "            $testSubjectId\n" +
                "            $testSubjectName\n" +
                "            ").trimIndent()
    }
}
