package com.quadevio.toeflsatactexamprep.core.iservice.local

import com.quadevio.toeflsatactexamprep.dto.RecordDTO

interface IRecordService {

    fun getDistinctRecords(idUser: String): List<RecordDTO>?

    fun thereAreRecords(idUser: String): Boolean

    /**
     * The three ids are passed separately, so their order matters at call sites.
     */
    fun getCompletedTest(idUser: String, idTest: String, idTestType: String): List<RecordDTO>?

    fun getRecordByToken(token: String): RecordDTO?

    fun getRecord(idRecord: String): RecordDTO?

    fun getRecords(userId: String): List<RecordDTO>?

    fun getTestDetails(record: RecordDTO): String

    fun createRecord(recordDTO: RecordDTO?): String

    fun createRecords(recordsDTO: List<RecordDTO>)

    fun deleteRecord(idRecord: String)

    /**
     * Overloaded with deleteRecords(List); the argument type picks the overload.
     */
    fun deleteRecords(idUser: String)

    /**
     * Removes only the given records, not every record of a user.
     */
    fun deleteRecords(records: List<RecordDTO>)
}
