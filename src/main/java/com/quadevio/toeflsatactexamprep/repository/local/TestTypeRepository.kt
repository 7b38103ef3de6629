/*
 * Reads and writes rows of the testtypes SQLite table for the test-type repository interface,
 * converting between rows, TestType models and TestTypeDTO objects. The database helper is fetched
 * from the Hilt entry point when the object is built, so every query goes through that one helper.
 * Reads turn each row into a TestType with cursorToTestType and then map the result to DTOs
 * through ObjectMapperUtils. Writes copy DTO fields into ContentValues and report the outcome as
 * the string "OK" or "KO".
 */
package com.quadevio.toeflsatactexamprep.repository.local

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.core.irepository.local.ITestTypeRepository
import com.quadevio.toeflsatactexamprep.core.model.TestType
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies

import dagger.hilt.android.EntryPointAccessors

class TestTypeRepository() : ITestTypeRepository {
    private lateinit var sqLiteHelper: SQLiteHelper
    /**
     * Projection shared by both queries; it must include every column that cursorToTestType reads
     * from the cursor.
     */
    private val allColumns = arrayOf("idTestType", "testType", "testTypeImage", "timestamp", "idLng")

    /**
     * Runs at construction, so sqLiteHelper is assigned before any method can use it; it depends
     * on AppSettings.context being available when the repository is created.
     */
    init {
        setDependencies()
    }

    private fun setDependencies() {
        sqLiteHelper = EntryPointAccessors.fromApplication(
            AppSettings.context,
            Dependencies.IEntryPoint::class.java).sqliteHelper()
    }

    override fun getTestTypes(idLanguage : String): List<TestTypeDTO>? {
        val tests = mutableListOf<TestType>()
        val cursor = sqLiteHelper.readableDatabase.query("testtypes",
            allColumns, "idLng=?", arrayOf(idLanguage), null, null, null, null)
        // With no matching rows, moveToFirst fails and isAfterLast is already true on an empty
        // cursor, so the loop is skipped and an empty list is mapped.
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val test = cursorToTestType(cursor)
            tests.add(test)
            cursor.moveToNext()
        }
        cursor.close()
        return ObjectMapperUtils.mapAll(tests, TestTypeDTO::class.java)
    }

    override fun getTestType(idTestType : String): TestTypeDTO? {
        var test: TestType? = null

        val cursor = sqLiteHelper.readableDatabase.query("testtypes",
            allColumns, "idTestType=?", arrayOf(idTestType), null, null, null, null)
        cursor.moveToFirst()
        // If several rows share the id, each one overwrites test, so the last row read is kept;
        // with no match, test stays null before mapping.
        while (!cursor.isAfterLast) {
            test = cursorToTestType(cursor)
            cursor.moveToNext()
        }
        cursor.close()
        return ObjectMapperUtils.map(test, TestTypeDTO::class.java)
    }

    override fun createTestType(testType: TestTypeDTO): String {
        val values = ContentValues()
        values.put("idTestType", testType.testTypeId)
        values.put("testType", testType.testTypeName)
        values.put("testTypeImage", testType.testTypeImage)
        values.put("idLng", testType.testTypeLng)
        values.put("timestamp", testType.timestamp)

        return try {
            // The returned row id is ignored, so "OK" means only that no exception was thrown;
            // CONFLICT_ABORT makes a clash on a unique key surface as an exception, which the
            // catch turns into "KO".
            sqLiteHelper.writableDatabase.insertWithOnConflict("testtypes",
                null, values, SQLiteDatabase.CONFLICT_ABORT)
            "OK"
        }
        catch (ex: Exception) {
            ExceptionHandler.logException(ex)
            return "KO"
        }
    }

    override fun updateTestType(testType: TestTypeDTO) : String {
        val values = ContentValues()
        values.put("idTestType", testType.testTypeId)
        values.put("testType", testType.testTypeName)
        values.put("testTypeImage", testType.testTypeImage)
        values.put("idLng", testType.testTypeLng)
        values.put("timestamp", testType.timestamp)

        return try {
            // The affected-row count is not checked, so "OK" is returned even when no row has this
            // id; idTestType is rewritten with its own value.
            sqLiteHelper.writableDatabase.update(
                "testtypes", values,
                "idTestType = ?", arrayOf(testType.testTypeId.toString()))
            "OK"
        }
        catch (ex: Exception) {
            ExceptionHandler.logException(ex)
            "KO"
        }
    }

    override fun deleteTestTypes() {
        // Removes every row regardless of language, since there is no where clause.
        sqLiteHelper.writableDatabase.execSQL("delete from testtypes")
    }

    private fun cursorToTestType(cursor: Cursor) : TestType {
        val id = Extensions.getCursorStr("idTestType", cursor)
        val testType = Extensions.getCursorStr("testType", cursor)
        val testTypeImage = Extensions.getCursorStr("testTypeImage", cursor)
        val lngId = Extensions.getCursorStr("idLng", cursor)
        val timestamp = Extensions.getCursorLong("timestamp", cursor)
        // The fifth argument is the fixed string "1", not read from the row.
        return TestType(id, testType, testTypeImage, lngId, "1", timestamp)
    }

}
