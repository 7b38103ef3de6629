/*
 * Runs a timed multiple-choice test screen. It orders or shuffles the questions and encodes the
 * answers into a test state string. It then scores that string and writes the results back onto
 * the TestDTO. The string built by generateTestState is shared by correctAnswers,
 * generateTestStateArray, setTestResult and createRecord, so its '#' and '@' layout must stay the
 * same across all of them. After a test, createRecord stores a RecordDTO locally and, when that
 * succeeds and the device is online, sends a JSON copy to the remote record service in the
 * background. Listening audio is found by a file name and folder built from the test level, the
 * test type and the voice preferences.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.test

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager

import com.squareup.moshi.JsonAdapter
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.AppSettings.Companion.PrefDefValues
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.pojo.TransferJson
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSRecordService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IRecordService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService
import com.quadevio.toeflsatactexamprep.dto.RecordDTO
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtGeneric.nextInt
import com.quadevio.toeflsatactexamprep.extensions.ExtGeneric.padLeft
import com.quadevio.toeflsatactexamprep.extensions.ExtTest
import com.quadevio.toeflsatactexamprep.extensions.ExtTest.toVoiceEN
import com.quadevio.toeflsatactexamprep.extensions.ExtTest.toVoiceES
import com.quadevio.toeflsatactexamprep.extensions.json.TMJson as JsonExtensions
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.pojo.Preferences
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest
import com.quadevio.toeflsatactexamprep.ui.component.view.TMDialog

import java.io.File
import java.util.Locale
import java.util.Random
import java.util.UUID

import javax.inject.Inject

import org.json.JSONObject

/**
 * Every collaborator comes in through the constructor, and the view model holds no test of its
 * own. Each method takes the TestDTO it works on, and sortQuestions, shuffleQuestions and
 * setTestResult change that object in place.
 */
