/*
 * Holds one image row, keyed by image_id and linked to a question by question_id, that is stored
 * in a DynamoDB table and turned into JSON by a generated Moshi adapter.
 */
package com.quadevio.toeflsatactexamprep.core.model

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable
import com.squareup.moshi.JsonClass
import java.io.Serializable

@DynamoDBTable(tableName = "test_images")
@JsonClass(generateAdapter = true)
class Image(
    @get:DynamoDBHashKey(attributeName = "image_id")
    var imageId: String = "",

    @get:DynamoDBAttribute(attributeName = "question_id")
    var questionId: String = "",

    @get:DynamoDBAttribute(attributeName = "image")
    var image: String = "",

    @get:DynamoDBAttribute(attributeName = "timestamp")
    var timestamp: Long = 0
) : Serializable {
}
