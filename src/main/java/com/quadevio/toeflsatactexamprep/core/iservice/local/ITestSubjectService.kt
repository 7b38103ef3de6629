/*
 * Declares local storage for test subjects: create, update, lookup by id and delete all, plus
 * lists filtered by language id and the tests under one subject.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.local

import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestSubjectDTO

interface ITestSubjectService {

    /**
     * Create and update both accept a null DTO and return a String.
     */
    fun createTestSubject(testSubjectDTO: TestSubjectDTO?): String

    fun updateTestSubject(testSubjectDTO: TestSubjectDTO?): String

    fun getTestSubject(idTestSubject: String): TestSubjectDTO?

    fun deleteTestSubjects()

    /**
     * Returns tests rather than subjects. The list may be null.
     */
    fun getTests4TestSubject(idTestSubject: String): List<TestDTO>?

    fun getTestTypes(idLanguage: String): List<TestSubjectDTO>?

    fun getTestSubjects(idLanguage: String): List<TestSubjectDTO>?

}
