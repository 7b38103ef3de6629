package com.quadevio.toeflsatactexamprep.core.iservice.local

import com.quadevio.toeflsatactexamprep.dto.GPTApiCallDTO

/**
 * A null argument is allowed by this contract.
 */
interface IGPTApiCallService {

    /**
     * Both the list and each entry in it may be null.
     */
    fun saveGPTApiCall(gptApiCall: GPTApiCallDTO?): String?

    fun getGPTApiCalls(): List<GPTApiCallDTO?>?
}
