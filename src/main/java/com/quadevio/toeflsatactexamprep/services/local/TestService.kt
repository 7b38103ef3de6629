/*
 * Serves test data by forwarding most calls to a new local TestRepository or QuestionRepository
 * built for each call. One remote read goes through the injected AWS repository, and
 * table-emptiness checks go through the SQLite helper. getTestWithQuestions joins a stored test
 * with its question list. createTestWithQuestions writes a test, then each question, then that
 * question's answers, through the injected question and answer services.
 */
package com.quadevio.toeflsatactexamprep.services.local

import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.dto.QuestionDTO
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestRepository
import com.quadevio.toeflsatactexamprep.repository.local.QuestionRepository
import com.quadevio.toeflsatactexamprep.repository.local.SQLiteHelper
import com.quadevio.toeflsatactexamprep.repository.local.TestRepository

import javax.inject.Inject

class TestService @Inject constructor(
    private val awsTestRepository: AWSTestRepository,
    private val questionService: QuestionService,
    private val answerService: AnswerService,
    private val sqLiteHelper: SQLiteHelper
) : ITestService {

    private fun getQuestions4ATest(idTest: String): List<QuestionDTO>? {
        return QuestionRepository().getQuestions4aTest(idTest)
    }

    override fun getTest(idTest: String): TestDTO? {
        return TestRepository().getTest(idTest)
    }

    override fun getTestWithQuestions(idTest: String): TestDTO {
        // The !! makes an id with no stored test throw NullPointerException, where getTest would
        // return null.
        val testDTO: TestDTO = TestRepository().getTest(idTest)!!
        // Builds a new mutable list from the query result, and a null result becomes an empty
        // list.
        testDTO.questions = mutableListOf(*(getQuestions4ATest(idTest) ?: listOf()).toTypedArray())
        return testDTO
    }

    override fun getTests(): List<TestDTO>? {
        return TestRepository().getTests()
    }

    override fun getTestsBySubject(idSubject: String): List<TestDTO>? {
        return TestRepository().getTestsForATestSubject(idSubject, false)
    }

    override fun getTests4TestType(idTestType: String): List<TestDTO>? {
        return TestRepository().getTestsForATestType(idTestType, false)
    }

    override fun deleteTests() {
        TestRepository().deleteTests()
    }

    /**
     * Adds up answers over all questions. For example, questions with 4, 4 and 3 answers give 11,
     * and no questions give 0.
     */
    override fun getTotalOfAnswers(testDTO: TestDTO): Int {
        return testDTO.questions.sumBy { it.answers.size }
    }

    /**
     * A null DTO throws NullPointerException before the repository is called; updateTest behaves
     * the same way.
     */
    override fun createTest(testDTO: TestDTO?): String {
        return TestRepository().createTest(testDTO!!)
    }

    override fun updateTest(testDTO: TestDTO?): String {
        return TestRepository().updateTest(testDTO!!)
    }

    override fun testTableIsEmpty(): Boolean {
        return TestRepository().testTableIsEmpty()
    }

    override fun getOnlyTests(): String {
        return awsTestRepository.getOnlyTests()
    }

    override fun isEmpty(tableName: String): Boolean {
        return sqLiteHelper.isEmpty(tableName)
    }


    /**
     * If there are no questions, the createTest result is returned. Otherwise the result of the
     * last question or answer insert is returned.
     */
    override fun createTestWithQuestions(testDTO: TestDTO): String {

        // Stops at the first insert that reports "KO"
        var result = createTest(testDTO)
        if (result == "KO") return result

        testDTO.questions.forEach { question ->
            result = questionService.createQuestion(question)
            // Because forEach is inline, this return leaves createTestWithQuestions itself, not
            // just the lambda.
            if (result == "KO") return result

            question.answers.forEach { answer ->
                result = answerService.createAnswer(answer)
                if (result == "KO") return result
            }
        }

        return result
    }
}
