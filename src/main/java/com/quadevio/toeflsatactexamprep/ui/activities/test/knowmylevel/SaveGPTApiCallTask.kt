/*
 * Builds a record of one GPT API call from a random ID, a creation timestamp, the optional test
 * type and subject IDs, and the byte sizes of the input and output text. It serializes that record
 * to JSON with Moshi and sends it through the AWS call service, returning that service's result.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel

import com.squareup.moshi.Moshi
import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSGPTApiCallService
import com.quadevio.toeflsatactexamprep.dto.GPTApiCallDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtGeneric

import java.io.IOException
import java.util.UUID
import java.util.concurrent.Callable

class SaveGPTApiCallTask(
    private val userText: String,
    private val result: String,
    private val testTypeId: String?,
    private val subjectId: String?,
    private val gptAWSCallApiService: IAWSGPTApiCallService
) : Callable<String?> {

    @Throws(IOException::class)
    override fun call(): String? {

        val idGptCallApi = UUID.randomUUID().toString()
        val createdAt = TMDate.unixTimestamp().toString()
        val idTestType = this.testTypeId
        val idTestSubject = this.subjectId
        // The record stores only the sizes of the two texts, not the texts themselves.
        val textSize = ExtGeneric.getTextSizeInBytes(userText)
        val resultSize = ExtGeneric.getTextSizeInBytes(result)

        val dto = GPTApiCallDTO(idGptCallApi, createdAt, idTestType, idTestSubject,
            textSize, resultSize, "Android")

        // A new Moshi instance and adapter are built on every call.
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(GPTApiCallDTO::class.java)
        val jsonPublishRecord = adapter.toJson(dto)

       return gptAWSCallApiService.saveGPTApiCall(jsonPublishRecord)
    }
}
