/*
 * Contract for local test-type-subject storage. It covers DTO writes, bulk delete, listing by
 * language or by language and test type, lookup by id, and listing the tests of one subject.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.local

import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeSubjectDTO

interface ITestTypeSubjectRepository {
    fun createTestTypeSubject(testTypeSubjectDTO: TestTypeSubjectDTO): String
    fun updateTestTypeSubject(testTypeSubjectDTO: TestTypeSubjectDTO): String
    fun deleteTestTypesSubjects()
    /**
     * Every read here declares a non-null result, unlike the nullable reads of the other local
     * repositories.
     */
    fun getTestTypesSubjects(idLanguage: String): List<TestTypeSubjectDTO>
    /**
     * The combined filter takes language first, then test type.
     */
    fun getTestTypeSubjects(idLanguage: String, idTestType: String): List<TestTypeSubjectDTO>
    fun getTestTypeSubject(idTestTypeSubject: String): TestTypeSubjectDTO
    fun getTests4TestTypeSubject(idTestTypeSubject: String): List<TestDTO>
}
