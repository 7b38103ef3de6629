/*
 * Reads and writes rows of the local SQLite "tests" table and converts them to and from TestDTO
 * objects. The database helper comes from the application's Hilt entry point when the repository
 * is constructed, and each method opens its database through that helper. Read methods walk a
 * cursor, build one Test per row with cursorToTest, optionally attach that test's questions from
 * QuestionRepository, and map the results to DTOs with ObjectMapperUtils. createTest and
 * updateTest catch failures and report them as "OK" or "KO", while deleteTests lets exceptions
 * propagate.
 */
package com.quadevio.toeflsatactexamprep.repository.local

import android.content.ContentValues
import android.database.Cursor

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.core.irepository.local.ITestRepository
import com.quadevio.toeflsatactexamprep.core.model.Question
import com.quadevio.toeflsatactexamprep.core.model.Test
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies

import dagger.hilt.android.EntryPointAccessors

class TestRepository: ITestRepository {

    /**
     * Assigned from the init block, so it is ready before any public method runs; property
     * initializers and init blocks run in declaration order, so setDependencies must not read
     * allColumns, which is initialized after it.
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
     * Projection for the filtered queries; cursorToTest reads these same names, so a column the
     * model needs must be listed here, although getTests uses SELECT * and does not depend on this
     * array.
     */
    private val allColumns = arrayOf(
        "idTest",
        "idTestType",
        "idTestSubject",
        "idLng",
        "test",
        "testLevel",
        "testLevelNumber",
        "timeLimit",
        "permittedErrors",
        "timestamp"
    )
    // endregion SETS

    // region READ FROM LOCALDB
    override fun getTest(idTest: String): TestDTO? {
        // If several rows share the id, the loop keeps the last one; if none match, test stays
        // null and that null is passed to the mapper.
        var test: Test? = null
        val db = sqLiteHelper.readableDatabase
        val cursor = db.query(
            "tests", allColumns,
            "idTest=?", arrayOf(idTest), null, null, null, null)
        // The boolean result is ignored because an empty cursor reports isAfterLast as true, so
        // the loop below simply does not run.
        cursor.moveToFirst()

        while (!cursor.isAfterLast) {
            // Always loads questions, costing one extra query for the matching row.
            val questionnaire = cursorToTest(cursor, true)
            test = questionnaire
            cursor.moveToNext()
        }
        cursor.close()
        val testDTO = ObjectMapperUtils.map(test, TestDTO::class.java)
        return testDTO
    }

    override fun getTests(): List<TestDTO>? {
        // Stays null, rather than becoming an empty list, when the table has no rows, and that
        // null is what mapAll receives.
        var tests: MutableList<Test>? = null
        val db = sqLiteHelper.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tests", arrayOf())

        if (cursor.moveToFirst()) {
            tests = ArrayList<Test>()
            while (!cursor.isAfterLast) {
                val test: Test = cursorToTest(cursor, true)
                tests.add(test)
                cursor.moveToNext()
            }
        }
        cursor.close()

        val testDTOs = ObjectMapperUtils.mapAll(tests, TestDTO::class.java)
        return testDTOs
    }

    /**
     * No try/catch here, unlike createTest, so a database error reaches the caller.
     */
    override fun deleteTests() {
        val db = sqLiteHelper.writableDatabase
        val sql =  "delete from tests"
        db.execSQL(sql)
    }

    /**
     * readQuestions decides whether each row triggers its own question query; an unmatched
     * idTestType yields an empty list.
     */
    override fun getTestsForATestType(idTestType: String, readQuestions: Boolean): List<TestDTO>? {
        val tests: MutableList<Test> = ArrayList()
        val db = sqLiteHelper.readableDatabase
        val cursor = db.query(
            "tests", allColumns,
            "idTestType=?", arrayOf(idTestType), null, null, null, null)

        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val test: Test = cursorToTest(cursor, readQuestions)
            tests.add(test)
            cursor.moveToNext()
        }

