/*
 * Lists test types by delegating to the injected repository, with no filtering or caching.
 */
package com.quadevio.toeflsatactexamprep.services.aws

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestTypeService
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestTypeRepository
import javax.inject.Inject

class AWSTestTypeService @Inject constructor(
    private val awsTestTypeRepository: AWSTestTypeRepository
) : IAWSTestTypeService {

    override fun getTestTypes(): List<TestTypeDTO> {
        // A null from the repository surfaces as a NullPointerException rather than an empty list.
        return awsTestTypeRepository.getTestTypes()!!
    }
}
