/*
 * Maps one row of the "test_type" DynamoDB table onto a Kotlin object, keyed by "testtype_id". The
 * mapper reads and writes each constructor property through its annotated getter, under the
 * snake-case attribute name.
 */
package com.quadevio.toeflsatactexamprep.core.model

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor the mapper
 * uses to build instances.
 */
@DynamoDBTable(tableName = "test_type")
class TestType (
        @get:DynamoDBHashKey(attributeName = "testtype_id")
        var testTypeId:String = "",

        @get:DynamoDBAttribute(attributeName = "testtype")
        var testTypeName: String= "",

        @get:DynamoDBAttribute(attributeName = "testtype_img")
        var testTypeImage: String= "",

        @get:DynamoDBAttribute(attributeName = "testtype_lng")
        var testTypeLng: String= "",

        @get:DynamoDBAttribute(attributeName = "active")
        var active: String= "",

        @get:DynamoDBAttribute(attributeName = "timestamp")
        var timestamp: Long= 0

): Serializable {

        var tests: MutableList<Test>? = null
                private set

        /**
         * Prints only the id and the name, one per line, with the shared indent trimmed.
         */
        override fun toString(): String {
                return """
            $testTypeId
            $testTypeName
            """.trimIndent()
        }
}
