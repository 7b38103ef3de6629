/*
 * Contract for local record storage. Records are created from DTOs or from separate fields, and
 * read by record id, user, token, test type or completed test.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.local

import com.quadevio.toeflsatactexamprep.core.model.Record
import com.quadevio.toeflsatactexamprep.dto.RecordDTO

interface IRecordRepository {
    fun createRecords(records: List<RecordDTO>)
    /**
     * Returns the stored DTO or null, while the batch create returns nothing.
     */
    fun createRecord(record: RecordDTO): RecordDTO?
    fun createRecord(
        idRecord: String,
        idUser: String?,
        idTestType: String?,
        idTest: String?,
        timestamp: String?,
        testState: String?,
        testTime: Int,
        token: String?
    ): Record?

    fun deleteRecord(idRecord: String)
    /**
     * Besides single deletion by record id, records can be removed by user id or by a list of
     * DTOs.
     */
    fun deleteRecords(idUser: String)
    fun deleteRecords(records: List<RecordDTO>)
    /**
     * Every read in this interface is nullable, so callers must allow for null besides empty
     * lists.
     */
    fun getRecord(idRecord: String): RecordDTO?
    fun getRecords(): List<RecordDTO>?
    fun getRecords(idUser: String): List<RecordDTO>?
    fun getRecordByToken(token: String): RecordDTO?
    fun getRecords(idUser: String, idTestType: String, recordsToShow: Int): List<RecordDTO>?
    fun getDistinctRecords(idUser: String): List<RecordDTO>?
    fun getCompletedTest(idUser: String, idTest: String, idTestType: String): List<RecordDTO>?
}
