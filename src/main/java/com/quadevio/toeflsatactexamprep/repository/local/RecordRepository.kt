/*
 * Reads and writes rows of the local SQLite "records" table and returns them as RecordDTO lists or
 * single objects. Construction pulls the SQLiteHelper from the Hilt application entry point, so
 * AppSettings.context must already be set. Each read opens a cursor, turns every row into a Record
 * through cursorToRecord, closes the cursor, then maps the result with ObjectMapperUtils. The
 * create methods insert a ContentValues row, and the single-record versions read that row back by
 * idRecord. The delete methods remove rows by user or by record id.
 */
package com.quadevio.toeflsatactexamprep.repository.local

import android.content.ContentValues
import android.database.Cursor

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.core.irepository.local.IRecordRepository
import com.quadevio.toeflsatactexamprep.core.model.Record
import com.quadevio.toeflsatactexamprep.dto.RecordDTO
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies

import dagger.hilt.android.EntryPointAccessors

class RecordRepository : IRecordRepository {

    /**
     * Assigned once, in init, before any query can run, so every method can use it without a
     * check.
     */
    private lateinit var sqLiteHelper: SQLiteHelper
    /**
     * Column list for the query() calls. The rawQuery calls use SELECT * instead, and
     * cursorToRecord reads columns by name, so both kinds of cursor work.
     */
    private val allColumns = arrayOf(
        "idRecord",
        "idUser",
        "idTestType",
        "idTest",
        "timestamp",
        "testState",
        "timerState",
        "token"
    )

    init {
        setDependencies()
    }

    private fun setDependencies() {
        sqLiteHelper = EntryPointAccessors.fromApplication(
            AppSettings.context,
            Dependencies.IEntryPoint::class.java
        ).sqliteHelper()
    }

