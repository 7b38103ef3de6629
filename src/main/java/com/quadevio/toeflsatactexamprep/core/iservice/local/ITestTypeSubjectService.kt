/*
 * Declares local storage for test type subjects, with nullable arguments and results throughout,
 * plus listings by language alone or by language and test type.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.local

import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeSubjectDTO

interface ITestTypeSubjectService {

    fun createTestTypeSubject(testTypeSubjectDTO: TestTypeSubjectDTO?): String?

    fun updateTestTypeSubject(testTypeSubjectDTO: TestTypeSubjectDTO?): String?

    fun deleteTestTypesSubjects()

    /**
     * Both the list and each of its elements may be null, so callers must handle null entries as
     * well as a null list.
     */
    fun getTestTypesSubjects(idLanguage: String?): List<TestTypeSubjectDTO?>?

    fun getTestTypeSubject(idTestTypeSubject: String?): TestTypeSubjectDTO?

    fun getTests4TestTypeSubject(idTestTypeSubject: String?): List<TestDTO?>?

    fun getTestTypeSubjects(idLanguage: String?, idTestType: String?): List<TestTypeSubjectDTO?>?

}
