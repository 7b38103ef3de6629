/*
 * Reads and writes rows of the local SQLite "testsubjects" table and converts them to and from
 * TestSubjectDTO objects. The database helper comes from the application's Hilt entry point at
 * construction time. Reads walk a cursor, turn each row into a TestSubject through
 * cursorToTestSubject and map the results with ObjectMapperUtils. Create and update catch failures
 * and return "OK" or "KO", while deleteTestSubjects lets exceptions propagate.
 */
package com.quadevio.toeflsatactexamprep.repository.local

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.core.irepository.local.ITestSubjectRepository
import com.quadevio.toeflsatactexamprep.core.model.TestSubject
import com.quadevio.toeflsatactexamprep.dto.TestSubjectDTO
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies

import dagger.hilt.android.EntryPointAccessors

class TestSubjectRepository: ITestSubjectRepository {

    /**
     * Assigned from the init block before allColumns is initialized, so setDependencies must not
     * read that array.
     */
    private lateinit var sqLiteHelper: SQLiteHelper

    init {
        setDependencies()
    }
    // region SETS
    private fun setDependencies() {
        sqLiteHelper = EntryPointAccessors.fromApplication(
            AppSettings.context, Dependencies.IEntryPoint::class.java)
            .sqliteHelper()
    }

    /**
     * Projection used by both queries; cursorToTestSubject reads each of these names.
     */
    private val allColumns = arrayOf(
        "idTestSubject",
        "testSubject",
        "testSubjectImage",
        "timestamp",
        "idLng",
        "isListening"
    )
    // endregion SETS

    // region READ FROM LOCALDB
    override fun getTestSubjects(idLanguage: String): List<TestSubjectDTO>? {
        // Filters by idLng; a language with no subjects yields an empty list, not null.
        val subjects: MutableList<TestSubject> = ArrayList()
        val db = sqLiteHelper.readableDatabase
        val cursor = db.query(
            "testsubjects", allColumns,
        "idLng=?", arrayOf(idLanguage), null, null, null, null)

        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val subject: TestSubject = cursorToTestSubject(cursor)
            subjects.add(subject)
            cursor.moveToNext()
        }

        cursor.close()
        val subjectDTOs = ObjectMapperUtils.mapAll(subjects, TestSubjectDTO::class.java)
        return subjectDTOs
    }

    override fun getTestSubject(idTestSubject: String): TestSubjectDTO? {
        // The last matching row wins; with no match, null is handed to the mapper.
        var subject: TestSubject? = null
        val db = sqLiteHelper.readableDatabase
        val cursor = db.query(
            "testsubjects", allColumns,
        "idTestSubject=?", arrayOf(idTestSubject), null, null, null, null)
        // An empty cursor reports isAfterLast as true, so ignoring this result is harmless.
        cursor.moveToFirst()

        while (!cursor.isAfterLast) {
            val subjectTest = cursorToTestSubject(cursor)
            subject = subjectTest
            cursor.moveToNext()
        }
        cursor.close()
        val subjectDTO = ObjectMapperUtils.map(subject, TestSubjectDTO::class.java)
        return subjectDTO
    }
    // endregion READ FROM LOCALDB

    // region INSERT IN LOCALDB
    override fun createTestSubject(testSubject: TestSubjectDTO): String {
        val values = ContentValues()
        values.put("idTestSubject", testSubject.testSubjectId)
        values.put("testSubject", testSubject.testSubjectName)
        values.put("testSubjectImage", testSubject.testSubjectImage)
        values.put("idLng", testSubject.testSubjectLng)
        values.put("isListening", testSubject.isListening)
        values.put("timestamp", testSubject.timestamp)

        return try {
            val db = sqLiteHelper.writableDatabase
            // Unlike insert(), insertWithOnConflict with CONFLICT_FAIL throws on a constraint
            // violation, so such a row reaches the catch and yields "KO"; the returned row id is
            // not examined.
            db.insertWithOnConflict(
                "testsubjects", null, values, SQLiteDatabase.CONFLICT_FAIL
            )
            "OK"
        } catch (ex: Exception) {
            ExceptionHandler.logException(ex)
            "KO"
        }
    }

    override fun updateTestSubject(testSubject: TestSubjectDTO): String {
        val values = ContentValues()
        // The key is written back with the same value it is matched on, so it never changes.
        values.put("idTestSubject", testSubject.testSubjectId)
        values.put("testSubject", testSubject.testSubjectName)
        values.put("testSubjectImage", testSubject.testSubjectImage)
        values.put("idLng", testSubject.testSubjectLng)
        values.put("isListening", testSubject.isListening)
        values.put("timestamp", testSubject.timestamp)

        return try {
            val db = sqLiteHelper.writableDatabase
            // The affected-row count is not checked, so an idTestSubject with no matching row
            // still yields "OK".
            db.update("testsubjects", values, "idTestSubject = ?", arrayOf(testSubject.testSubjectId))
            "OK"
        } catch (ex: Exception) {
            ExceptionHandler.logException(ex)
            "KO"
        }
    }

    /**
     * No try/catch, so a database error reaches the caller.
     */
    override fun deleteTestSubjects() {
        val db = sqLiteHelper.writableDatabase
        val sql =  "delete from testsubjects"
        db.execSQL(sql)
    }
    // endregion INSERT IN LOCALDB

    // region MISC
    private fun cursorToTestSubject(cursor: Cursor): TestSubject {
        // Builds a TestSubject from the current cursor row without moving the cursor; isListening
        // is read as an Int and timestamp as a Long.
        return TestSubject(
            Extensions.getCursorStr("idTestSubject", cursor),
            Extensions.getCursorStr("testSubject", cursor),
            Extensions.getCursorStr("testSubjectImage", cursor),
            Extensions.getCursorStr("idLng", cursor),
            Extensions.getCursorInt("isListening", cursor),
            Extensions.getCursorLong("timestamp", cursor)
        )
    }
    // endregion MISC
}