    override fun getRecords(): List<RecordDTO>? {
        val record = ArrayList<Record>()
        val cursor = sqLiteHelper.readableDatabase.query("records", allColumns, null, null, null, null, null)
        // On an empty cursor, isAfterLast is already true, so the loop is skipped and an empty
        // list is mapped. This query has no ORDER BY, so row order is whatever SQLite returns.
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val r = cursorToRecord(cursor)
            record.add(r)
            cursor.moveToNext()
        }
        cursor.close()
        return ObjectMapperUtils.mapAll(record, RecordDTO::class.java)
    }


    override fun getRecords(idUser: String, idTestType: String, recordsToShow: Int): List<RecordDTO>? {
        val record = ArrayList<Record>()
        val selection: String
        // Starts with one bind argument and is replaced with two only when the idTestType clause
        // is added, so the placeholders and arguments always match.
        var cols = arrayOf(idUser)
        // An empty idTestType means no test-type filter. For example, ("u1", "", 5) runs "WHERE
        // idUser=?" with ["u1"].
        if (idTestType.isNotEmpty()) {
            selection = "WHERE idUser=? and idTestType=?"
            cols = arrayOf(idUser, idTestType)
        } else {
            selection = "WHERE idUser=?"
        }
        // -1 returns every record, oldest first; otherwise the newest recordsToShow records
        val query = if (recordsToShow == -1)
            "SELECT * FROM records $selection ORDER BY timestamp ASC"
        else
            "SELECT * FROM records $selection ORDER BY timestamp DESC LIMIT $recordsToShow"
        // recordsToShow is an Int placed straight into the SQL, so only digits or a minus sign can
        // appear. A value of 0 gives LIMIT 0 and an empty list.
        val cursor = sqLiteHelper.readableDatabase.rawQuery(
            query,
            cols
        )
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val r = cursorToRecord(cursor)
            record.add(r)
            cursor.moveToNext()
        }
        cursor.close()
        return ObjectMapperUtils.mapAll(record, RecordDTO::class.java)
    }

    override fun getRecords(idUser: String): List<RecordDTO>? {
        val record = ArrayList<Record>()
        val cursor = sqLiteHelper.readableDatabase.rawQuery(
            "SELECT * FROM records WHERE idUser=? ORDER BY timestamp ASC",
            arrayOf(idUser)
        )
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val r = cursorToRecord(cursor)
            record.add(r)
            cursor.moveToNext()
        }
        cursor.close()
        return ObjectMapperUtils.mapAll(record, RecordDTO::class.java)
    }

    /**
     * SELECT * with GROUP BY and no aggregate returns one row per (idTest, idTestType) pair for
     * the user. SQLite chooses which row of each group supplies the other columns.
     */
    override fun getDistinctRecords(idUser: String): List<RecordDTO>? {
        var records = ArrayList<Record>()
        val cursor = sqLiteHelper.readableDatabase.rawQuery(
            "select * from records where idUser=? group by idTest, idTestType",
            arrayOf(idUser)
        )
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val record = cursorToRecord(cursor)
            records.add(record)
            cursor.moveToNext()
        }
        cursor.close()
        return ObjectMapperUtils.mapAll(records, RecordDTO::class.java)
    }

    override fun getRecordByToken(token: String): RecordDTO? {
        var r: Record? = null
        // If several rows share the token, the loop overwrites r each time, so the last row the
        // cursor returns wins. If no row matches, r stays null when it reaches
        // ObjectMapperUtils.map.
        val cursor = sqLiteHelper.readableDatabase.rawQuery("SELECT * FROM records WHERE token=?", arrayOf(token))
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            r = cursorToRecord(cursor)
            cursor.moveToNext()
        }
        cursor.close()
        return ObjectMapperUtils.map(r, RecordDTO::class.java)
    }

    override fun getRecord(idRecord: String): RecordDTO? {
        val where = "idRecord=?"
        var r: Record? = null
        // Same last-row-wins loop as getRecordByToken, but it filters on idRecord through query()
        // with allColumns.
        val cursor = sqLiteHelper.readableDatabase.query("records", allColumns, where, arrayOf(idRecord), null, null, null)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            r = cursorToRecord(cursor)
            cursor.moveToNext()
        }
        cursor.close()
        return ObjectMapperUtils.map(r, RecordDTO::class.java)
    }

    override fun getCompletedTest(idUser: String, idTest: String, idTestType: String): List<RecordDTO>? {
        val record = ArrayList<Record>()
        val cursor = sqLiteHelper.readableDatabase.rawQuery(
            "select * from records where idUser=? and idTest=? and idTestType=?",
            arrayOf(idUser, idTest, idTestType)
        )
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val r = cursorToRecord(cursor)
            record.add(r)
            cursor.moveToNext()
        }
        cursor.close()
        return ObjectMapperUtils.mapAll(record, RecordDTO::class.java)
    }

    override fun createRecord(
        idRecord: String,
        idUser: String?,
        idTestType: String?,
        idTest: String?,
        timestamp: String?,
        testState: String?,
        testTime: Int,
        token: String?
    ): Record? {
        // testTime goes into the timerState column. cursorToRecord reads it back with
        // getCursorInt.
        val values = ContentValues().apply{
            put("idRecord", idRecord)
            put("idUser", idUser)
            put("idTestType", idTestType)
            put("idTest", idTest)
            put("timestamp", timestamp)
            put("testState", testState)
            put("timerState", testTime)
            put("token", token)
        }
        val where = "idRecord=?"
        // The row id returned by insert is ignored. The row is instead found again by idRecord, so
        // if no row was added, the method returns any existing row with that idRecord, or null if
        // there is none.
        sqLiteHelper.writableDatabase.insert("records", null, values)
        val cursor = sqLiteHelper.readableDatabase.query("records", allColumns, where, arrayOf(idRecord), null, null, null)
        var record: Record? = null
        cursor.moveToFirst()
        // The count check keeps cursorToRecord from reading an empty cursor. Only the first
        // matching row is used.
        if (cursor.count > 0)
            record = cursorToRecord(cursor)
        cursor.close()
        return record
    }

    /**
     * Same insert-then-read-back as the String overload, but it returns a mapped RecordDTO instead
     * of the Record entity.
     */
    override fun createRecord(record: RecordDTO): RecordDTO? {
        var r: Record? = null
        val values = ContentValues().apply{
            put("idRecord", record.recordId)
            put("idUser", record.userId)
            put("idTestType", record.testTypeId)
            put("idTest", record.testId)
            put("timestamp", record.timestamp)
            put("testState", record.testState)
            put("timerState", record.testTime)
            put("token", record.token)
        }
        val where = "idRecord=?"
        sqLiteHelper.writableDatabase.insert("records", null, values)
        // The bind argument comes from recordId.toString(), so it has to match the text stored in
        // idRecord for the row to be found.
        val cursor = sqLiteHelper.readableDatabase.query(
            "records", allColumns, where, arrayOf(record.recordId.toString()), null, null, null
        )
        cursor.moveToFirst()
        if (cursor.count > 0)
            r = cursorToRecord(cursor)
        cursor.close()
        return ObjectMapperUtils.map(r, RecordDTO::class.java)
    }


    /**
     * Inserts each DTO with its own insert call and ignores each result, so one row that fails
     * does not stop the rest.
     */
    override fun createRecords(records: List<RecordDTO>) {
        for (rDto in records) {
            val values = ContentValues().apply{
                put("idRecord", rDto.recordId)
                put("idUser", rDto.userId)
                put("idTestType", rDto.testTypeId)
                put("idTest", rDto.testId)
                put("timestamp", rDto.timestamp)
                put("testState", rDto.testState)
                put("timerState", rDto.testTime)
                put("token", rDto.token)
            }
            sqLiteHelper.writableDatabase.insert("records", null, values)
        }
    }

    /**
     * Removes every row for the user, whatever its test type or test.
     */
    override fun deleteRecords(idUser: String) {
        val where = "idUser=?"
        sqLiteHelper.writableDatabase.delete("records", where, arrayOf(idUser))
    }

    override fun deleteRecord(idRecord: String) {
        val where = "idRecord=?"
        sqLiteHelper.writableDatabase.delete("records", where, arrayOf(idRecord))
    }

    /**
     * Runs one delete per DTO, matching on recordId.toString(). Ids with no matching row are
     * silently skipped.
     */
    override fun deleteRecords(records: List<RecordDTO>) {
        for (record in records) {
            val where = "idRecord=?"
            sqLiteHelper.writableDatabase.delete("records", where, arrayOf(record.recordId.toString()))
        }
    }

    /**
     * Expects the cursor to be on a valid row. The arguments are passed to the Record constructor
     * by position, so their order has to follow that constructor's parameters.
     */
    private fun cursorToRecord(cursor: Cursor): Record {
        val idRecord = Extensions.getCursorStr("idRecord", cursor)
        val idUser = Extensions.getCursorStr("idUser", cursor)
        val idTestType = Extensions.getCursorStr("idTestType", cursor)
        val idTest = Extensions.getCursorStr("idTest", cursor)
        val timestamp = Extensions.getCursorStr("timestamp", cursor)
        val testState = Extensions.getCursorStr("testState", cursor)
        val timerState = Extensions.getCursorInt("timerState", cursor)
        val token = Extensions.getCursorStr("token", cursor)
        return Record(
            idRecord,
            idUser,
            idTestType,
            idTest,
            timestamp,
            testState,
            timerState,
            token
        )
    }
}
