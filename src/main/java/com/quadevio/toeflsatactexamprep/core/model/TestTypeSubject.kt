/*
 * Maps one row of the "testtype_subject" DynamoDB table, keyed by "id", which pairs a test type id
 * with a test subject id. The mapper uses the annotated getters, and toString prints only the key.
 */
package com.quadevio.toeflsatactexamprep.core.model

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable
import java.io.Serializable

@DynamoDBTable(tableName = "testtype_subject")
class TestTypeSubject (
        @get:DynamoDBHashKey(attributeName = "id")
        var testTypeSubjectId:String = "",

        @get:DynamoDBAttribute(attributeName = "testtype_id")
        var testTypeId: String= "",

        @get:DynamoDBAttribute(attributeName = "testsubject_id")
        var testSubjectId: String= "",

        @get:DynamoDBAttribute(attributeName = "testtypesubject_lng")
        var testtypesubjectLng: String= ""

): Serializable {

        /**
         * Begins null, and its private setter means only this class could ever assign it.
         */
        var tests: MutableList<Test>? = null
                private set

        override fun toString(): String {
                return """
            $testTypeSubjectId
            """.trimIndent()
        }
}
