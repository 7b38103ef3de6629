/*
 * Holds one question row, keyed by question_id and tied to a test by test_id, that is stored in a
 * DynamoDB table and serialized by a generated Moshi adapter, together with its images, answers
 * and audio URL.
 */
package com.quadevio.toeflsatactexamprep.core.model

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable
import com.squareup.moshi.JsonClass
import java.io.Serializable

@DynamoDBTable(tableName = "test_questions")
@JsonClass(generateAdapter = true)
class Question(
    @get:DynamoDBHashKey(attributeName = "question_id")
    var questionId: String = "",

    @get:DynamoDBAttribute(attributeName = "test_id")
    var testId: String = "",

    @get:DynamoDBAttribute(attributeName = "question")
    var question: String = "",

    @get:DynamoDBAttribute(attributeName = "instructions")
    var instructions: String = "",

    @get:DynamoDBAttribute(attributeName = "explanations")
    var explanations: String = "",

    @get:DynamoDBAttribute(attributeName = "timestamp")
    var timestamp: Long = 0,

    @get:DynamoDBAttribute(attributeName = "question_number")
    var questionNumber: Int = 0
) : Serializable {
    /**
     * These body properties are not constructor parameters, so the JSON adapter assigns them after
     * construction and leaves these initial values in place when a key is missing.
     */
    var correctAnswerId: String = ""
    var images: List<Image> = listOf()
    var answers: MutableList<Answer> = arrayListOf()
    var urlAudio: String = ""
}
