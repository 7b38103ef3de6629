/*
 * Records one API call's request, response, source and timestamp for DynamoDB table gpt_apicalls,
 * Moshi JSON and Java serialization, keyed by apiCallId.
 */
package com.quadevio.toeflsatactexamprep.core.model

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * With defaults on every parameter Kotlin emits a no-argument constructor, which DynamoDBMapper
 * uses to instantiate items.
 */
@DynamoDBTable(tableName = "gpt_apicalls")
@JsonClass(generateAdapter = true)
class GPTApiCall(
    @get:DynamoDBHashKey(attributeName = "apicall_id")
    var apiCallId: String = "",

    @get:DynamoDBAttribute(attributeName = "timestamp")
    var timestamp: String = "",

    var testTypeId: String? = null,

    var subjectId: String? = null,

    @get:DynamoDBAttribute(attributeName = "request")
    var request: String = "",

    @get:DynamoDBAttribute(attributeName = "response")
    var response: String = "",

    @get:DynamoDBAttribute(attributeName = "source")
    var source: String = ""

) : Serializable {

    /**
     * Yields only apiCallId; trimIndent drops the raw string's blank edge lines and indentation.
     */
    override fun toString(): String {
        return """
            $apiCallId
            """.trimIndent()
    }
}
