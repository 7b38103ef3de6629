/*
 * Delegates reading and saving of recorded GPT API calls to the local repository, building a new
 * repository instance on each call.
 */
package com.quadevio.toeflsatactexamprep.services.local

import com.quadevio.toeflsatactexamprep.core.iservice.local.IGPTApiCallService
import com.quadevio.toeflsatactexamprep.dto.GPTApiCallDTO
import com.quadevio.toeflsatactexamprep.repository.local.GPTApiCallRepository

import javax.inject.Inject

class GPTApiCallService @Inject constructor(): IGPTApiCallService {
    override fun getGPTApiCalls(): List<GPTApiCallDTO>? {
        return GPTApiCallRepository().getGPTApiCalls()
    }

    /**
     * The returned string, including its null case, comes straight from the repository.
     */
    override fun saveGPTApiCall(gptApiCall: GPTApiCallDTO): String? {
        return GPTApiCallRepository().saveGPTApiCall(gptApiCall)
    }

}
