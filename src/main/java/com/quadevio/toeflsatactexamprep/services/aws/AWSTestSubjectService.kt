/*
 * Returns every test subject the injected repository yields and promises callers a non-null list.
 */
package com.quadevio.toeflsatactexamprep.services.aws

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestSubjectService
import com.quadevio.toeflsatactexamprep.dto.TestSubjectDTO
import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestSubjectRepository
import javax.inject.Inject

class AWSTestSubjectService @Inject constructor(
    private val awsTestSubjectRepository: AWSTestSubjectRepository
) : IAWSTestSubjectService {

    override fun getTestSubjects(): List<TestSubjectDTO> {
        // The !! operator throws NullPointerException when the repository answers null, instead of
        // passing null on.
        return awsTestSubjectRepository.getTestSubjects()!!
    }
}
