/*
 * Contract for saving GPT API calls locally as DTOs and listing them, where the list may be null.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.local

import com.quadevio.toeflsatactexamprep.dto.GPTApiCallDTO

interface IGPTApiCallRepository {
    fun saveGPTApiCall(gptApiCall: GPTApiCallDTO): String
    fun getGPTApiCalls(): List<GPTApiCallDTO>?
}
