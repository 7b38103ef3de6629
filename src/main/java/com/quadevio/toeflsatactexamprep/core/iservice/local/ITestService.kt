/*
 * Declares local test storage with create, update, lookup and delete, plus queries by subject or
 * test type, answer totals, and checks for empty tables.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.local

import com.quadevio.toeflsatactexamprep.dto.TestDTO

interface ITestService {

    fun createTest(testDTO: TestDTO?): String

    /**
     * Takes a non-null DTO, while createTest and updateTest accept null.
     */
    fun createTestWithQuestions(testDTO: TestDTO): String

    fun updateTest(testDTO: TestDTO?): String

    fun getTest(idTest: String): TestDTO?

    fun getTestWithQuestions(idTest: String): TestDTO

    fun getTestsBySubject(idSubject: String): List<TestDTO>?

    fun getTotalOfAnswers(testDTO: TestDTO): Int

    fun testTableIsEmpty(): Boolean

    /**
     * Takes the table name as an argument, unlike testTableIsEmpty, which names no table.
     */
    fun isEmpty(tableName: String): Boolean

    fun deleteTests()

    /**
     * Returns a list, while getOnlyTests returns a single String.
     */
    fun getTests(): List<TestDTO>?

    fun getOnlyTests(): String

    fun getTests4TestType(idTestType: String): List<TestDTO>?


}
