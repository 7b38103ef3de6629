package com.quadevio.toeflsatactexamprep.core.irepository.aws

import com.quadevio.toeflsatactexamprep.dto.GPTApiCallDTO

import java.io.IOException

interface IAWSGPTApiCallRepository {
    @Throws(IOException::class)
    fun saveGPTApiCall(jsonGptApiCall: String, recursionCounter: Int): String
    /**
     * The return type is non-null, so an empty result has to come back as an empty list.
     */
    fun getGPTApiCalls(): List<GPTApiCallDTO>
}