        cursor.close()
        val testDTOs = ObjectMapperUtils.mapAll(tests, TestDTO::class.java)
        return testDTOs
    }

    override fun getTestsForTestTypeAndLevel(idTestType: String, level:String, readQuestions: Boolean): List<TestDTO>? {
        val tests: MutableList<Test> = ArrayList()
        val db = sqLiteHelper.readableDatabase
        // level is bound as text and compared with the testLevel column, even though cursorToTest
        // parses that column into an Int.
        val cursor = db.query(
            "tests", allColumns,
            "idTestType=? and testLevel=?", arrayOf(idTestType, level), null, null, null, null)

        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val test: Test = cursorToTest(cursor, readQuestions)
            tests.add(test)
            cursor.moveToNext()
        }

        cursor.close()
        val testDTOs = ObjectMapperUtils.mapAll(tests, TestDTO::class.java)
        return testDTOs
    }

    override fun getTestsForATestSubject(idTestSubject: String, readQuestions: Boolean): List<TestDTO>? {
        val tests: MutableList<Test> = ArrayList()
        val db = sqLiteHelper.readableDatabase
        // Same read loop as the other filters, keyed on idTestSubject.
        val cursor = db.query(
            "tests", allColumns,
            "idTestSubject=?", arrayOf(idTestSubject), null, null, null, null)

        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val test: Test = cursorToTest(cursor, readQuestions)
            tests.add(test)
            cursor.moveToNext()
        }

        cursor.close()
        val testDTOs = ObjectMapperUtils.mapAll(tests, TestDTO::class.java)
        return testDTOs
    }
    // endregion READ FROM LOCALDB

    // region INSERT IN LOCALDB
    override fun createTest(test: TestDTO): String {
        // Every column is written, including the idTest key, which updateTest leaves out of its
        // values.
        val values = ContentValues()
        values.put("idTest", test.testId)
        values.put("idTestType", test.testTypeId)
        values.put("idTestSubject", test.testSubjectId)
        values.put("idLng", test.testLng)
        values.put("test", test.testName)
        values.put("testLevel", test.testLevel)
        values.put("testLevelNumber", test.testLevelNumber)
        values.put("timeLimit", test.timeLimit)
        values.put("permittedErrors", test.permittedErrors)
        values.put("timestamp", test.timestamp)

        // insert() reports a rejected row, such as a key conflict, by returning -1 rather than
        // throwing, so both a -1 result and a thrown exception yield "KO".
        return try {
            val db = sqLiteHelper.writableDatabase
            val rowId = db.insert("tests", null, values)
            if (rowId == -1L) "KO" else "OK"
        } catch (ex: Exception) {
            ExceptionHandler.logException(ex)
            "KO"
        }
    }

    override fun updateTest(test: TestDTO): String {
        val values = ContentValues()
        values.put("idTestType", test.testTypeId)
        values.put("idTestSubject", test.testSubjectId)
        values.put("idLng", test.testLng)
        values.put("test", test.testName)
        values.put("testLevel", test.testLevel)
        values.put("testLevelNumber", test.testLevelNumber)
        values.put("timeLimit", test.timeLimit)
        values.put("permittedErrors", test.permittedErrors)
        values.put("timestamp", test.timestamp)

        return try {
            val db = sqLiteHelper.writableDatabase
            // idTest is only the WHERE key and is not rewritten; the affected-row count is not
            // inspected, so the result is "OK" whenever update() does not throw, even when no row
            // has this idTest.
            db.update("tests", values, "idTest = ?", arrayOf(test.testId))
            "OK"
        } catch (ex: Exception) {
            ExceptionHandler.logException(ex)
            "KO"
        }
    }
    // endregion INSERT IN LOCALDB

    // region FLAGS
    override fun testTableIsEmpty(): Boolean {
        val db = sqLiteHelper.readableDatabase
        // COUNT(*) always returns exactly one row, so reading column 0 after moveToFirst is valid;
        // a null cursor falls through to true.
        val cursor = db.rawQuery("SELECT COUNT(*) FROM tests", null)

        if (cursor != null) {
            cursor.moveToFirst()
            val count = cursor.getInt(0)
            cursor.close()
            if (count > 0) {
                return false
            }
        }
        return true
    }
    // endregion FLAGS

    // region MISC
    private fun cursorToTest(cursor: Cursor, readQuestions: Boolean): Test {
        // The id is read once up front because it also keys the question lookup below.
        val idTest = Extensions.getCursorStr("idTest", cursor)
        // testLevel and testLevelNumber are read as strings and parsed with toInt, so a
        // non-numeric value throws NumberFormatException; the last argument passes the
        // testLevelNumber string again.
        val test = Test(
            idTest,
            Extensions.getCursorStr("idTestType", cursor),
            Extensions.getCursorStr("idTestSubject", cursor),
            Extensions.getCursorStr("idLng", cursor),
            Extensions.getCursorStr("test", cursor),
            Extensions.getCursorStr("testLevel", cursor).toInt(),
            Extensions.getCursorStr("testLevelNumber", cursor).toInt(),
            Extensions.getCursorInt("timeLimit", cursor),
            Extensions.getCursorInt("permittedErrors", cursor),
            Extensions.getCursorLong("timestamp", cursor),
            Extensions.getCursorStr("testLevelNumber", cursor)
        )

        // The table has no score column, so every test loaded here starts with score -1.
        test.score = -1

        // Read the questions for the current test if requested
        if (readQuestions) {
            // A new QuestionRepository is created per row, so reading N tests with questions runs
            // N extra queries.
            val qRepo = QuestionRepository()
            val filteredQuestions = qRepo.getQuestions4aTest(idTest)
            val questions = ObjectMapperUtils.mapAll(filteredQuestions, Question::class.java)
            // If the mapper returns null, test.questions keeps whatever value the Test constructor
            // gave it.
            if (questions != null) {
                test.questions = questions.toMutableList()
            }
        }

        return test
    }
    // endregion MISC

}
