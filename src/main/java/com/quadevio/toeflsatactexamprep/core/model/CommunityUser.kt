/*
 * Models a community user record stored in DynamoDB table community_users and converted to JSON by
 * a Moshi-generated adapter, each property using one key name in both.
 */
package com.quadevio.toeflsatactexamprep.core.model

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBAttribute
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBHashKey
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBTable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@DynamoDBTable(tableName = "community_users")
@JsonClass(generateAdapter = true)
class CommunityUser {

    @Json(name = "user_id")
    @get:DynamoDBHashKey(attributeName = "user_id")
    var userId: String = ""

    @Json(name = "email")
    @get:DynamoDBAttribute(attributeName = "email")
    var email: String = ""

    /**
     * Kept as alias in Kotlin but stored and serialized under the key user.
     */
    @Json(name = "user")
    @get:DynamoDBAttribute(attributeName = "user")
    var alias: String = ""

    @Json(name = "pass")
    @get:DynamoDBAttribute(attributeName = "pass")
    var password: String = ""

    @Json(name = "picture")
    @get:DynamoDBAttribute(attributeName = "picture")
    var picture: String = ""

    /**
     * DynamoDBMapper creates items through this no-argument constructor, then fills each property
     * by its setter.
     */
    constructor() {
        //default no-argument constructor
    }
}
