/*
 * Fetches tests for a JSON configuration string from the injected repository and returns them as a
 * non-null list.
 */
package com.quadevio.toeflsatactexamprep.services.aws

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestService
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestRepository
import javax.inject.Inject

class AWSTestService @Inject constructor(
    private val awsTestRepository: AWSTestRepository
) : IAWSTestService {
    override fun getTests(jsonConfig: String): List<TestDTO> {
        // A null from the repository becomes a NullPointerException here.
        return awsTestRepository.getTests(jsonConfig)!!
    }
}
