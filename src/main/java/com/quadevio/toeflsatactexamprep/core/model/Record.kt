/*
 * Holds one test record as a mutable bean that the DynamoDB mapper stores in the test_records
 * table, keyed by record_id. Moshi converts it to JSON through RecordJsonAdapter, using the
 * camelCase property names rather than the snake_case attribute names.
 */
package com.quadevio.toeflsatactexamprep.core.model

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Here timestamp is
 * kept as text.
 */
@DynamoDBTable(tableName = "test_records")
@JsonClass(generateAdapter = true)
class Record (
    @get:DynamoDBHashKey(attributeName = "record_id")
    var recordId: String = "",
    @get:DynamoDBAttribute(attributeName = "user_id")
    var userId: String = "",
    @get:DynamoDBAttribute(attributeName = "testtype_id")
    var testTypeId: String = "",
    @get:DynamoDBAttribute(attributeName = "test_id")
    var testId: String = "",
    @get:DynamoDBAttribute(attributeName = "timestamp")
    var timestamp: String = "",
    @get:DynamoDBAttribute(attributeName = "test_state")
    var testState: String = "",
    @get:DynamoDBAttribute(attributeName = "test_time")
    var testTime: Int = 0,
    @get:DynamoDBAttribute(attributeName = "token")
    var token: String = "",
) : Serializable
