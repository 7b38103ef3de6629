/*
 * Contract for local test-subject storage: create and update from a DTO, bulk delete, lookup by
 * id, and listing by language.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.local

import com.quadevio.toeflsatactexamprep.dto.TestSubjectDTO

interface ITestSubjectRepository {
    fun createTestSubject(testSubject: TestSubjectDTO): String
    fun updateTestSubject(testSubject: TestSubjectDTO): String
    fun deleteTestSubjects()
    /**
     * Both reads are nullable, so callers must allow for null.
     */
    fun getTestSubject(idTestSubject: String): TestSubjectDTO?
    fun getTestSubjects(idLanguage: String): List<TestSubjectDTO>?
}
