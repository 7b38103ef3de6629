/*
 * Service contract for saving a GPT API call from JSON and listing stored calls.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.aws

import com.quadevio.toeflsatactexamprep.dto.GPTApiCallDTO

import java.io.IOException

interface IAWSGPTApiCallService {
    /**
     * Unlike the repository save, it takes no recursion counter.
     */
    @Throws(IOException::class)
    fun saveGPTApiCall(jsonGPTApiCall: String): String
    fun getGPTApiCalls(): List<GPTApiCallDTO>?
}
