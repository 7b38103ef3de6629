package com.quadevio.toeflsatactexamprep.extensions

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.AppSettingsData
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService
import com.quadevio.toeflsatactexamprep.dto.RecordDTO
import com.quadevio.toeflsatactexamprep.services.dependencies.Dependencies
import dagger.hilt.android.EntryPointAccessors

    /**
     * This extension class is responsible for  returning the test results or consult some features
     */
    object ExtTest {

        private lateinit var testTypeService: ITestTypeService

        /**
         * The Hilt entry point is resolved on first access, from the application context.
         */
        init {
            // This initializer method block is in charge of initialize all the necessary classes and variables.
            setDependencies()
        }

        /**
         * This method is in charge of initialize all the  dependencies
         */
        private fun setDependencies() {
            val dependenciesEntryPoint: Dependencies.IEntryPoint =
                EntryPointAccessors.fromApplication(AppSettings.context, Dependencies.IEntryPoint::class.java)

            testTypeService = dependenciesEntryPoint.testTypeService()
        }

        @JvmName("getResultsOf")
        fun getResults(record: RecordDTO) = record.getResults()
        /**
         * This method is in charge of returning the test results.
         */
        fun RecordDTO.getResults(): String {
            var bad = 0
            var regular = 0
            var good = 0

            // An empty state yields "" rather than "0@0@0".
            if (testState.isEmpty())
                return ""


            // Entries are separated by "@" and fields by "#". Each entry needs at least three
            // fields: index 1 is the given answer and index 2 the expected one.
            val splitTestState = testState.split("@")
            splitTestState.forEach {
                val splitQuestion = it.split("#")
                val answer = splitQuestion[1]
                val quiz = splitQuestion[2]

                // "0" counts as bad; an answer that differs from the expected one counts as
                // regular. For example, "a#2#2@b#0#3@c#1#4" gives "1@1@1".
                if (answer == "0") {
                    bad++
                } else if (answer == quiz) {
                    good++
                } else {
                    regular++
                }
            }

            return "$good@$regular@$bad"
        }


        fun Int.getDifficultyConfig(): AppSettingsData.AudioLessons.Difficulty.DifficultyConfig {
            // Every declared field is read from the configured difficulty and matched on id. first
            // throws NoSuchElementException when no id equals this value.
            return AppSettingsData.AudioLessons.Difficulty::class.java.declaredFields
                .map {
                    it.get(AppSettings.props.audioLessons.difficulty)
                }
                .first { (it as AppSettingsData.AudioLessons.Difficulty.DifficultyConfig).id == this } as AppSettingsData.AudioLessons.Difficulty.DifficultyConfig
        }


        /**
         * This method is in charge to check if the test type value is a test mode.
         */
        fun String.isTestMode(): Boolean {
            // Exact, case-sensitive matches only.
            return this in listOf("AUDIOLESSON", "RETAKEAUDIOLESSON" )
        }

        /**
         * This method is in charge to check if the test type value is a review mode.
         */
        fun String.isReviewMode(): Boolean {
            return this in listOf("REVIEWAUDIOLESSON", "AUDIOLESSONRECORDS" )
        }


        /**
         * Any value outside 1..4 gets the voice for 1.
         */
        fun Int.toVoiceEN(): String {
           return when(this){
               1 -> "michelle"
               2 -> "christopher"
               3 -> "ryan"
               4 -> "sonia"
               else -> "michelle"
           }
        }

        /**
         * Any value outside 1..4 gets the voice for 1.
         */
        fun Int.toVoiceES(): String {
            return when(this){
                1 -> "elvira"
                2 -> "manuel"
                3 -> "tomas"
                4 -> "elena"
                else -> "elvira"
            }
        }


    }
