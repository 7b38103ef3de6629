/*
 * Service contract for records: save one from JSON or many as DTOs, list all records or one user's
 * records, and wipe a user's records.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.aws

import com.quadevio.toeflsatactexamprep.dto.RecordDTO

import java.io.IOException

interface IAWSRecordService {
    @Throws(IOException::class)
    fun saveRecord(jsonRecord: String): String
    fun saveRecords(records: List<RecordDTO>): String
    fun getRecords(): List<RecordDTO>?
    fun getRecords(userId: String): List<RecordDTO>?
    fun wipeRecords(userId: String): String
}
