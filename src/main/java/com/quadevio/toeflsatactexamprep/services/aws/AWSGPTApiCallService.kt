/*
 * Forwards GPT API call reads and saves to the injected repository without adding logic; a save
 * takes the call as a JSON string and returns the repository's String reply unchanged.
 */
package com.quadevio.toeflsatactexamprep.services.aws

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSGPTApiCallService
import com.quadevio.toeflsatactexamprep.dto.GPTApiCallDTO
import com.quadevio.toeflsatactexamprep.repository.aws.AWSGPTApiCallRepository
import java.io.IOException
import javax.inject.Inject

class AWSGPTApiCallService @Inject constructor(
    private val awsGPTApiCallsRepository: AWSGPTApiCallRepository
) : IAWSGPTApiCallService {

    override fun getGPTApiCalls(): List<GPTApiCallDTO>? {
        return awsGPTApiCallsRepository.getGPTApiCalls()
    }

    @Throws(IOException::class)
    override fun saveGPTApiCall(jsonGPTApiCall: String): String {
        // Always supplies 0 as the repository's second argument, so callers cannot set it.
        return awsGPTApiCallsRepository.saveGPTApiCall(jsonGPTApiCall, 0)
    }
}
