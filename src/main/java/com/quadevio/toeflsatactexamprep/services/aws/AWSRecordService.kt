/*
 * Delegates record saving, listing and wiping to the injected repository, with one exception: the
 * per-user lookup gets model Record objects and converts them to RecordDTO through
 * ObjectMapperUtils before returning.
 */
package com.quadevio.toeflsatactexamprep.services.aws

import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSRecordService
import com.quadevio.toeflsatactexamprep.core.model.Record
import com.quadevio.toeflsatactexamprep.dto.RecordDTO
import com.quadevio.toeflsatactexamprep.repository.aws.AWSRecordRepository
import java.io.IOException
import javax.inject.Inject

class AWSRecordService @Inject constructor(
    private val awsRecordRepository: AWSRecordRepository
) : IAWSRecordService {
    @Throws(IOException::class)
    override fun saveRecord(jsonRecord: String): String {
        // Like wipeRecords, this passes a fixed 0 as the repository's second argument.
        return awsRecordRepository.saveRecord(jsonRecord, 0)
    }

    override fun saveRecords(records: List<RecordDTO>): String {
        return awsRecordRepository.saveRecords(records)
    }

    override fun getRecords(): List<RecordDTO>? {
        return awsRecordRepository.getRecords()
    }

    /**
     * The no-argument overload receives DTOs straight from the repository, but this one must map
     * model objects, so field changes in Record or RecordDTO affect its output.
     */
    override fun getRecords(userId: String): List<RecordDTO>? {
        val records: List<Record>? = awsRecordRepository.getRecords(userId)
        return ObjectMapperUtils.mapAll(records, RecordDTO::class.java)
    }

    override fun wipeRecords(userId: String): String {
        return awsRecordRepository.wipeRecords(userId, 0)
    }
}
