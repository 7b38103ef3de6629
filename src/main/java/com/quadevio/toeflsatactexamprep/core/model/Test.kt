/*
 * Describes one test both as a DynamoDB item and as a Moshi JSON object. Getter annotations map
 * properties to table attributes, and the generated TestJsonAdapter reads and writes the same
 * properties. Every constructor parameter has a default, so an instance can be built with no
 * arguments. The active, score and questions properties live in the class body and are assigned
 * after construction.
 */
package com.quadevio.toeflsatactexamprep.core.model

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable
import com.squareup.moshi.JsonClass
import java.io.Serializable

@DynamoDBTable(tableName = "test_test")
@JsonClass(generateAdapter = true)
class Test(
    @get:DynamoDBHashKey(attributeName = ("test_id"))
    var testId: String  = "",
    @get:DynamoDBAttribute(attributeName = ("test_type"))
    var testTypeId: String = "",


    @get:DynamoDBAttribute(attributeName = ("test_subject"))
    var testSubjectId: String = "",


    @get:DynamoDBAttribute(attributeName = ("test_lng"))
    var testLng: String = "",


    @get:DynamoDBAttribute(attributeName = ("test"))
    var testName: String = "",


    @get:DynamoDBAttribute(attributeName = ("test_level"))
    var testLevel: Int = 0,


    @get:DynamoDBAttribute(attributeName = ("test_level_number"))
    var testLevelNumber: Int = 0,


    @get:DynamoDBAttribute(attributeName = ("time_limit"))
    var timeLimit: Int = 0,


    @get:DynamoDBAttribute(attributeName = ("permitted_errors"))
    var permittedErrors: Int = 0,


    @get:DynamoDBAttribute(attributeName = ("timestamp"))
    var timestamp: Long = 0,

    @get:DynamoDBAttribute(attributeName = ("f_p"))
    var fp: String = ""
) : Serializable {

    /**
     * Declared outside the constructor, so the JSON adapter assigns it only after building the
     * object and keeps the empty default when the key is absent.
     */
    @get:DynamoDBAttribute(attributeName = ("active"))
    var active: String = ""

    /**
     * Unlike the properties above, score and questions carry no DynamoDB annotation.
     */
    var score: Int = 0
    var questions: MutableList<Question> = mutableListOf()

    /**
     * String conversion shows only the test name; ids and other fields are left out.
     */
    override fun toString(): String {
        return testName
    }
}
