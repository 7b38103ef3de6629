/*
 * Stores, reads and deletes test records in DynamoDB, reporting writes as "OK" or "KO" and reads
 * as lists or null. Construction resolves the JSON helper through a Hilt entry point, so
 * AppSettings.context must be set first, and then replaces the connection in the companion object,
 * which all instances share. Saves go through AWSTestRepository's connection, while scans, queries
 * and deletes use this class's own. wipeRecords finds what to delete through the user_id query of
 * getRecords.
 */
package com.quadevio.toeflsatactexamprep.repository.aws

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBScanExpression
import com.amazonaws.services.dynamodbv2.model.AttributeValue
import com.amazonaws.services.dynamodbv2.model.ComparisonOperator
import com.amazonaws.services.dynamodbv2.model.Condition
import com.amazonaws.services.dynamodbv2.model.ConditionalCheckFailedException
import com.amazonaws.services.dynamodbv2.model.QueryRequest
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.core.irepository.aws.IAWSRecordRepository
import com.quadevio.toeflsatactexamprep.core.model.Record
import com.quadevio.toeflsatactexamprep.dto.RecordDTO

import dagger.hilt.android.EntryPointAccessors

import java.io.IOException

class AWSRecordRepository: IAWSRecordRepository {
    private lateinit var tmJson: TMJson

    init {
        setDependencies()
        awsConnection = AWSConnection()
    }

    private fun setDependencies() {
        val hiltEntryPoint =
            EntryPointAccessors.fromApplication(
                AppSettings.context,
                Dependencies.IEntryPoint::class.java
            )

        tmJson = hiltEntryPoint.tmJson()
    }

    companion object {
        /**
         * Reassigned by every constructor, so it holds the most recently built connection; reading
         * it before any instance exists throws UninitializedPropertyAccessException.
         */
        lateinit var awsConnection: AWSConnection
    }

    /**
     * A conditional-check failure retries by recursion with the counter raised by one. Starting at
     * 0, failures at counters 0 to 9 lead to a call with 10, which skips saving and returns "KO".
     * A caller passing 10 or more gets "KO" with no attempt.
     */
    @Throws(IOException::class)
    override fun saveRecord(jsonRecord: String, recursionCounter: Int): String {
        var result = "KO"

        if (recursionCounter < 10) {

            // Built outside the try, so an exception from createRecord reaches the caller rather
            // than becoming "KO"; each retry rebuilds the record from the same JSON.
            val record = AWSHelper.createRecord(jsonRecord)

            try {
                AWSTestRepository.awsConnection.mapper.save(record)

            } catch (e: ConditionalCheckFailedException) {
                ExceptionHandler.logException(e)
                return saveRecord(jsonRecord, recursionCounter+1)

            } catch (e: Exception) {
                ExceptionHandler.logException(e)
                return "KO"
            }

            result = "OK"
        }

        return result
    }

    /**
     * A conditional-check failure is only logged and the loop moves on to the next record. Any
     * other exception stops with "KO" and keeps the records saved before it. An empty list returns
     * "OK".
     */
    override fun saveRecords(recordsDto: List<RecordDTO>): String {
        val records = ObjectMapperUtils.mapAll(recordsDto, Record::class.java)

        if (records != null) {
            for (record in records) {
                try {
                    AWSTestRepository.awsConnection.mapper.save(record)

                } catch (e: ConditionalCheckFailedException) {
                    ExceptionHandler.logException(e)

                } catch (e: Exception) {
                    ExceptionHandler.logException(e)
                    return "KO"
                }
            }

        } else {
            return "KO"
        }

        return "OK"
    }

    /**
     * Scans the whole table with an empty expression; scanResult is read only when success is
     * true, the one path that assigns it.
     */
    override fun getRecords(): List<RecordDTO>? {
        val scanExpression = DynamoDBScanExpression()

        lateinit var scanResult: List<Record>

        val success = try {
            scanResult = awsConnection.mapper.scan(Record::class.java, scanExpression)
            true
        } catch (e: Exception){
            ExceptionHandler.logException(e)
            false
        }

        return if (success) {
            ObjectMapperUtils.mapAll(scanResult, RecordDTO::class.java)

        } else {
            null
        }
    }

    /**
     * Returns model records rather than DTOs, ordered descending by the index's sort key, or null
     * if any page or field conversion throws, dropping pages already read.
     */
    override fun getRecords(userId: String): List<Record>? {
        val records: MutableList<Record> = mutableListOf()

        return try {
            val condition = Condition()
                .withComparisonOperator(ComparisonOperator.EQ)
                .withAttributeValueList(AttributeValue().withS(userId))

            val keyCondition: MutableMap<String, Condition> = HashMap()
            keyCondition["user_id"] = condition

            var lastKeyEvaluated: Map<String, AttributeValue>? = null

            // The first request starts from a null key; each response's lastEvaluatedKey feeds the
            // next request until it comes back null.
            do {
                val queryExpression = QueryRequest()
                    .withTableName("test_records")
                    .withIndexName("user_id-index")
                    .withKeyConditions(keyCondition)
                    .withScanIndexForward(false)
                    .withExclusiveStartKey(lastKeyEvaluated)

                val resultQ = awsConnection.ddbClient.query(queryExpression)

                for (item in resultQ.items){
                    val record = Record()

                    record.recordId = AWSHelper.getStringValue(item["record_id"])
                    record.testId = AWSHelper.getStringValue(item["test_id"])
                    record.testState = AWSHelper.getStringValue(item["test_state"])
                    // A test_time that is not an integer throws NumberFormatException, which makes
                    // the whole query return null.
                    record.testTime = AWSHelper.getStringValue(item["test_time"]).toInt()
                    record.testTypeId = AWSHelper.getStringValue(item["testtype_id"])
                    record.timestamp = AWSHelper.getStringValue(item["timestamp"])
                    record.token = AWSHelper.getStringValue(item["token"])
                    record.userId = AWSHelper.getStringValue(item["user_id"])

                    records.add(record)
                }

                lastKeyEvaluated = resultQ.lastEvaluatedKey

            } while (lastKeyEvaluated != null)

            records

        } catch (e: Exception) {
            ExceptionHandler.logException(e)
            null
        }
    }

    /**
     * A conditional-check failure restarts the wipe with a fresh query, for counters 0 to 4;
     * counter 5 returns "KO". Other exceptions return "KO" and keep deletions made before them.
     */
    override fun wipeRecords(userId: String, recursionCounter: Int): String {
        if (recursionCounter >= 5) return "KO"
        return try {
            val recordsList = getRecords(userId)

            if (recordsList != null) {
                // An empty list deletes nothing and still returns "OK".
                if (recordsList.any()) {
                    for (record in recordsList){
                        awsConnection.mapper.delete(record)
                    }
                }
            } else {
                // Null here means the query failed, not that the user has no records.
                return "KO"
            }

            "OK"
        } catch (e:ConditionalCheckFailedException){
            ExceptionHandler.logException(e)
            wipeRecords(userId, recursionCounter+1)
        } catch (e:Exception){
            ExceptionHandler.logException(e)
            "KO"
        }
    }
}
