/*
 * Reads and writes community user records in DynamoDB for the app. Email lookups go straight to
 * the low-level client, querying the email-index of the community_users table page by page.
 * Creates, updates, deletes and full scans go through the object mapper on the CommunityUser
 * model, with incoming users passed as JSON strings and decoded with Moshi. Most methods catch
 * exceptions, log them and report failure as "KO", an error message or null instead of throwing.
 * The connection lives in the companion object, so each new instance replaces it for every other
 * instance.
 */
package com.quadevio.toeflsatactexamprep.repository.aws

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMapperConfig
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBScanExpression
import com.amazonaws.services.dynamodbv2.model.AttributeValue
import com.amazonaws.services.dynamodbv2.model.ComparisonOperator
import com.amazonaws.services.dynamodbv2.model.Condition
import com.amazonaws.services.dynamodbv2.model.ConditionalCheckFailedException
import com.amazonaws.services.dynamodbv2.model.QueryRequest
import com.amazonaws.services.dynamodbv2.model.QueryResult
import com.squareup.moshi.JsonAdapter
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.core.irepository.aws.IAWSUserRepository
import com.quadevio.toeflsatactexamprep.core.model.CommunityUser
import com.quadevio.toeflsatactexamprep.dto.CommunityUserDTO

import dagger.hilt.android.EntryPointAccessors

import org.json.JSONObject

class AWSUserRepository : IAWSUserRepository {

    companion object {
        /**
         * Shared by every instance and assigned only in init, so reading it before any instance is
         * built throws UninitializedPropertyAccessException.
         */
        lateinit var awsConnection: AWSConnection
    }

    private lateinit var tmJson: TMJson

    private val recordRepository: AWSRecordRepository

    init {
        recordRepository = AWSRecordRepository()

        setDependencies()

        awsConnection = AWSConnection()
    }

