/*
 * Reads every test subject with a full DynamoDB scan and returns them mapped to DTOs, or null when
 * the scan throws. Each construction resolves the JSON helper through Hilt, which needs
 * AppSettings.context, and then replaces the connection held in the companion.
 */
package com.quadevio.toeflsatactexamprep.repository.aws

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBScanExpression
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.core.irepository.aws.IAWSTestSubjectRepository
import com.quadevio.toeflsatactexamprep.core.model.TestSubject
import com.quadevio.toeflsatactexamprep.dto.TestSubjectDTO

import dagger.hilt.android.EntryPointAccessors

class AWSTestSubjectRepository : IAWSTestSubjectRepository {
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
         * Shared by all instances and unset until the first one is built, so access before then
         * throws.
         */
        lateinit var awsConnection: AWSConnection
    }

    override fun getTestSubjects(): List<TestSubjectDTO>? {
        val scanExpression = DynamoDBScanExpression()

        // Assigned only inside the try and read only when success is true, so the lateinit is
        // never read unset.
        lateinit var scanResult: List<TestSubject>
        val success = try {
            scanResult = awsConnection.mapper.scan(TestSubject::class.java, scanExpression)
            true
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
            false
        }

        return if (success) {
            ObjectMapperUtils.mapAll(scanResult, TestSubjectDTO::class.java)

        } else {
            null
        }
    }
}
