/*
 * Represents one answer choice of a question, mapped to the test_answers DynamoDB table by the AWS
 * mobile DynamoDB mapper and to JSON by a Moshi-generated adapter. The mapping annotations sit on
 * the getters through @get: because the mapper reads them from getter methods. Every constructor
 * parameter has a default, so Kotlin also emits a no-argument constructor, which the mapper needs
 * to create instances.
 */
package com.quadevio.toeflsatactexamprep.core.model

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable
import com.squareup.moshi.JsonClass
import java.io.Serializable

@DynamoDBTable(tableName = AWSTables.Tables.TEST_ANSWERS)
@JsonClass(generateAdapter = true)
class Answer(
    @get:DynamoDBHashKey(attributeName = AWSTables.AWSTableAnswer.answer_id) var answerId: String = "",
    @get:DynamoDBAttribute(attributeName = AWSTables.AWSTableAnswer.question_id) var questionId: String = "",
    @get:DynamoDBAttribute(attributeName = AWSTables.AWSTableAnswer.answer) var answer: String = "",
    @get:DynamoDBAttribute(attributeName = AWSTables.AWSTableAnswer.is_correct) var correct: Boolean = false,
    @get:DynamoDBAttribute(attributeName = AWSTables.AWSTableAnswer.answer_number) var answerNumber: Int = 0,
    @get:DynamoDBAttribute(attributeName = AWSTables.AWSTableAnswer.timestamp) var timestamp: Long = 0L
) : Serializable {

    /**
     * Shows only the id, question id and answer text, one per line. trimIndent removes the shared
     * indentation and the blank first and last lines, so correct, answerNumber and timestamp never
     * appear in the output.
     */
    override fun toString(): String {
        return """
            $answerId
            $questionId
            $answer
            """.trimIndent()
    }

}
