/*
 * Contract for remote create, update, delete and lookup of test-type subjects. Writes return a
 * String, and lookups go by subject id, test type id or language id.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.aws

import com.quadevio.toeflsatactexamprep.dto.TestTypeSubjectDTO

interface IAWSTestTypeSubjectRepository {
    fun createTestTypeSubject(testTypeSubject: TestTypeSubjectDTO): String
    fun updateTestTypeSubject(testTypeSubject: TestTypeSubjectDTO): String
    /**
     * Takes no id and returns nothing, unlike the other writes.
     */
    fun deleteTestTypeSubject()
    fun getTestTypeSubject(idTestTypeSubject: String): TestTypeSubjectDTO
    fun getTestTypeSubjects(idTestType: String): List<TestTypeSubjectDTO>
    /**
     * Only this lookup is nullable; the lookups by subject id and by test type id declare non-null
     * results.
     */
    fun getTestTypesSubjects(idLanguage: String): List<TestTypeSubjectDTO>?
}
