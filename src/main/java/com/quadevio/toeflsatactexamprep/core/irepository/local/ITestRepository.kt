/*
 * Contract for local test storage with writes, bulk delete and an emptiness check. Reads go by id,
 * return all tests, or filter by test type, by test type plus level, or by test subject.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.local

import com.quadevio.toeflsatactexamprep.dto.TestDTO

interface ITestRepository {
    fun createTest(test: TestDTO): String
    fun updateTest(test: TestDTO): String
    fun deleteTests()
    fun testTableIsEmpty(): Boolean
    /**
     * The filtered reads below each take a readQuestions flag, which the single-test and all-tests
     * reads lack.
     */
    fun getTest(idTest: String): TestDTO?
    fun getTests(): List<TestDTO>?
    fun getTestsForATestType(idTestType: String, readQuestions: Boolean): List<TestDTO>?
    fun getTestsForTestTypeAndLevel(idTestType: String, level: String, readQuestions: Boolean): List<TestDTO>?
    fun getTestsForATestSubject(idTestSubject: String, readQuestions: Boolean): List<TestDTO>?
}
