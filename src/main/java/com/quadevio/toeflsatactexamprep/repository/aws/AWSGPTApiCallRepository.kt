/*
 * Reads and writes GPTApiCall items in DynamoDB through an AWSConnection mapper. A scan returns
 * the whole table mapped to DTOs, and a save parses JSON with AWSHelper and then retries on
 * conditional failures. The connection lives in the companion, so each new repository replaces the
 * one all instances share.
 */
package com.quadevio.toeflsatactexamprep.repository.aws

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBScanExpression
import com.amazonaws.services.dynamodbv2.model.ConditionalCheckFailedException
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.core.irepository.aws.IAWSGPTApiCallRepository
import com.quadevio.toeflsatactexamprep.core.model.GPTApiCall
import com.quadevio.toeflsatactexamprep.dto.GPTApiCallDTO

import dagger.hilt.android.EntryPointAccessors

import java.io.IOException

import javax.inject.Inject

class AWSGPTApiCallRepository @Inject constructor() : IAWSGPTApiCallRepository {

    companion object {
        lateinit var awsConnection: AWSConnection
    }

    private lateinit var tmJson: TMJson

    init {
        setDependencies()
        awsConnection = AWSConnection()
    }

    private fun setDependencies() {
        val appContext = AppSettings.context
        val entryPoint = EntryPointAccessors.fromApplication(appContext, Dependencies.IEntryPoint::class.java)
        tmJson = entryPoint.tmJson()
    }

    override fun getGPTApiCalls(): List<GPTApiCallDTO>? {
        // The flag separates a failed scan, which returns null, from an empty table, which returns
        // an empty list.
        var result = false
        lateinit var scanResult: List<GPTApiCall>
        val scanExpression = DynamoDBScanExpression()
        try {
            // The scan has no filter, so it reads the whole table.
            scanResult = awsConnection.mapper.scan(GPTApiCall::class.java, scanExpression)
            result = true
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
        }
        return if (result) {
            ObjectMapperUtils.mapAll(scanResult, GPTApiCallDTO::class.java)
        } else null
    }

    // Retries on a conditional check failure, up to 10 attempts
    @Throws(IOException::class)
    override fun saveGPTApiCall(jsonGptApiCall: String, recursionCounter: Int): String {
        var result = "KO"
        // Tracing from a starting counter of 0, attempts run at 0 through 9, which makes ten. A
        // call that arrives with 10 skips the save and returns "KO".
        if (recursionCounter < 10) {
            // The item is parsed again on every attempt. A parse IOException is raised outside the
            // try, so it propagates to the caller.
            val itemToBeSaved = AWSHelper.createGPTApiCall(jsonGptApiCall)
            try {
                awsConnection.mapper.save(itemToBeSaved)
            } catch (e: ConditionalCheckFailedException) {
                ExceptionHandler.logException(e)
                // The result of the retry is returned directly, so the final "OK" or "KO" comes
                // from the deepest attempt.
                return saveGPTApiCall(jsonGptApiCall, recursionCounter + 1)
            } catch (e: Exception) {
                ExceptionHandler.logException(e)
                // Any other failure ends the save with no retry.
                return "KO"
            }
            result = "OK"
        }
        return result
    }
}
