/*
 * Reads test-type-subject items from DynamoDB with a full table scan and maps them to DTOs,
 * returning null when the scan throws. As in the other repositories, construction resolves the
 * JSON helper through a Hilt entry point, so AppSettings.context must already be set. It then
 * replaces the companion's shared connection.
 */
package com.quadevio.toeflsatactexamprep.repository.aws

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBScanExpression
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.core.irepository.aws.IAWSTestTypeSubjectRepository
import com.quadevio.toeflsatactexamprep.core.model.TestTypeSubject
import com.quadevio.toeflsatactexamprep.dto.TestTypeSubjectDTO

import dagger.hilt.android.EntryPointAccessors

class AWSTestTypeSubjectRepository: IAWSTestTypeSubjectRepository {
    private lateinit var tmJson: TMJson

    init {
        setDependencies()
        // Runs after setDependencies, so an exception while resolving the entry point leaves the
        // companion connection as it was.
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
         * Shared across instances and reset by each constructor; accessing it before the first
         * instance is built throws.
         */
        lateinit var awsConnection: AWSConnection
    }

    /**
     * The scan expression carries no filter, so every item in the table is read and mapped.
     */
    override fun getTestTypesSubjects(idLanguage: String): List<TestTypeSubjectDTO>? {
        val scanExpression = DynamoDBScanExpression()

        // Assigned only in the try and read only when success is true.
        lateinit var scanResult: List<TestTypeSubject>
        val success = try {
            scanResult = awsConnection.mapper.scan(TestTypeSubject::class.java, scanExpression)
            true
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
            false
        }

        return if (success) {
            ObjectMapperUtils.mapAll(scanResult, TestTypeSubjectDTO::class.java)

        } else {
            null
        }
    }

    override fun getTestTypeSubject(idTestTypeSubject: String): TestTypeSubjectDTO {
        TODO("Not yet implemented")
    }

    override fun getTestTypeSubjects(idTestType: String): List<TestTypeSubjectDTO> {
        TODO("Not yet implemented")
    }

    override fun createTestTypeSubject(testTypeSubject: TestTypeSubjectDTO): String {
        TODO("Not yet implemented")
    }

    override fun updateTestTypeSubject(testTypeSubject: TestTypeSubjectDTO): String {
        TODO("Not yet implemented")
    }

    override fun deleteTestTypeSubject() {
        TODO("Not yet implemented")
    }
}