class TestFragmentViewModel @Inject constructor(private val tmJson: TMJson,
                                                private val testService: ITestService,
                                                private val testTypeService: ITestTypeService,
                                                private val recordService: IRecordService,
                                                private val awsRecordService: IAWSRecordService,
                                                private val tmTest: TMTest) : ViewModel() {

    /**
     * Backing field for testResult: only this class can set the value, while observers get the
     * read-only LiveData view.
     */
    private val mutableTestResult = MutableLiveData<Pair<String,String>>()
    val testResult: LiveData<Pair<String, String>>
        get() = mutableTestResult

    /**
     * interval is the tick length in milliseconds, and speedIncrement is the share of the maximum
     * scale given to one interval, as computed in getLoopieSpeedIncrement.
     */
    data class WalkSpeed(val interval: Long, val speedIncrement: Float)
    /**
     * Holds the level and number after padLeft(2), ready to be placed into audio file names.
     */
    data class TestLevelNumber(val level: String, val number: String)

    /**
     * Returns the allotted milliseconds (timerPreference per question, times the question count,
     * times 60000) minus testTime. For example, 2 per question with 5 questions gives 600000, and
     * a testTime of 150000 leaves 450000.
     */
    private fun getTestTime(test: TestDTO, testTime: Int): Int {
        return (test.timerPreference.times(test.questions.size).times(60000) - testTime)
    }

    /**
     * Integer percentage, truncated: 7 correct out of 9 gives 700 / 9 = 77. An empty question list
     * throws ArithmeticException.
     */
    private fun getScore(test: TestDTO, correctAnswers: Int): Int {
        return (100 * correctAnswers / test.questions.size)
    }

    /**
     * Same product as the allotment in getTestTime, but taken from the preferences instead of the
     * test. For example, testTime 1 with 20 questions gives 1200000 ms.
     */
    fun calculateTestTime(preferences: Preferences, test: TestDTO): Int {
        return (preferences.testTime.times(test.questions.size).times(60000))
    }

    fun setDialogSettings(dialogSettings: DialogSettings, dialog: TMDialog) {
        dialog.title = dialogSettings.title
        dialog.message = dialogSettings.message
        dialog.positiveButtonText = dialogSettings.positiveText
        dialog.negativeButtonText = dialogSettings.negativeText
        dialog.positiveRunnable = dialogSettings.positiveRunnable
        dialog.negativeRunnable = dialogSettings.negativeRunnable
        dialog.closeOnAccept = dialogSettings.closeOnAccept
    }

    /**
     * Sorts in place by questionNumber, which undoes any earlier shuffleQuestions.
     */
    fun sortQuestions(test: TestDTO) {
        test.questions.sortBy { it.questionNumber }
    }

    /**
     * Reads the JSON that createResultsBundle stores under the same "transferJson" key. A null
     * bundle yields an empty string. A bundle without the key, or JSON that Moshi parses to null,
     * throws NullPointerException at the !! operators.
     */
    fun getTestState(b: Bundle?): String {
        return if (b != null) {
            val jsonString = b.getString("transferJson")!!
            val adapter: JsonAdapter<TransferJson> = JsonExtensions.moshi.adapter(TransferJson::class.java)
            val transferJson: TransferJson = adapter.fromJson(jsonString)!!
            transferJson.testState
        } else ""
    }

    /**
     * Only sizes the arrays: each one holds totalOfAnswers null slots, to be filled with one image
     * view and one web view per answer.
     */
    fun setCheckBoxAndWebView4Answer(test: TestDTO): Pair<Array<ImageView?>, Array<WebView?>> {
        val totalOfAnswers = testService.getTotalOfAnswers(test)
        return Pair(arrayOfNulls(totalOfAnswers),
                    arrayOfNulls(totalOfAnswers))
    }

    /**
     * Shuffles in place only when the preference is on. generateTestState pairs questions with
     * answeredQuestions by position, so the question order at that moment is the order that gets
     * recorded.
     */
    fun shuffleQuestions(preferences: Preferences, test: TestDTO) {
        if (preferences.shuffleQuestions) test.questions.shuffle()
    }

    /**
     * An answer counts only when its answerId is non-empty; an empty id means unanswered, which
     * generateTestState writes as "0".
     */
    private fun getTotalAnsweredQuestions(test: TestDTO): Int {
        return test.answeredQuestions.count { it.answerId.isNotEmpty() }
    }

    /**
     * True when the count of non-empty answers equals the question count, so a test with no
     * questions counts as fully answered.
     */
    fun allQuestionsAnswered(test: TestDTO) = getTotalAnsweredQuestions(test) == test.questions.size

    /**
     * Example: with testTime 2, q1 answered a2 (correct a2) and q2 unanswered (correct a5), the
     * result is "q1#a2#a2#2@q2#0#a5". answeredQuestions needs at least as many entries as
     * questions, or the indexing throws. An empty question list gives an empty string.
     */
    fun generateTestState(preferences: Preferences, test: TestDTO): String {
        /* Format: questionId#selectedAnswerId#correctAnswerId@ */
        val testTime = preferences.testTime
        val strTestState = StringBuilder()
        for (i in 0 until test.questions.size) {
            var selectedAnswerId = test.answeredQuestions[i].answerId
            if (selectedAnswerId.isEmpty()) selectedAnswerId = "0"
            strTestState.append(test.questions[i].questionId).append("#")
                      .append(selectedAnswerId).append("#")
                      .append(test.questions[i].correctAnswerId)

            /* Test time is appended to the first entry of the test state */
            if (i == 0) strTestState.append("#").append(testTime)

            // The separator goes only between entries, so the string never ends with '@'.
            strTestState.append(if (i < test.questions.size - 1) "@" else "")
        }
        return strTestState.toString()
    }

    /**
     * Keeps only the first three '#' fields, so the test time on the first entry is dropped. The
     * string must hold no more entries than there are questions, and each entry needs at least
     * three fields, or the indexing throws. Rows without an entry stay full of nulls.
     */
    fun generateTestStateArray(strTestState: String, test: TestDTO): Array<Array<String?>> {
        val testStateArray: Array<Array<String?>> = Array(test.questions.size) { arrayOfNulls(3) }
        for ((index, value) in strTestState.split("@").withIndex()) {
            val values = value.split("#")
            testStateArray[index][0] = values[0] /* Question id */
            testStateArray[index][1] = values[1] /* Selected answer id */
            testStateArray[index][2] = values[2] /* Correct answer id */
        }
        return testStateArray
    }

    fun createTest(test: TestDTO): String {
        return testService.createTest(test)
    }

    fun createRecord(test: TestDTO, testState: String, testTime: Int) {
        val record = createRecordObject(test, testState, testTime)
        if (record != null) {
            // The remote copy is sent only when the local service returns "OK" and Http.isOnline()
            // is true; otherwise nothing is sent remotely.
            if ((recordService.createRecord(record)) == "OK" && Http.isOnline()) {
                createAwsRecord(record)
            }
        }
    }

    /**
     * Returns null for the user id "-1", and in that case createRecord stores nothing. recordId
     * and token are two separate random UUIDs, and timestamp comes from TMDate.unixTimestamp().
     */
    private fun createRecordObject(test: TestDTO, testState: String, testTime: Int): RecordDTO? {
        val session = TMSession()
        val userId: String = session.userSession.id
        var record: RecordDTO? = null
        if (userId != "-1") {
            val timestamp: Long = TMDate.unixTimestamp()
            val token: String = UUID.randomUUID().toString()
            val id: String = UUID.randomUUID().toString()
            val testTypeId: String = test.testTypeId
            val testId: String = test.testId
            record = RecordDTO()
            record.recordId = id
            record.testTypeId = testTypeId
            record.userId = userId
            record.testId = testId
            record.testState = testState
            record.timestamp = timestamp
            record.testTime = testTime
            record.token = token
        }
        return record
    }

    private fun createAwsRecord(record: RecordDTO) {
        val json: String = createJSONRecord(record)
        // Runs CreateRecordTask through TaskRunner with an empty callback, so the outcome of the
        // upload is not reported back to this class.
        TaskRunner().executeAsync(CreateRecordTask(json, awsRecordService)) {}
    }

    /**
     * Starts from Moshi's JSON of the record, then puts test_state and test_time explicitly,
     * replacing any keys with those names. If Extensions.toJson returns null, the !! throws.
     */
    private fun createJSONRecord(record: RecordDTO): String {
        val adapter: JsonAdapter<RecordDTO> = TMJson.moshi.adapter(RecordDTO::class.java)
        val recordJson: String = adapter.toJson(record)
        val jsonObject: JSONObject = Extensions.toJson(recordJson)!!
        return jsonObject.put("test_state", record.testState)
            .put("test_time", record.testTime)
            .toString()
    }

    fun setTestResult(test: TestDTO, testState: String, testTime: Int, preferences: Preferences) {
        // Pass mark: the correct answers must reach the question count minus permittedErrors. For
        // example, 10 questions with 2 permitted errors need 8 correct.
        test.testResult = if (correctAnswers(testState) >= test.questions.size.minus(test.permittedErrors)) 1 else 0
        test.testState = testState
        test.timerState = testTime
        // Must be set before the getTestTime call below, because that call reads timerPreference
        // to compute the allotment.
        test.timerPreference = preferences.testTime
        val record = RecordDTO()
        record.testState = testState
        // ExtTest.getResults gets a bare record that carries only testState. Its result is parsed
        // as "correct@incorrect@unanswered" integers, and a non-numeric part throws
        // NumberFormatException.
        val results: String = getResults(record)
        val correctAnswers: Int = Integer.parseInt(results.split("@")[0])
        val incorrectAnswers: Int = Integer.parseInt(results.split("@")[1])
        val notAnsweredQuestions: Int = Integer.parseInt(results.split("@")[2])
        test.correctAnswers = correctAnswers
        test.incorrectAnswers = incorrectAnswers
        test.notAnsweredQuestions = notAnsweredQuestions
        test.testScore = getScore(test, correctAnswers)
        val newTestTime: Int = getTestTime(test, testTime)
        test.testTime = TMDate.formatTime(newTestTime, 0)
        // Integer milliseconds per question, truncated: 450000 over 4 questions gives 112500.
        test.averageQuestionTime = newTestTime / test.questions.size
    }

    fun getResults(record: RecordDTO) :String {
        return ExtTest.getResults(record)
    }

    fun getNumberOfQuestions(idTest: String): Int {
        return testService.getTestWithQuestions(idTest).questions.size
    }

    /**
     * Counts the entries whose selected id is not "0" and equals the correct id; for
     * "q1#a2#a2#2@q2#0#a5" the count is 1. Every entry needs at least three '#' fields, so an
     * empty string throws because it splits into a single field.
     */
    private fun correctAnswers(strTestState: String): Int {
        var correctAnswers = 0
        for (question in strTestState.split("@")) {
            val selectedAnswerId = question.split("#")[1]
            val correctAnswerId = question.split("#")[2]
            if (selectedAnswerId != "0") {
                 if (selectedAnswerId == correctAnswerId) {
                     correctAnswers++
                 }
            }
        }
        return correctAnswers
    }

    fun createResultsBundle(test: TestDTO, source: String): Bundle {
        // Creates a JSON string of fields containing test results and puts it in a bundle
        // Serialize test results
        val serializedTestResults = tmJson.serializeTestResults(test, source)
        val bundle = Bundle()
        // This is the key that getTestState reads the test state back from.
        bundle.putString("transferJson", serializedTestResults)
        return bundle
    }

    /**
     * Example: testTime 1 with 10 questions is 600000 ms, or 60 intervals of 10000 ms, so each
     * interval gets 2 / 60 ≈ 0.033. The interval count is a truncated Long; below 10000 ms it is
     * 0, and the Float division then yields Infinity.
     */
    fun getLoopieSpeedIncrement(testTime: Int, oTest: TestDTO): WalkSpeed {
        val interval = 10000L
        val maxScale = 2F
        val miliseconds = (testTime.times(oTest.questions.size)
            .times(60000))
        val speedIncrement = maxScale.div((miliseconds.div(interval)))
        return WalkSpeed(interval, speedIncrement)
    }

    /**
     * Builds the same kind of name as getListeningAudioFilename, but draws a new random voice on
     * every call instead of using randomVoice. With the "random" setting, two calls can therefore
     * return different names. Returns an empty string when the test type is not found.
     */
    fun getListeningAudioFilenameBak(oTest: TestDTO): String {
        val localeVoices: Map<String, List<String?>> = mapOf("us" to listOf("michelle", "christopher"), "uk" to listOf("ryan", "sonia"), "es" to listOf("elvira", "manuel"), "ar" to listOf("tomas", "elena"))
        val level = oTest.testLevel.padLeft(2)
        val number = oTest.testLevelNumber.padLeft(2)
        val preferences = PreferenceManager.getDefaultSharedPreferences(AppSettings.context)
        var voiceEN = preferences.getString(TMSettings.VOICE_EN.key, PrefDefValues.voice_EN as String)
        if (voiceEN == "random") {
            voiceEN = Random().nextInt(1..4).toVoiceEN()
        }
        var voiceES = preferences.getString(TMSettings.VOICE_ES.key, PrefDefValues.voice_ES as String)
        if (voiceES == "random") {
            voiceES = Random().nextInt(1..4).toVoiceES()
        }
        val testType: TestTypeDTO = testTypeService.getTestType(oTest.testTypeId) ?: return ""

        /* We determine user's voice preference depending on test type */
        val audioVoice = if (testType.testTypeName.contains("AI TOEFL")) voiceEN else voiceES
        val audioLocale = localeVoices.filter { audioVoice in it.value }.keys.first()
        val audioFilename = "al_${level}_${number}_${audioLocale}_${audioVoice?.lowercase(Locale.ROOT)}.aac"
        return audioFilename
    }

    /**
     * Example: the voice "ryan" maps to the locale "uk", giving "al_<level>_<number>_uk_ryan.aac"
     * with the padded level and number. Returns an empty string when the test type is not found.
     */
    fun getListeningAudioFilename(oTest: TestDTO): String {
        val testLevelNumber = getTestLevelAndNumber(oTest)
        val testType: TestTypeDTO = testTypeService.getTestType(oTest.testTypeId) ?: return ""
        val audioVoice = getAudioVoice(testType)
        val audioLocale = getAudioLocale(audioVoice)
        return "al_${testLevelNumber.level}_${testLevelNumber.number}_${audioLocale}_${audioVoice?.lowercase(Locale.ROOT)}.aac"
    }

    /**
     * Yields "<locale>/level_<padded level>". It resolves the voice through the same randomVoice
     * as getListeningAudioFilename, so both point to the same locale.
     */
    fun getListeningAudioS3Folder(oTest: TestDTO): String {
        val testType = testTypeService.getTestType(oTest.testTypeId) ?: return ""
        val audioVoice = getAudioVoice(testType)
        val audioLocale = getAudioLocale(audioVoice)
        val folder = "level_" + oTest.testLevel.padLeft(2)
        return "$audioLocale/$folder"
    }

    private fun getTestLevelAndNumber(oTest: TestDTO): TestLevelNumber {
        val level = oTest.testLevel.padLeft(2)
        val number = oTest.testLevelNumber.padLeft(2)
        return TestLevelNumber(level, number)
    }

    /**
     * With the setting "random" the voice is drawn once per view model, so the filename and the
     * folder of a lesson get the same voice.
     */
    private val randomVoice = Random().nextInt(1..4)

    /**
     * Test types whose name contains "AI TOEFL" use the English voice setting; all others use the
     * Spanish one. A "random" setting is replaced from randomVoice, other values pass through
     * unchanged, and getString may return null.
     */
    private fun getAudioVoice(testType: TestTypeDTO): String? {
        val preferences = PreferenceManager.getDefaultSharedPreferences(AppSettings.context)
        var voiceEN = preferences.getString(TMSettings.VOICE_EN.key, PrefDefValues.voice_EN as String)
        if (voiceEN == "random") {
            voiceEN = randomVoice.toVoiceEN()
        }
        var voiceES = preferences.getString(TMSettings.VOICE_ES.key, PrefDefValues.voice_ES as String)
        if (voiceES == "random") {
            voiceES = randomVoice.toVoiceES()
        }
        val audioVoice = if (testType.testTypeName.contains("AI TOEFL")) voiceEN else voiceES
        return audioVoice
    }

    /**
     * Reverse lookup from a voice to its locale key. first() throws NoSuchElementException for a
     * voice found in none of the lists, and a null voice is one such case.
     */
    private fun getAudioLocale(voice: String?): String {
        val localeVoices: Map<String, List<String?>> = mapOf("us" to listOf("michelle", "christopher"),
            "uk" to listOf("ryan", "sonia"),
            "es" to listOf("elvira", "manuel"),
            "ar" to listOf("tomas", "elena"))
        val locale = localeVoices.filter { voice in it.value }.keys.first()
        return locale
    }

    /**
     * getDir creates the private directory when it is missing. The returned File is only a path,
     * and the audio file itself may not exist yet.
     */
    fun getListeningAudioFile(audioFileName: String): File {
        val path = AppSettings.context.getDir("filesdir", Context.MODE_PRIVATE).toString() + "/" + audioFileName
        val audioFile = File(path)
        return audioFile
    }

}
