/*
 * Drives a per-subject "know my level" report: it keeps the user's test records and the last
 * ChatGPT answer as Moshi JSON in shared preferences, and decides whether to ask for a new report,
 * reuse the cached answer or show a not-enough-tests message. After a test, updateCachedUserData
 * stores the score; generateKnowMyLevelReport reads that stored state and posts one of three
 * tagged outcomes to myLevelReportResult. callOpenAI is a suspend function that sends the system
 * and user prompts to the chat completion API, caches the answer under the test type and subject
 * ids, and logs the exchange in the background. The request branch is only taken once
 * cacheTestTypesSubjects has stored the downloaded test list.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aallam.openai.api.chat.ChatCompletion
import com.aallam.openai.api.chat.ChatCompletionRequest
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.core.Role
import com.aallam.openai.api.exception.OpenAIException
import com.aallam.openai.api.http.Timeout
import com.aallam.openai.api.logging.LogLevel
import com.aallam.openai.api.logging.Logger
import com.aallam.openai.api.model.ModelId
import com.aallam.openai.client.LoggingConfig
import com.aallam.openai.client.OpenAI
import com.squareup.moshi.Moshi
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSGPTApiCallService
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestTypeSubjectService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IGPTApiCallService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtFile
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.SubjectLevel
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.SubjectLevelTests
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.time.Duration

/**
 * The services are injected; the local ones resolve subjects and test types, and the AWS ones
 * download test data and log ChatGPT calls.
 */
