/*
 * Reads tests from DynamoDB, either as a JSON array of every test or as DTOs filtered by a JSON
 * search configuration. The filtered path reads the test, question, answer and image tables in
 * full and passes them to AWSHelper.getFilteredTests. The companion connection is created when the
 * companion is first used, and AWSRecordRepository also saves through it; constructing an instance
 * only resolves the JSON helper through Hilt.
 */
package com.quadevio.toeflsatactexamprep.repository.aws

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBScanExpression
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions.toJson
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.core.irepository.aws.IAWSTestRepository
import com.quadevio.toeflsatactexamprep.core.model.AWSTables
import com.quadevio.toeflsatactexamprep.core.model.Answer
import com.quadevio.toeflsatactexamprep.core.model.Image
import com.quadevio.toeflsatactexamprep.core.model.Question
import com.quadevio.toeflsatactexamprep.core.model.Test
import com.quadevio.toeflsatactexamprep.dto.TestDTO

import dagger.hilt.android.EntryPointAccessors

class AWSTestRepository: IAWSTestRepository {
    private lateinit var tmJson: TMJson

    init {
        setDependencies()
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
         * Initialised eagerly when the companion is first accessed, so it exists even if no
         * AWSTestRepository has been constructed.
         */
        var awsConnection: AWSConnection = AWSConnection()
    }

    /**
     * Returns the literal "KO" on failure instead of JSON, so callers must check for it before
     * parsing.
     */
    override fun getOnlyTests(): String {
        val scanExpression = DynamoDBScanExpression()

        val testsJson = try {
            val scanResult: List<Test> = awsConnection.mapper.scan(Test::class.java, scanExpression)

            // Moshi needs the parameterized List<Test> type to build an adapter for a generic
            // list.
            val listTestsType = Types.newParameterizedType(
                MutableList::class.java,
                Test::class.java
            )

            val testsAdapter: JsonAdapter<List<Test>> =
                com.quadevio.toeflsatactexamprep.extensions.json.TMJson.moshi.adapter(listTestsType)

            testsAdapter.toJson(scanResult)
        } catch (e: Exception){
            ExceptionHandler.logException(e)
            "KO"
        }

        return testsJson
    }

    /**
     * Any failure while parsing the config, reading active and tmVersion or scanning the tables
     * lands in the catch and returns null. filteredTests!! is reached only when success is true.
     */
    override fun getTests(strSearchConfig: String): List<TestDTO>? {
        var filteredTests: List<Test>? = null

        val success = try {
            val searchConfig = strSearchConfig.toJson()!!
            val active = searchConfig.getString("active")
            val tmVersion = searchConfig.getString("tmVersion")

            filteredTests = AWSHelper.getFilteredTests(active, tmVersion, readAllTables())
            true
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
            false
        }

        return if (success) ObjectMapperUtils.mapAll(filteredTests!!, TestDTO::class.java) else null
    }

    /*
     ******************** Helper Methods ********************
     */
    private fun readAllTables(): AWSTables {
        // Four full scans share one unfiltered expression, and their exceptions propagate to
        // getTests. The modifiable lists are new ArrayList copies, so changing them leaves the
        // table content lists intact. The image copy comes from the de-duplicated list.
        val detailedTests = AWSTables()
        val scanExpression = DynamoDBScanExpression()

        detailedTests.tableTestsContent = awsConnection.mapper.scan(Test::class.java, scanExpression)
        detailedTests.tableQuestionsContent = awsConnection.mapper.scan(Question::class.java, scanExpression)
        detailedTests.tableAnswersContent = awsConnection.mapper.scan(Answer::class.java, scanExpression)
        detailedTests.tableImagesContent = awsConnection.mapper.scan(Image::class.java, scanExpression)
        detailedTests.tableImagesNoDuplicatesContent = detailedTests.removeImageDuplicates(detailedTests.tableImagesContent)

        detailedTests.modifiableTestsList = ArrayList(detailedTests.tableTestsContent)
        detailedTests.modifiableQuestionList = ArrayList(detailedTests.tableQuestionsContent)
        detailedTests.modifiableAnswersList = ArrayList(detailedTests.tableAnswersContent)
        detailedTests.modifiableImagesList =  ArrayList(detailedTests.tableImagesNoDuplicatesContent)

        return detailedTests
    }
}
