/*
 * Keeps a local log of GPT API calls in the "gpt_apicalls" table, with the request, response,
 * source and the test type and subject each call belongs to. getGPTApiCalls loads every row, turns
 * each into a GPTApiCall with cursorToGPTApiCall, and maps the list to DTOs. saveGPTApiCall
 * inserts one DTO and reports "OK" or "KO". All seven columns, including timestamp, are read back
 * as strings.
 */
package com.quadevio.toeflsatactexamprep.repository.local

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.core.irepository.local.IGPTApiCallRepository
import com.quadevio.toeflsatactexamprep.core.model.GPTApiCall
import com.quadevio.toeflsatactexamprep.dto.GPTApiCallDTO
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies

import dagger.hilt.android.EntryPointAccessors

import javax.inject.Inject

/**
 * Although Hilt can construct this class, the SQLiteHelper is still fetched through the entry
 * point in init, so AppSettings.context must be set by then.
 */
class GPTApiCallRepository @Inject constructor() : IGPTApiCallRepository {
    private lateinit var sqLiteHelper: SQLiteHelper // Database fields

    /**
     * Projection for getGPTApiCalls; cursorToGPTApiCall looks each value up by these names through
     * Extensions.
     */
    private val allColumns = arrayOf(
        "idApiCall",
        "timestamp",
        "idTestType",
        "idSubject",
        "request",
        "response",
        "source"
    )

    init {
        setDependencies()
    }

    private fun setDependencies() {
        val entryPoint = EntryPointAccessors.fromApplication(
            AppSettings.context,
            Dependencies.IEntryPoint::class.java
        )
        sqLiteHelper = entryPoint.sqliteHelper()
    }

    override fun getGPTApiCalls(): List<GPTApiCallDTO>? {
        val calls: MutableList<GPTApiCall> = ArrayList()
        val db = sqLiteHelper.readableDatabase

        // No selection or ordering is given, so all rows come back in whatever order SQLite
        // returns them.
        val cursor = db.query("gpt_apicalls", allColumns, null, null, null, null, null, null)
        cursor.moveToFirst()
        // An empty table leaves the cursor after the last row straight away, so an empty list is
        // mapped.
        while (!cursor.isAfterLast) {
            val call = cursorToGPTApiCall(cursor)
            calls.add(call)
            cursor.moveToNext()
        }
        cursor.close()
        return ObjectMapperUtils.mapAll(calls, GPTApiCallDTO::class.java)
    }

    override fun saveGPTApiCall(gptApiCall: GPTApiCallDTO): String {
        val values = ContentValues()
        values.put("idApiCall", gptApiCall.apiCallId)
        values.put("timestamp", gptApiCall.timestamp)
        values.put("idTestType", gptApiCall.testTypeId)
        values.put("idSubject", gptApiCall.subjectId)
        values.put("request", gptApiCall.request)
        values.put("response", gptApiCall.response)
        values.put("source", gptApiCall.source)
        try {
            val db = sqLiteHelper.writableDatabase
            // Unlike plain insert, insertWithOnConflict throws on a constraint violation, and the
            // catch below turns that into "KO"; its returned row id is not checked.
            db.insertWithOnConflict(
                "gpt_apicalls",
                null,
                values,
                SQLiteDatabase.CONFLICT_FAIL
            ) // Fails if the row already exists

            return "OK"
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
            return "KO"
        }
    }

    private fun cursorToGPTApiCall(cursor: Cursor): GPTApiCall {
        val idApiCall = Extensions.getCursorStr("idApiCall", cursor)
        // Timestamp is read as a string here, whereas AnswerRepository reads its timestamp as a
        // long.
        val timestamp = Extensions.getCursorStr("timestamp", cursor)
        val idTestType = Extensions.getCursorStr("idTestType", cursor)
        val idSubject = Extensions.getCursorStr("idSubject", cursor)
        val request = Extensions.getCursorStr("request", cursor)
        val response = Extensions.getCursorStr("response", cursor)
        val source = Extensions.getCursorStr("source", cursor)

        return GPTApiCall(idApiCall, timestamp, idTestType, idSubject, request, response, source)
    }
}
