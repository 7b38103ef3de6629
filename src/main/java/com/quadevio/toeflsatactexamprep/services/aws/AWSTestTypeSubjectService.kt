/*
 * Provides test type-subject data keyed by language id through the injected repository; the lookup
 * passes the repository result through untouched, so a null or empty list reaches the caller as
 * is.
 */
package com.quadevio.toeflsatactexamprep.services.aws

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestTypeSubjectService
import com.quadevio.toeflsatactexamprep.dto.TestTypeSubjectDTO
import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestTypeSubjectRepository
import javax.inject.Inject

class AWSTestTypeSubjectService @Inject constructor(
    private val awsTestTypeSubjectRepository: AWSTestTypeSubjectRepository
) : IAWSTestTypeSubjectService {
    override fun getTestTypeSubject(idTestTypeSubject: String): TestTypeSubjectDTO {
        TODO("Not yet implemented")
    }

    /**
     * The parameter is a language id, not a test type id; the similarly named getTestTypeSubjects
     * takes the test type id instead.
     */
    override fun getTestTypesSubjects(idLanguage: String): List<TestTypeSubjectDTO>? {
        return awsTestTypeSubjectRepository.getTestTypesSubjects(idLanguage)
    }

    override fun getTestTypeSubjects(idTestType: String): List<TestTypeSubjectDTO> {
        TODO("Not yet implemented")
    }

    override fun createTestTypeSubject(testTypeSubject: TestTypeSubjectDTO): String {
        TODO("Not yet implemented")
    }

    override fun updateTestTypeSubject(testTypeSubject: TestTypeSubjectDTO): String {
        TODO("Not yet implemented")
    }

    override fun deleteTestTypeSubject() {
        TODO("Not yet implemented")
    }
}
