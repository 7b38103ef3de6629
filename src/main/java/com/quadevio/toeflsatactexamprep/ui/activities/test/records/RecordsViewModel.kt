/*
 * Turns the signed-in user's stored test records into TestDTO rows and percentage scores for the
 * records screens. Records come from the user service and are skipped when their results string is
 * empty. Each remaining record is joined to its test through the test service, and that TestDTO is
 * filled with index-numbered "@@" tags, the raw state, a score and the parsed answer counts.
 * Subject figures are then built from those TestDTOs by keeping the best attempt per test and
 * averaging over tests taken and over all tests the test type service lists for the level.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import com.annimon.stream.Stream
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.core.iservice.local.IRecordService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import com.quadevio.toeflsatactexamprep.dto.RecordDTO
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestSubjectDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtTest
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.SubjectLevel
import java.util.Hashtable
import javax.inject.Inject

class RecordsViewModel @Inject constructor(
    private val userService: IUserService,
    private val testService: ITestService,
    private val testTypeService: ITestTypeService,
    private val recordService: IRecordService,
    private val tmTest: TMTest
) : ViewModel()
{
    val recordsResult: LiveData<String> = MutableLiveData()

    /**
     * The limit comes from the RECORDSTOSHOW preference, which is stored as a string and parsed
     * with toInt. A non-numeric stored value throws NumberFormatException. The result is null when
     * the user service returns null for the records.
     */
    fun loadRecords(idTestType: String): List<TestDTO>?
    {
        val preferences = PreferenceManager.getDefaultSharedPreferences(AppSettings.context)
        val recordsToShow = AppSettings.Companion.PrefDefValues.recordsToShow as String
        val key = TMSettings.RECORDSTOSHOW.key
        val numberTests =
            preferences.getString(key, recordsToShow)!!.toInt()
        val records =
            userService.getRecords(TMSession.userSession.id, idTestType, numberTests)

        return records?.let {
            generateRecords(it)
        }
    }

    /**
     * Returns null rather than an empty list when the session id is empty, so callers can tell "no
     * user" apart from "no records".
     */
    fun getAll(): List<RecordDTO>?
    {
        val session = TMSession().userSession
        return if(session.id.isNotEmpty())
            userService.getRecords(session.id)
        else
            null
    }

    /**
     * Unlike getAll, this does not check the session id before querying. It returns null only when
     * the user service returns null.
     */
    private fun getAllTests(): MutableList<TestDTO>?
    {
        var tests: MutableList<TestDTO>? = null
        val session = TMSession().userSession
        val dtoListAll = userService.getRecords(session.id)

        if(dtoListAll != null){
            tests = generateRecords(dtoListAll)
        }
        return tests
    }

    /**
     * The index i advances only for records that produced a TestDTO, so tags run 0..n-1 without
     * gaps. For example, with records A (empty results), B and C, B gets index 0 and C gets 1.
     */
    private fun generateRecords(records: List<RecordDTO>): MutableList<TestDTO>{
        val tests: MutableList<TestDTO> = ArrayList()
        val code = 0
        var i = code
        for (record in records) {
            val results = ExtTest.getResults(record)

            if(results.isEmpty())
            {
                continue
            }

            // When the test lookup returns null, the record is dropped and i is not incremented.
            val test = testService.getTest(record.testId)

            if (test != null) {
                test.recordTag = getRecordTag(i, record)
                test.chartTag = getChartTag(i, test, record)
                test.testState4Records = record.testState
                test.testScore4Records = calculateScore(record.testState)

                // The results are expected as "correct@incorrect@notAnswered", so "7@2@1" gives 7,
                // 2 and 1. Fewer than three fields throws IndexOutOfBoundsException, and a
                // non-numeric field throws NumberFormatException.
                val resul = results.split("@").map {
                    it.toInt()
                }

                test.correctAnswers = resul[0]
                test.incorrectAnswers = resul[1]
                test.notAnsweredQuestions = resul[2]

                tests.add(test)
                i++
            }
        }
        return tests
    }

    //percentage of "@"-separated items whose second and third "#" fields match
    fun calculateScore(testState: String): Int {
        // split always returns at least one element, so totalRecords is never zero. An empty state
        // still yields one item with a single "#" field, and itemScore[1] then throws.
        val items = testState.split("@")
        val totalRecords = items.size

        var corrects = 0
        items.forEach {
            val itemScore = it.split("#")

            if(itemScore[1] == itemScore[2]){
                corrects++
            }
        }

        // Integer division truncates: 2 matching items out of 3 gives 200/3 = 66.
        return (corrects * 100)/totalRecords
    }

    private fun getRecordTag(i: Int, record: RecordDTO): String {
        // Joins index, testId, testState, testTime and timestamp with "@@", in that order.
        return i.toString() + "@@" + record.testId + "@@" + record.testState + "@@" + record.testTime + "@@" + record.timestamp
    }

    private fun getChartTag(i: Int, test: TestDTO, record: RecordDTO): String {
        // trimIndent strips the shared indentation and the blank first and last lines, leaving
        // "testName\ndate". The tag becomes "i@@recordId@@testName\ndate".
        val info = """
                ${test.testName}
                ${TMDate.timestampToDate(record.timestamp)}
                """.trimIndent()
        return "$i@@${record.recordId}@@$info"
    }

    /**
     * Follows the same steps as generateRecords, but splits the results into an array before
     * parsing each field.
     */
    private fun generateRecordsMio(records: List<RecordDTO>): MutableList<TestDTO>{
        val tests: MutableList<TestDTO> = ArrayList()
        var code = 0
        for (record in records) {

            val results = ExtTest.getResults(record)

            if(results.isEmpty()){
                continue
            }

            val test = testService.getTest(record.testId)

            if (test != null) {
                test.recordTag = getRecordTag(
                    code,
                    record
                )
                test.chartTag = getChartTag(
                    code,
                    test,
                    record
                )
                test.testState4Records =
                    record.testState
                test.testScore4Records =
                    calculateScore(record.testState)

                val resul = results.split("@").toTypedArray()
                test.correctAnswers = resul[0].toInt()
                test.incorrectAnswers = resul[1].toInt()
                test.notAnsweredQuestions =
                    resul[2].toInt()

                tests.add(test)
                code++
            }
        }

        return tests
    }

    /**
     * Computes the same truncated percentage as calculateScore(String).
     */
    fun calculateScoreMio(testState: String): Int {
        val items = testState.split("@").toTypedArray()
        val totalRecords = items.size
        var corrects = 0
        for (item in items) {
            val result = item.split("#").toTypedArray()
            if (result[1] == result[2]) {
                corrects++
            }
        }

        return corrects * 100 / totalRecords
    }

    /**
     * Builds the same string as getRecordTag.
     */
    private fun getRecordTagMio(i: Int, record: RecordDTO): String {
        return i.toString() + "@@" + record.testId + "@@" + record.testState + "@@" + record.testTime + "@@" + record.timestamp
    }

    /**
     * Builds the same string as getChartTag.
     */
    private fun getChartTagMio(i: Int, test: TestDTO, record: RecordDTO): String {
        val info = """
            ${test.testName}
            ${TMDate.timestampToDate(record.timestamp)}
            """.trimIndent()
        return "$i@@${record.recordId}@@$info"
    }

    //returns the score for a subject
    fun calculateScore(daTests: List<TestDTO>, subjectLevel: SubjectLevel<String, Int>): FloatArray {
        // This lookup reads daTests[0], so an empty list throws here before any division.
        val totalSubjectTests = getTotalTestsBySubjectAndLevel(daTests, subjectLevel)
        val tests = removeDuplicates(daTests)
        val scores = FloatArray(2)
        scores[0] = 0.0f //personal score
        scores[1] = 0.0f //app score

        // Suppose the best scores are 80 and 60 and the level has 4 tests. The personal score is
        // 50*0.8 + 50*0.6 = 70 and the app score is 25*0.8 + 25*0.6 = 35, because tests not taken
        // count as zero. When the level lookup returns null, the app score stays 0.
        val valQuantity = 100f / tests.size
        val valTotal = if (totalSubjectTests != null) 100f / totalSubjectTests else 0.0f
        for (dto in tests) { //scores(%) de todos los tests de la materia
            scores[0] += (valQuantity * dto.testScore4Records) / 100f//personal score
            scores[1] += (valTotal * dto.testScore4Records) / 100f//app score
        }

        return scores
    }

    //returns the total tests for a subject
    private fun getTotalTestsBySubjectAndLevel(daTests: List<TestDTO>, subjectLevel: SubjectLevel<String, Int>): Int? {
        //all tests for a subject and level
        val typeId = daTests[0].testTypeId
        val levelTests =
            testTypeService.getTests4TestTypeAndLevel(typeId, subjectLevel.level.toString())

        return levelTests?.size
    }

    /**
     * Keeps the highest testScore4Records for each testId; on a tie the first one seen is kept.
     * Hashtable iteration order is unspecified, so the output order does not follow the input.
     */
    private fun removeDuplicates(listContainingDuplicates: List<TestDTO>): List<TestDTO> {
        val hashtable = Hashtable<String, TestDTO>()

        for (dto in listContainingDuplicates) {
            val idTest = dto.testId
            if (hashtable.containsKey(idTest)) {
                val current = hashtable[idTest]
                if (current != null) {
                    if (dto.testScore4Records > current.testScore4Records) {
                        hashtable[dto.testId] = dto
                    }
                }
            } else {
                hashtable[dto.testId] = dto
            }
        }

        return ArrayList(hashtable.values)
    }

    /**
     * Test ids come from getAllTests, which only includes records with results. The returned list
     * is filtered from getAll, so it can also hold result-less attempts at the same tests. The
     * list stays empty if either lookup is null, the subject has no tests, or filtering throws.
     */
    fun loadRecords(subject: TestSubjectDTO): List<RecordDTO>
    {
        var records: List<RecordDTO> = ArrayList()
        val tests = getAllTests()
        val recordsAll = getAll()

        if(tests != null && recordsAll != null){
            val testSubjectTests = tests
                .filter { it.testSubjectId == subject.testSubjectId }

            try {
                val testsId = Stream.of(testSubjectTests)
                    .map { t -> t.testId }
                    .toList()

                if(testsId.isNotEmpty()){
                    records = recordsAll.filter { testsId.contains(it.testId) }
                }

            } catch (e: Exception) {
                ExceptionHandler.logException(e)
            }
        }

        return records
    }

    fun calculateAvgScore(records: List<RecordDTO>): Pair<Int, Int>
    {
        // Returns (count, truncated mean score), with (0, 0) for an empty list. For example,
        // scores 66 and 100 give 166/2 = 83.
        val amount: Int = records.size
        var avg = 0

        if(records.isNotEmpty()){
            for(record in records) {
                avg += calculateScore(record.testState)
            }
            avg /= amount
        }

        return Pair(amount, avg)
    }

    fun deleteRecords(userId: String)
    {
        recordService.deleteRecords(userId)
    }
}
