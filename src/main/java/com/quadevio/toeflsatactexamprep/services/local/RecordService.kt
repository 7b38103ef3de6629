/*
 * Reads and writes test records through a fresh RecordRepository on each call. It uses the
 * injected test and user services for the two methods that need another source. getTestDetails
 * builds a display string from the record's test. thereAreRecords asks the user service rather
 * than the record repository.
 */
package com.quadevio.toeflsatactexamprep.services.local

import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate
import com.quadevio.toeflsatactexamprep.core.iservice.local.IRecordService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import com.quadevio.toeflsatactexamprep.dto.RecordDTO
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.repository.local.RecordRepository

import javax.inject.Inject

/**
 * Both dependencies are interfaces resolved by the Hilt bindings, so they are the shared singleton
 * instances.
 */
class RecordService @Inject constructor(
    private val testService: ITestService,
    private val userService: IUserService
): IRecordService {

    override fun getTestDetails(record: RecordDTO): String {
        var result = ""
        // An empty testId yields an empty string without touching the test service.
        if (record.testId.isNotEmpty()) {
            // A non-empty testId with no matching test throws here because of the !!.
            val test: TestDTO = testService.getTest(record.testId)!!
            with(test) {
                // trimIndent strips the common indentation and the blank first and last lines. For
                // a test named Reading, the result is two lines: the name, then the record's
                // timestamp as a localized date-time.
                result = """
                ${testName}
                ${TMDate.localeDateTime(record.timestamp)}
                """.trimIndent()
            }
        }
        return result
    }

    override fun deleteRecords(idUser: String) {
        RecordRepository().deleteRecords(idUser)
    }

    override fun deleteRecord(idRecord: String) {
        RecordRepository().deleteRecord(idRecord)
    }

    /**
     * Overload of deleteRecords that takes record objects instead of a user id.
     */
    override fun deleteRecords(records: List<RecordDTO>) {
        RecordRepository().deleteRecords(records)
    }

    override fun getCompletedTest(idUser: String, idTest: String, idTestType: String): List<RecordDTO>? {
        return RecordRepository().getCompletedTest(idUser, idTest, idTestType)
    }

    override fun getRecordByToken(token: String): RecordDTO? {
        return RecordRepository().getRecordByToken(token)
    }

    override fun getRecords(userId: String): List<RecordDTO>? {
        return RecordRepository().getRecords(userId)
    }

    override fun getDistinctRecords(idUser: String): List<RecordDTO>? {
        return RecordRepository().getDistinctRecords(idUser)
    }

    /**
     * Turns the record that the repository reads back after the insert into a status string. A
     * null record gives "KO", anything else "OK".
     */
    override fun createRecord(recordDTO: RecordDTO?): String {
        val insertedRecord: RecordDTO? = RecordRepository().createRecord(recordDTO!!)
        return if (insertedRecord == null) "KO" else "OK"
    }

    override fun createRecords(recordsDTO: List<RecordDTO>) {
        RecordRepository().createRecords(recordsDTO)
    }

    override fun getRecord(idRecord: String): RecordDTO? {
        return RecordRepository().getRecord(idRecord)
    }

    override fun thereAreRecords(idUser: String): Boolean {
        // A null result and an empty list both count as no records.
        val records: List<RecordDTO>? = userService.getRecords(idUser, "")
        return records != null && records.isNotEmpty()
    }

}
