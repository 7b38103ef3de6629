/*
 * Keeps the user's score history as a tree: each test type holds subjects, and each subject owns
 * one RecordsData with its score records, a last-report date and a count of tests since that
 * report. The nested methods change only this in-memory tree, and updateUserDataInPreferences
 * writes the whole tree as one JSON string under the session's user-data key. getRecordsData looks
 * up a subject's data and generateEmptyRecordsDataObject creates it when absent. updateRecordsData
 * adds records and raises the counter, shouldCallChatGpt tests that counter and the elapsed time
 * against limits, and updateLastReportDate resets them afterward.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import java.time.Instant

@JsonClass(generateAdapter = true)
data class UserData(
    var user: User
) {


    // 1.) Update User Data
    fun updateUserDataInPreferences() {
        //Update Data in Preferences
        val moshi = Moshi.Builder().build() // build Moshi
        // Because UserData is annotated for generated adapters, Moshi resolves this to
        // UserDataJsonAdapter, so the nested classes are written through their own adapters.
        val adapterUserData = moshi.adapter(UserData::class.java) //Get UserData adapter
        val json = adapterUserData.toJson(this)

        TMPreferences.getPrefs().edit().putString(TMSession.userDataPref, json).apply()

    }


    /**
     * Returns null both when the test type is unknown and when that type has no subject with the
     * given id, so callers cannot tell the two cases apart.
     */
    fun getRecordsData(idTestType: String, idSubject: String): User.TestType.Subject.RecordsData? {
        val getTestType =
            user.testTypes.find { testType -> testType.idTestType == idTestType } // check if TestType exist
        getTestType?.subjects?.let { subjects ->
            return subjects.find { subj -> subj.idSubject == idSubject }?.recordsData
        }
        return null
    }


    /**
     * The returned RecordsData is the same instance placed in the tree, so later updates through
     * it reach user and are saved by the next updateUserDataInPreferences call.
     */
    fun generateEmptyRecordsDataObject(idSubject: String, idTestType: String): User.TestType.Subject.RecordsData {

        var testType =
            user.testTypes.find{testType -> testType.idTestType == idTestType }
        val recordsData = User.TestType.Subject.RecordsData(
            TMDate.getCurrentDateTimeInISO8601(),
            0,
            mutableListOf()
        )
        val subject = User.TestType.Subject(
            idSubject,
            recordsData
        )
        // Creates and registers the test type only when the lookup failed, so the new subject
        // always has a parent to go into.
        testType ?:  run {
            testType =  User.TestType(
                idTestType,
                mutableListOf()
            )
            // The cast is needed because testType is a var changed inside the lambda, so Kotlin
            // will not smart-cast it to non-null.
            user.testTypes.add(testType as User.TestType)
        }
        testType?.subjects?.add(subject)

        return recordsData
    }


    @JsonClass(generateAdapter = true)
    data class User(
        var testTypes: MutableList<TestType>
    ) {
        @JsonClass(generateAdapter = true)
        data class TestType(
            var idTestType: String,
            var subjects: MutableList<Subject>
        ) {
            @JsonClass(generateAdapter = true)
            data class Subject(
                var idSubject: String,
                var recordsData: RecordsData
            ) {
                @JsonClass(generateAdapter = true)
                data class RecordsData(
                    var lastReportDate: String,
                    var testsAfterLastReport: Int,
                    var records: MutableList<Record>
                ){
                    @JsonClass(generateAdapter = true)
                    data class Record(
                        var date: String,
                        var score: Int,
                        var subject: String,
                        var test: String,
                        var afterLastReport: Boolean
                    )


                    /**
                     * Will check if it should make a chatGpt request based on last time and last request between subject.
                     */
                    fun shouldCallChatGpt(testsBetweenRequests: Int): Boolean {

                        /**
                         * An empty date means no report yet, so only the count decides: with
                         * testsBetweenRequests 3 and testsAfterLastReport 2 this returns false.
                         */
                        if (lastReportDate.isNotEmpty()) return shouldCallChatGpt(this, lastReportDate,testsBetweenRequests)
                        return testsAfterLastReport >= testsBetweenRequests

                    }



                    /**
                     * Both the count and the time limit are checked, and either one is enough. For
                     * example, 1 test with a limit of 3 still returns true once the configured
                     * time has passed.
                     */
                    fun shouldCallChatGpt(recordsData: RecordsData, lastReportDate: String,testsBetweenRequests: Int): Boolean {
                        val lastTime =
                            Instant.parse("${lastReportDate}Z") //ISO 8601 to Instant
                                .epochSecond
                        val extraTime =
                            AppSettings.props.chatGPT.timeBetweenRequests //might need to check if is zero or not
                        val unitExtraTime =
                            AppSettings.props.chatGPT.timeUnitsBetweenRequests //might need to check if is zero or not

                        val isTimeToMakeNewRequest = TMDate.passedXTimeAfterADate(lastTime, extraTime, unitExtraTime)
                        return (recordsData.testsAfterLastReport >= testsBetweenRequests || isTimeToMakeNewRequest)


                    }

                    /**
                     * An empty date and a count of -1 mean leave that value as it is. For example,
                     * updateLastReportDate("", 0) resets the counter and keeps the old date.
                     */
                    fun updateLastReportDate(lastReportDate: String, testsAfterLastReport: Int) {
                        if (lastReportDate.isNotEmpty()) this.lastReportDate =
                            lastReportDate //if is Empty do not  change data
                        if (testsAfterLastReport != -1) this.testsAfterLastReport =
                            testsAfterLastReport //-1 keeps the current count

                    }


                    //2.) Add Data To Records in specific subject
                    fun updateRecordsData(subject: String, test: String, score: Int) {

                        // Each new record adds one toward the testsBetweenRequests limit that
                        // shouldCallChatGpt checks.
                        testsAfterLastReport++

                        val date = TMDate.getCurrentDateTimeInISO8601()
                        val record = Record(date, score, subject, test, true)
                        records.add(record)

                    }

                }
            }
        }
    }
}