    private fun setDependencies() {
        // Reads TMJson from the Hilt application graph through the entry point;
        // AppSettings.context must be set before the first instance is constructed.
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            AppSettings.context,
            Dependencies.IEntryPoint::class.java
        )
        tmJson = hiltEntryPoint.tmJson()
    }

    //#region Public methods
    override fun getUser(strSearchConfig: String): String {
        // Collects every matching user as serialized text joined by ", ", so two matches give "A,
        // B" with no enclosing brackets and no match gives an empty string.
        val sb: StringBuilder? = StringBuilder()
        try {
            val searchConfig: JSONObject? = Extensions.toJson(strSearchConfig)
            val email: String? = searchConfig!!.getString("email")

            // Builds the key condition email = given value; querying email-index with it requires
            // email to be that index's hash key.
            val hashKeyCondition: Condition? = Condition()
                .withComparisonOperator(ComparisonOperator.EQ.toString())
                .withAttributeValueList(AttributeValue().withS(email))

            val keyConditions: HashMap<String?, Condition?>? = HashMap()
            keyConditions!!["email"] = hashKeyCondition

            // Check for all records in the collection
            var lastKeyEvaluated: Map<String?, AttributeValue?>? = null
            // Pages through results: each response's lastEvaluatedKey is fed back as
            // ExclusiveStartKey, and the loop ends when none is returned, so matches beyond one
            // page are still read.
            do {
                val queryRequest: QueryRequest? = QueryRequest()
                    .withTableName("community_users")
                    .withIndexName("email-index")
                    .withKeyConditions(keyConditions)
                    .withScanIndexForward(false)
                    .withExclusiveStartKey(lastKeyEvaluated)
                val result: QueryResult? = awsConnection.ddbClient.query(queryRequest)

                for (item in result?.items!!) {
                    val userId = AWSHelper.getStringValue(item["user_id"])
                    val loadedEmail = AWSHelper.getStringValue(item["email"])
                    val user = AWSHelper.getStringValue(item["user"])
                    val pass = AWSHelper.getStringValue(item["pass"])
                    val picture = AWSHelper.getStringValue(item["picture"])

                    // Argument order is id, email, pass, user, picture, which differs from the
                    // order the attributes are read above.
                    val loadedUser: User =
                        User(userId, loadedEmail, pass, user, picture)
                    if (sb?.isNotEmpty() == true) sb.append(", ")
                    sb?.append(TMJson.serializeUser(loadedUser, "NONE"))
                }

                lastKeyEvaluated = result.lastEvaluatedKey
            } while (lastKeyEvaluated != null)
        } catch (e: Exception) {
            // The error is swallowed, so the caller receives whatever was built before the
            // failure, possibly empty or partial.
            ExceptionHandler.logException(exception = e)
        }
        return sb.toString()
    }

    /**
     * Scans the whole table through the mapper and converts each CommunityUser to a DTO; null
     * signals a failed scan.
     */
    override fun getUsers(): List<CommunityUserDTO>? {
        var communityUsers: List<CommunityUserDTO>? = null
        val scanExpression: DynamoDBScanExpression? = DynamoDBScanExpression()
        val scanResult: MutableList<CommunityUser>?
        try {
            scanResult = awsConnection.mapper.scan(CommunityUser::class.java, scanExpression)
        } catch (e: Exception) {
            ExceptionHandler.logException(exception = e)
            return communityUsers
        }
        // Runs outside the try, so an exception thrown while mapping reaches the caller.
        communityUsers = ObjectMapperUtils.mapAll(scanResult, CommunityUserDTO::class.java)
        return communityUsers
    }

    override fun createUser(jsonUser: String): String {
        return try {
            val jsonAdapter: JsonAdapter<CommunityUser> =
                TMJson.moshi.adapter<CommunityUser>(CommunityUser::class.java)
            val user: CommunityUser? = jsonAdapter.fromJson(jsonUser)
            // Saves with the mapper's default config; the result is "OK" or the exception message,
            // so callers must compare against "OK".
            awsConnection.mapper.save(user)
            "OK"
        } catch (e: Exception) {
            ExceptionHandler.logException(exception = e)
            e.message ?: e.toString()
        }
    }

    override fun updateUser(jsonUser: String): CommunityUserDTO? {
        val config: DynamoDBMapperConfig? = AWSConnection.getMapperConfig4Update()
        return try {
            // Update User
            val jsonAdapter: JsonAdapter<CommunityUser> =
                TMJson.moshi.adapter(CommunityUser::class.java)
            var user: CommunityUser? = jsonAdapter.fromJson(jsonUser)
            awsConnection.mapper.save(user, config)
            // return updated User
            val dtoAdapter: JsonAdapter<CommunityUserDTO> =
                TMJson.moshi.adapter(CommunityUserDTO::class.java)
            // Returns the DTO decoded from the input JSON rather than reading the item back, so it
            // reflects what was sent, not what the table holds after the save.
            dtoAdapter.fromJson(jsonUser)
        } catch (e: Exception) {
            ExceptionHandler.logException(exception = e)
            null
        }
    }

    /**
     * recursionCounter counts attempts: a caller passing 0 gets up to five tries (0 through 4) on
     * ConditionalCheckFailedException; a call with 5 or more does nothing and returns "KO".
     */
    override fun deleteUser(jsonUser: String, recursionCounter: Int): String {
        var strResponse = "KO"
        if (recursionCounter < 5) {
            try {
                val jsonAdapter: JsonAdapter<CommunityUser> =
                    TMJson.moshi.adapter(CommunityUser::class.java)
                val user: CommunityUser? = jsonAdapter.fromJson(jsonUser)
                // delete User
                awsConnection.mapper.delete(user)
                // Delete associated records
                if (user != null) {
                    // Removes the user's records only after the user item is deleted; a
                    // ConditionalCheckFailedException raised here also triggers a retry that
                    // repeats the delete.
                    recordRepository.wipeRecords(user.userId, 0)
                }
            } catch (e: ConditionalCheckFailedException) {
                // Retry on a failed conditional check.
                ExceptionHandler.logException(exception = e)
                return deleteUser(jsonUser, recursionCounter + 1)
            } catch (e: Exception) {
                ExceptionHandler.logException(exception = e)
                // Any other failure returns "KO" without retrying.
                return strResponse
            }
            strResponse = "OK"
        }
        return strResponse
    }

    override fun getUserByEmail(strSearchConfig: String): String {
        // Unlike getUser, keeps one match only: each item overwrites json, so the result is the
        // last item of the last page, "" when nothing matches and "KO" on error; picture is not
        // included.
        var json = ""
        try {
            val searchConfig: JSONObject? = Extensions.toJson(strSearchConfig)
            val email: String? = searchConfig!!.getString("email")

            val hashKeyCondition: Condition? = Condition()
                .withComparisonOperator(ComparisonOperator.EQ.toString())
                .withAttributeValueList(AttributeValue().withS(email))

            val keyConditions: HashMap<String?, Condition?>? = HashMap()
            keyConditions!!["email"] = hashKeyCondition

            // Check for all records in the collection
            var lastKeyEvaluated: Map<String?, AttributeValue?>? = null
            do {
                val queryRequest: QueryRequest? = QueryRequest()
                    .withTableName("community_users")
                    .withIndexName("email-index")
                    .withKeyConditions(keyConditions)
                    .withScanIndexForward(false)
                    .withExclusiveStartKey(lastKeyEvaluated)
                val result: QueryResult? = awsConnection.ddbClient.query(queryRequest)

                for (item in result?.items!!) {
                    // JSONObject.quote wraps each value in quotes and escapes it, so a value that
                    // contains a quote or backslash still yields valid JSON.
                    json = "{\"user_id\" : " + JSONObject.quote(AWSHelper.getStringValue(item["user_id"])) + ", " +
                            "\"email\" : " + JSONObject.quote(AWSHelper.getStringValue(item["email"])) + ", " +
                            "\"pass\" : " + JSONObject.quote(AWSHelper.getStringValue(item["pass"])) + ", " +
                            "\"user\" : " + JSONObject.quote(AWSHelper.getStringValue(item["user"])) +
                            "}"
                }
                lastKeyEvaluated = result.lastEvaluatedKey
            } while (lastKeyEvaluated != null)
        } catch (ex: Exception) {
            ExceptionHandler.logException(exception = ex)
            json = "KO"
        }
        return json
    }

    override fun updateUserPassword(jsonUser: String): String {
        return try {
            // Update User
            val jsonAdapter: JsonAdapter<CommunityUser> =
                TMJson.moshi.adapter(CommunityUser::class.java)
            val user: CommunityUser? = jsonAdapter.fromJson(jsonUser)
            // UPDATE_SKIP_NULL_ATTRIBUTES writes only non-null fields, so JSON holding the item
            // key and a new pass changes the password and leaves the other stored attributes as
            // they are.
            val config: DynamoDBMapperConfig =
                DynamoDBMapperConfig(DynamoDBMapperConfig.SaveBehavior.UPDATE_SKIP_NULL_ATTRIBUTES)
            awsConnection.mapper.save(user, config)
            "OK"
        } catch (e: Exception) {
            ExceptionHandler.logException(exception = e)
            e.message ?: e.toString()
        }
    }
    //#endregion
}
