/*
 * Service contract with the same members as the remote test-type-subject repository: create,
 * update and delete, plus reads by language, subject id or test type id.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.aws

import com.quadevio.toeflsatactexamprep.dto.TestTypeSubjectDTO

interface IAWSTestTypeSubjectService {
    fun createTestTypeSubject(testTypeSubject: TestTypeSubjectDTO): String
    fun updateTestTypeSubject(testTypeSubject: TestTypeSubjectDTO): String
    fun deleteTestTypeSubject()
    /**
     * Only the read by language is nullable.
     */
    fun getTestTypesSubjects(idLanguage: String): List<TestTypeSubjectDTO>?
    fun getTestTypeSubject(idTestTypeSubject: String): TestTypeSubjectDTO
    fun getTestTypeSubjects(idTestType: String): List<TestTypeSubjectDTO>
}
