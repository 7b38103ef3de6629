/*
 * Forwards test-subject reads and writes, and subject-filtered test lists, to local repositories.
 * Each call builds a new repository. The service has no injected dependencies and keeps no state
 * between calls.
 */
package com.quadevio.toeflsatactexamprep.services.local

import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestSubjectDTO
import com.quadevio.toeflsatactexamprep.repository.local.TestRepository
import com.quadevio.toeflsatactexamprep.repository.local.TestSubjectRepository

import javax.inject.Inject

class TestSubjectService @Inject constructor() : ITestSubjectService {

    /**
     * Makes the same repository call as getTestSubjects, so both return the subjects for the given
     * language.
     */
    override fun getTestTypes(idLanguage: String): List<TestSubjectDTO>? {
        return TestSubjectRepository().getTestSubjects(idLanguage)
    }

    override fun getTestSubject(idTestSubject: String): TestSubjectDTO? {
        return TestSubjectRepository().getTestSubject(idTestSubject)
    }

    override fun getTestSubjects(idLanguage: String): List<TestSubjectDTO>? {
        return TestSubjectRepository().getTestSubjects(idLanguage)
    }

    override fun getTests4TestSubject(idTestSubject: String): List<TestDTO>? {
        // Passes false as the second argument, the same value TestService.getTestsBySubject uses.
        return TestRepository().getTestsForATestSubject(idTestSubject, false)
    }

    /**
     * A null DTO throws NullPointerException before the repository is called; updateTestSubject
     * behaves the same way.
     */
    override fun createTestSubject(testSubjectDTO: TestSubjectDTO?): String {
        return TestSubjectRepository().createTestSubject(testSubjectDTO!!)
    }

    override fun updateTestSubject(testSubjectDTO: TestSubjectDTO?): String {
        return TestSubjectRepository().updateTestSubject(testSubjectDTO!!)
    }

    override fun deleteTestSubjects() {
        TestSubjectRepository().deleteTestSubjects()
    }
}
