/*
 * Contract for saving a GPT API call given as a JSON string and for listing saved calls as DTOs,
 * where the list may be null.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.aws

import com.quadevio.toeflsatactexamprep.dto.GPTApiCallDTO

import java.io.IOException

interface IAWSGPTApiCallRepository {
    /**
     * Callers of the save must handle IOException, and pass a recursion counter.
     */
    @Throws(IOException::class)
    fun saveGPTApiCall(jsonGptApiCall: String, recursionCounter: Int): String
    fun getGPTApiCalls(): List<GPTApiCallDTO>?
}
