/*
 * Contract for remote record storage. A single record goes in as JSON, a batch goes in as DTOs,
 * and reads return DTOs for all records or model records for one user.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.aws

import com.quadevio.toeflsatactexamprep.core.model.Record
import com.quadevio.toeflsatactexamprep.dto.RecordDTO

import java.io.IOException

interface IAWSRecordRepository {
    /**
     * Only the single-record save declares IOException; the batch save and the wipe declare none.
     */
    @Throws(IOException::class)
    fun saveRecord(jsonRecord: String, recursionCounter: Int): String
    fun saveRecords(recordsDto: List<RecordDTO>): String
    /**
     * Both reads are nullable, so callers must handle null as well as an empty list.
     */
    fun getRecords(): List<RecordDTO>?
    fun getRecords(userId: String): List<Record>?
    fun wipeRecords(userId: String, recursionCounter: Int): String
}