class KnowMyLevelViewModel @Inject constructor(
    private val awsTestTypeSubjectService: IAWSTestTypeSubjectService,
    private val testTypeService: ITestTypeService,
    private val testSubjectService: ITestSubjectService,
    private val gptCallApiService: IGPTApiCallService,
    private val gptAWSCallApiService: IAWSGPTApiCallService
) : ViewModel() {

    /**
     * Each posted pair holds a LevelReportResult and a tag: "CALLCHATGPT",
     * "USECHATGPTCACHEDRESPONSE" or "SHOWMESSAGE", set by callChatGPT,
     * showCachedGPTResponseVersion and showNotEnoughTestsMessage.
     */
    val myLevelReportResult = MutableLiveData<Pair<LevelReportResult, String>>()
    /**
     * Read-only view of the same LiveData for observers.
     */
    val myLevelReportResultAsLiveData: LiveData<Pair<LevelReportResult, String>> get() = myLevelReportResult

    /**
     * Carries the report records as a JSON string plus the ids that callOpenAI uses as the key for
     * caching the answer.
     */
    data class RecordsData(
        val records: String,
        val idTestType: String,
        val idSubject: String
    )

    /**
     * Records a finished test; nothing is stored when the subject id is not found locally or the
     * test name is empty.
     */
    fun updateCachedUserData(test: TestDTO){
        val idTestSubject = test.testSubjectId
        val idTestType = test.testTypeId
        val testNameAndVersion = test.testName
        val subject = testSubjectService.getTestSubject(test.testSubjectId)
        if (subject != null && testNameAndVersion.isNotEmpty()){
            updateCachedUserData(testNameAndVersion, test.testScore,
                subject.testSubjectName, idTestType,
                idTestSubject)
        }
    }

    private fun updateCachedUserData(testName: String, score: Int, subject: String,
         idTestType: String, idSubject: String) {

        // With nothing stored yet, a skeleton holding one test type and one subject for these ids
        // is used instead.
        val userData = getCachedUserData() ?: generateEmptyUserDataObject(idSubject, idTestType)

        // Reuses the records for this type and subject pair, or has UserData add an empty entry
        // for them, so each pair keeps a single record set.
        val recordsData = userData.getRecordsData(idTestType, idSubject)
            ?: userData.generateEmptyRecordsDataObject(idSubject, idTestType)
        recordsData.updateRecordsData(subject, testName, score)
        // The whole UserData tree is written back to preferences, so the update is lost without
        // this call.
        userData.updateUserDataInPreferences()
    }

    /**
     * Builds a record from the test's tag; the date is written in UTC-style ISO form to the
     * minute, for example "2020-01-31T09:05Z".
     */
    fun generateRecord(test: TestDTO, score: Int, subject: String)
            : UserData.User.TestType.Subject.RecordsData.Record {

        // the fifth "@@" separated field of the record tag is the timestamp
        val records = test.recordTag.split("@@")
        // The tag must have at least five "@@" fields and a numeric fifth one; otherwise split
        // indexing or toLong throws.
        val timestamp = records[4].toLong()
        val dateFormatted = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US)
            .format(TMDate.timestampToDate(timestamp))

        return UserData.User.TestType.Subject.RecordsData.Record(
            dateFormatted, score, subject, test.testName, true
            )
    }

    /**
     * The starting RecordsData has an empty date string, a count of 0 and an empty record list.
     */
    private fun generateEmptyUserDataObject(idSubject: String, idTestType: String): UserData {

        val records: MutableList<UserData.User.TestType.Subject.RecordsData.Record> =
            arrayListOf()
        val recordsdata: UserData.User.TestType.Subject.RecordsData =
            UserData.User.TestType.Subject.RecordsData("", 0,
                records)

        val subjects: MutableList<UserData.User.TestType.Subject> =
            arrayListOf()
        subjects.add(UserData.User.TestType.Subject(idSubject, recordsdata))

        val testTypes: MutableList<UserData.User.TestType> =
            arrayListOf()
        testTypes.add(UserData.User.TestType(idTestType, subjects))

        return UserData(UserData.User(testTypes))
    }

    /**
     * Returns null when nothing is stored under the user data key, or when Moshi yields null for
     * the stored JSON.
     */
    private fun getCachedUserData(): UserData? {

        val userDataCached = TMPreferences.getPrefs().getString(TMSession.userDataPref, null)

        return if (userDataCached != null){
            val moshi = Moshi.Builder().build()

            moshi.adapter(UserData::class.java).fromJson(userDataCached)
        }
        else{
            null
        }
    }

    /**
     * Serializes the report records with Moshi's generic List adapter and takes both ids from the
     * first test of the first level.
     */
    private fun getRecordsData(reportRecords: List<UserData.User.TestType.Subject.RecordsData.Record>,
                               subjectLevelTests: List<SubjectLevelTests<SubjectLevel<String, Int>, List<TestDTO>>>
    ): RecordsData {

        val moshi = Moshi.Builder().build()
        val jsonRecords = moshi.adapter(List::class.java).toJson(reportRecords)
        // first() throws NoSuchElementException if subjectLevelTests or its first records list is
        // empty, so callers must pass at least one test.
        val idTestType = subjectLevelTests.first().records.first().testTypeId
        val idSubject = subjectLevelTests.first().records.first().testSubjectId

        return RecordsData(jsonRecords, idTestType, idSubject)
    }

    /**
     * Returns the model's answer, or an empty string when anything throws; in that case nothing is
     * cached and nothing is logged.
     */
    suspend fun callOpenAI(subject: String, userData: String, recordsData: RecordsData): String {
        return try {
            val systemRequest = AppSettings.props.chatGPT.chatGptKnowMyLevelSystemText
            val userRequest = generateUserRequest(subject, userData)
            val config = LoggingConfig(LogLevel.All, Logger.Default, true)
            // A new client is built on every call, with full logging and no timeout, so the call
            // waits as long as the server takes.
            val openAI = OpenAI(AppSettings.props.chatGPT.chatGPTApiSecretKey, config, Timeout(Duration.INFINITE))
            val request =
                ChatCompletionRequest(
                    model = ModelId(AppSettings.props.chatGPT.gptModel),
                    messages = listOf(
                        ChatMessage(role = Role.System,
                            content = systemRequest),
                        ChatMessage(role = Role.User,
                            content = userRequest)
                    )
                )
                val response: ChatCompletion = openAI.chatCompletion(request)

                openAI.chatCompletions(request)

                // An empty choices list throws here and ends in the catch blocks below, giving "".
                val chatGptResponse = response.choices[0].message.content.toString()

                // Caching comes before logging, so a later cached-response lookup for this pair
                // finds the new answer.
                cacheGPTResult(recordsData.idTestType, recordsData.idSubject, chatGptResponse)

                saveGPTApiCall(userRequest, chatGptResponse)

            return chatGptResponse
            } catch (e: OpenAIException) {
                ExceptionHandler.logException(e)
                ""
            } catch (e: Exception) {
                ExceptionHandler.logException(e)
                ""
            }
    }

    /**
     * Fire-and-forget: the task runs on TaskRunner with an empty callback, so its outcome is not
     * reported back here.
     */
    private fun saveGPTApiCall(userText: String, response: String) {
        val runner = TaskRunner()
        runner.executeAsync(
            SaveGPTApiCallTask(userText, response, null, null, gptAWSCallApiService)) {}
    }

    /**
     * Upserts the answer into the nested testTypes to subjects tree: it overwrites an existing
     * subject, adds a subject under an existing type, adds a new type, or builds the whole tree
     * when nothing is stored.
     */
    private fun cacheGPTResult(idTestType: String, idSubject: String, response: String) {

        var newCachedGptResult: CachedGPTResult
        val newSubject: CachedGPTResult.Results.TestType.Subject
        val newTestType: CachedGPTResult.Results.TestType

        val moshi = Moshi.Builder().build()

        val prefs = TMPreferences.getPrefs()
        val userGptCachedResultPrefKey = TMSession.userGptCachedResultPref
        val cachedResult = prefs.getString(userGptCachedResultPrefKey,   null)

        if (cachedResult != null) {
            // If the stored JSON parses to null, the method returns without writing, so the new
            // answer is not cached.
            val cachedGPTResult = moshi.adapter(CachedGPTResult::class.java)
                .fromJson(cachedResult) ?: return

            val existsTestType = cachedGPTResult.results.testTypes
                .any { it.idTestType == idTestType }

            if (existsTestType) {

                val existsSubject = cachedGPTResult.results.testTypes.first { it.idTestType == idTestType }.subjects
                    .any { it.idSubject == idSubject }

                // Matching is by id only; the first entry with the same type and subject ids gets
                // the new text.
                if (existsSubject){
                    cachedGPTResult.results.testTypes.first { it.idTestType == idTestType}.subjects
                        .first{ it.idSubject == idSubject }.result.cachedGPTResult = response
                }
                else{
                    newSubject = CachedGPTResult.Results.TestType.Subject(idSubject,
                        CachedGPTResult.Results.TestType.Subject.Result(response))
                    cachedGPTResult.results.testTypes.first { it.idTestType == idTestType}.subjects.add(newSubject)
                }
            }
            else{
                // A new test type starts with a single-subject list holding this answer.
                newSubject = CachedGPTResult.Results.TestType.Subject(idSubject,
                    CachedGPTResult.Results.TestType.Subject.Result(response))
                val subjects: MutableList<CachedGPTResult.Results.TestType.Subject> =
                    arrayListOf()
                subjects.add(newSubject)

                newTestType = CachedGPTResult.Results.TestType(idTestType, subjects)
                cachedGPTResult.results.testTypes.add(newTestType)
            }

            newCachedGptResult = cachedGPTResult
        }
        else {
            // First cache entry: one test type holding one subject holding this response.
            val resultSubject = CachedGPTResult.Results.TestType.Subject.Result(response)
            val newSubject = CachedGPTResult.Results.TestType.Subject(idSubject, resultSubject)

            val subjectsResult: MutableList<CachedGPTResult.Results.TestType.Subject> =
                arrayListOf()

            subjectsResult.add(newSubject)

            newTestType = CachedGPTResult.Results.TestType(idTestType, subjectsResult)

            val testTypesResult: MutableList<CachedGPTResult.Results.TestType> =
                arrayListOf()

            testTypesResult.add(newTestType)

            val results = CachedGPTResult.Results(testTypesResult)
            newCachedGptResult = CachedGPTResult(results)
        }

        // Every branch that reaches this line saves the full tree under the single cached-result
        // key; apply() writes asynchronously.
        prefs.edit()
            .putString(userGptCachedResultPrefKey, moshi.adapter(CachedGPTResult::class.java)
                .toJson(newCachedGptResult)).apply()
    }

    /**
     * Returns null when nothing is stored, when parsing yields null, or when the pair has no
     * entry.
     */
    private fun getCachedGptResult(idTestType: String, idSubject: String): String? {
        val prefs = TMPreferences.getPrefs()
        val userGptCacheResult = prefs.getString(TMSession.userGptCachedResultPref,   null)
        if (userGptCacheResult != null) {
            val moshi = Moshi.Builder().build()
            val cachedGptResult = moshi.adapter(CachedGPTResult::class.java)
                .fromJson(userGptCacheResult)
            if (cachedGptResult != null) {
                return getCachedGptResult(cachedGptResult, idTestType, idSubject)
            }
        }
        return null
    }

    /**
     * Walks type, then subject, with safe calls, so a missing level gives null instead of
     * throwing.
     */
    private fun getCachedGptResult(cachedResult: CachedGPTResult, idTestType: String, idSubject: String): String? {
        return cachedResult.results.testTypes.firstOrNull { it.idTestType == idTestType }
            ?.subjects?.firstOrNull { it.idSubject == idSubject }?.result?.cachedGPTResult
    }

    /**
     * Fills the prompt: every "{subject}" is replaced, but only the first "{userdata}" and then
     * the first "{template}", in that order.
     */
    private fun generateUserRequest(subject: String, userData: String): String{
        val userRequestTemplate: String = ExtFile.readRawTextFile(AppSettings.context, R.raw.knowmylevel_report_template)
        return AppSettings.props.chatGPT.chatGptKnowMyLevelUserText
            .replace("{subject}", subject)
            .replaceFirst("{userdata}", userData)
            .replaceFirst("{template}", userRequestTemplate)
    }

    /**
     * Inserts both strings into the JSON unescaped, so each must already be valid JSON; records
     * "[]" and tests "[]" give an object with user.records [] and tests [].
     */
    fun generateUserDataJson(records: String, tests: String): String {

        val jsonTemplate = "{" +
                """
            "user": {
                    "records": $records
                }
        """.trimIndent() +
                "," +
                """
            "tests": $tests
        """.trimIndent() +
        "}"

        return jsonTemplate
    }

    // the cached tests are always cleared first so they get downloaded again
    fun cacheTestTypesSubjects(idLanguage: String){

        // Because the key is removed just before the read, the read returns null and the download
        // below runs on every call.
        val prefs = TMPreferences.getPrefs()
        prefs.edit().remove(TMSettings.CACHEDTESTS.key).apply()
        val cachedTests = prefs.getString(TMSettings.CACHEDTESTS.key, null)

        if (cachedTests == null) {
            val runner = TaskRunner()
            runner.executeAsync(DownloadTestTypesSubjectsTask(idLanguage,
                awsTestTypeSubjectService, testTypeService, testSubjectService)) { testTypesSubjects ->
                run {
                    // A null or empty download leaves the key absent, and
                    // generateKnowMyLevelReport then falls through to the not-enough-tests
                    // message.
                    if (!testTypesSubjects.isNullOrEmpty()) {
                        val moshi = Moshi.Builder().build()
                        val cacheData = moshi.adapter(List::class.java).toJson(testTypesSubjects)

                        prefs.edit().putString(TMSettings.CACHEDTESTS.key, cacheData).apply()
                    }
                }
            }
        }
    }

    // posts either a ChatGPT request, the cached ChatGPT response or a not-enough-tests message
    fun generateKnowMyLevelReport(subject: String,
        reportRecords: List<UserData.User.TestType.Subject.RecordsData.Record>,
        subjectLevelTests: List<SubjectLevelTests<SubjectLevel<String, Int>, List<TestDTO>>>){

        val prefs = TMPreferences.getPrefs()
        val cachedTests = prefs.getString(TMSettings.CACHEDTESTS.key, null)
        val testsBetweenRequests =  AppSettings.props.chatGPT.testsBetweenRequests
        val notEnoughTestsMessageTemplate: String =
            TMLocale.getStringResourceByResId(R.string.recordsactivity_knowmylevel_notenoughtests)
                .replace("{{testsBetweenRequests}}", testsBetweenRequests.toString())

        val cachedUserData =  getCachedUserData()
        val recordsData = getRecordsData(reportRecords, subjectLevelTests)
        val idTestType = recordsData.idTestType
        val idSubject = recordsData.idSubject

        if (cachedUserData != null) {

            val recordsDataSubject = cachedUserData.getRecordsData(idTestType, idSubject)

            if (recordsDataSubject != null){

                // Remaining tests = testsBetweenRequests minus testsAfterLastReport; for example 5
                // and 3 give "2".
                val notEnoughTestsMessage: String = notEnoughTestsMessageTemplate.replace("{{remaining}}",
                        (testsBetweenRequests - recordsDataSubject.testsAfterLastReport).toString())

                // The threshold decision itself is made by RecordsData; only its true or false
                // result is used here.
                if (recordsDataSubject.shouldCallChatGpt(testsBetweenRequests)) {
                    // Threshold reached but no downloaded test list: control falls through to the
                    // not-enough-tests message below.
                    if (cachedTests != null) {
                        callChatGPT(recordsDataSubject, cachedUserData, subject, cachedTests, recordsData)
                        return
                    }
                } else {
                    // Below the threshold, the last cached answer is shown when one exists for
                    // this pair.
                    val cachedResponse = getCachedGptResult(idTestType, idSubject)
                    if (cachedResponse != null) {
                        showCachedGPTResponseVersion(cachedResponse)
                        return
                    }
                    else{
                        showNotEnoughTestsMessage(notEnoughTestsMessage, testsBetweenRequests)
                        return
                    }
                }

                showNotEnoughTestsMessage(notEnoughTestsMessage, testsBetweenRequests)
                return
            }

            // No records for this pair yet; "{{remaining}}" is left for showNotEnoughTestsMessage,
            // which fills in the full threshold.
            showNotEnoughTestsMessage(notEnoughTestsMessageTemplate, testsBetweenRequests)
            return
        }

        showNotEnoughTestsMessage(notEnoughTestsMessageTemplate, testsBetweenRequests)
    }

    /**
     * Resets the test counter to 0 with the current time and saves it before posting, so the next
     * report needs a full new run of tests.
     */
    private fun callChatGPT(records: UserData.User.TestType.Subject.RecordsData, data: UserData,
        subject: String, cachedTests: String, jsonRecords: RecordsData){

        val currentDate = TMDate.getCurrentDateTimeInISO8601()
        records.updateLastReportDate(currentDate, 0)
        data.updateUserDataInPreferences()

        // Setting value must happen on the main thread, so generateKnowMyLevelReport has to be
        // called from there.
        myLevelReportResult.value =
            Pair(LevelReportResult(LevelReportResult.ChatGPTRequest(
                    subject, cachedTests, jsonRecords),"",""), "CALLCHATGPT")
    }

    /**
     * Posts an empty request and puts the cached answer in the second field of LevelReportResult.
     */
    private fun showCachedGPTResponseVersion(cachedResponse: String){
        myLevelReportResult.value =
            Pair(LevelReportResult(
                LevelReportResult.ChatGPTRequest("", "",
                    RecordsData("","","")),cachedResponse,""), "USECHATGPTCACHEDRESPONSE")
    }

    /**
     * Any "{{remaining}}" still in the text becomes the full threshold; a message already filled
     * in by the caller keeps its own number.
     */
    private fun showNotEnoughTestsMessage(notEnoughTestsMessageTemplate: String,
        testsBetweenRequests: Int){

        myLevelReportResult.value =
            Pair(LevelReportResult(
                LevelReportResult.ChatGPTRequest(
                    "", "", RecordsData("","","")),
                "", notEnoughTestsMessageTemplate.replace("{{remaining}}",
                    testsBetweenRequests.toString())), "SHOWMESSAGE")
    }

    /**
     * Fills the notice template's title from a string resource and puts the given body in place of
     * "{{body}}".
     */
    private fun getHtml(body: String): String{
        val dialogNoTestsTitle =
            TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_dialognotests_title)
        val testReportHtmlTemplate = ExtFile.readRawTextFile(AppSettings.context, R.raw.knowmylevel_notice_template)

        var html: String = testReportHtmlTemplate.replace("{{title}}", dialogNoTestsTitle)
        html  = html.replace("{{body}}", body)

        return html
    }

    /**
     * Only the user data entry is removed; the cached ChatGPT answers and the cached test list
     * stay.
     */
    fun deleteUserDataFromPreferences(){
        val prefs = TMPreferences.getPrefs()
        prefs.edit().remove(TMSession.userDataPref).apply()
    }
}
