/*
 * Reads the active test types with a filtered DynamoDB scan and returns them as DTOs, or null if
 * the scan throws. Building an instance resolves the JSON helper through Hilt and then overwrites
 * the connection held in the companion, which all instances share.
 */
package com.quadevio.toeflsatactexamprep.repository.aws

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBScanExpression
import com.amazonaws.services.dynamodbv2.model.AttributeValue
import com.amazonaws.services.dynamodbv2.model.ComparisonOperator
import com.amazonaws.services.dynamodbv2.model.Condition
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.core.irepository.aws.IAWSTestTypeRepository
import com.quadevio.toeflsatactexamprep.core.model.TestType
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO

import dagger.hilt.android.EntryPointAccessors

class AWSTestTypeRepository: IAWSTestTypeRepository {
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
         * Holds the connection from the latest construction; reading it before any instance exists
         * throws.
         */
        lateinit var awsConnection: AWSConnection
    }

    override fun getTestTypes(): List<TestTypeDTO>? {
        val scanExpression = DynamoDBScanExpression()
        // Keeps only items whose active attribute equals the string "1". DynamoDB applies scan
        // filters after reading items, so the whole table is still read.
        scanExpression.addFilterCondition("active", Condition()
                .withComparisonOperator(ComparisonOperator.EQ)
                .withAttributeValueList(AttributeValue()
                    .withS("1")))

        // Read only on the success path, where the try has assigned it.
        lateinit var scanResult: List<TestType>
        val success = try {
            scanResult = awsConnection.mapper.scan(TestType::class.java, scanExpression)


            true
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
            false
        }

        return if (success) {
            ObjectMapperUtils.mapAll(scanResult, TestTypeDTO::class.java)

        } else {
            null
        }
    }
}
