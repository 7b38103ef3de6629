/*
 * Declares local saving and listing of GPT API call records, where both results may be null.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.local

import com.quadevio.toeflsatactexamprep.dto.GPTApiCallDTO

interface IGPTApiCallService {

    fun saveGPTApiCall(gptApiCall: GPTApiCallDTO): String?

    fun getGPTApiCalls(): List<GPTApiCallDTO>?
}
