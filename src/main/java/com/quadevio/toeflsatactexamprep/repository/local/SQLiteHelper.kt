/*
 * Creates and migrates the app's local SQLite database from SQL dump files bundled as raw
 * resources. A fresh install runs one full dump in onCreate. Upgrades walk a fixed chain of
 * incremental dumps in onUpgrade, in ascending version order. Each script is read line by line,
 * and each semicolon at the end of a line becomes a ";;" separator; the script is then trimmed,
 * split and executed in one transaction. The nested annotation classes hold only table and column
 * name constants.
 */
package com.quadevio.toeflsatactexamprep.repository.local

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.repository.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The context and version are read when the helper is constructed; the framework calls onCreate or
 * onUpgrade later, on the first readableDatabase or writableDatabase access.
 */
class SQLiteHelper : SQLiteOpenHelper(AppSettings.context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * The framework calls this only when the database file does not yet exist; the resource stream
     * is closed inside generateSqliteStringBuilder.
     */
    override fun onCreate(database: SQLiteDatabase) {
        val isBase01 = AppSettings.context.resources.openRawResource(R.raw.testme_dump_01)
        generateSqliteStringBuilder(database, isBase01)
    }

    fun replace(target: CharSequence, replacement: CharSequence): String {
        var toReplace = target
        val p = Pattern.compile(toReplace.toString(), Pattern.LITERAL)
        val m = p.matcher(target)
        val replPattern = replacement.toString()
        // quoteReplacement escapes '$' and '\' so the replacement text is inserted literally
        // rather than read as group references.
        val replacementPattern = Matcher.quoteReplacement(replPattern)
        toReplace = m.replaceAll(replacementPattern)
        return toReplace
    }

    /**
     * Each step runs only when oldVersion is below that step's target, so steps apply in ascending
     * order starting just past the installed version. For example, oldVersion 12 runs 12_to_13,
     * 13_to_14 and 14_to_15 and skips the rest. newVersion is never read; the chain simply stops
     * at 15, matching DATABASE_VERSION. A rethrown script error escapes here and stops the
     * remaining steps.
     */
    override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

        var isBase = AppSettings.context.resources.openRawResource(R.raw.testme_dump_01_to_02)
        if (oldVersion < 2) {
            generateSqliteStringBuilder(database, isBase)
        }
        // The stream is opened whether or not the step runs, so it is closed unconditionally
        // before the next resource is opened.
        isBase.close()
        isBase = AppSettings.context.resources.openRawResource(R.raw.testme_dump_02_to_03)
        if (oldVersion < 3) {
            generateSqliteStringBuilder(database, isBase)
        }
        isBase.close()
        isBase = AppSettings.context.resources.openRawResource(R.raw.testme_dump_03_to_04)
        if (oldVersion < 4) {
            generateSqliteStringBuilder(database, isBase)
        }
        isBase.close()
        isBase = AppSettings.context.resources.openRawResource(R.raw.testme_dump_04_to_05)
        if (oldVersion < 5) {
            generateSqliteStringBuilder(database, isBase)
        }
        isBase.close()
        isBase = AppSettings.context.resources.openRawResource(R.raw.testme_dump_05_to_06)
        if (oldVersion < 6) {
            generateSqliteStringBuilder(database, isBase)
        }
        isBase.close()
        isBase = AppSettings.context.resources.openRawResource(R.raw.testme_dump_06_to_07)
        if (oldVersion < 7) {
            generateSqliteStringBuilder(database, isBase)
        }
        isBase.close()
        isBase = AppSettings.context.resources.openRawResource(R.raw.testme_dump_07_to_08)
        if (oldVersion < 8) {
            generateSqliteStringBuilder(database, isBase)
        }
        isBase.close()
        isBase = AppSettings.context.resources.openRawResource(R.raw.testme_dump_08_to_09)
        if (oldVersion < 9) {
            generateSqliteStringBuilder(database, isBase)
        }
        isBase.close()
        isBase = AppSettings.context.resources.openRawResource(R.raw.testme_dump_09_to_10)
        if (oldVersion < 10) {
            generateSqliteStringBuilder(database, isBase)
        }
        isBase.close()
        isBase = AppSettings.context.resources.openRawResource(R.raw.testme_dump_10_to_11)
        if (oldVersion < 11) {
            generateSqliteStringBuilder(database, isBase)
        }
        isBase.close()
        isBase = AppSettings.context.resources.openRawResource(R.raw.testme_dump_11_to_12)
        if (oldVersion < 12) {
            generateSqliteStringBuilder(database, isBase)
        }
        isBase.close()
        isBase = AppSettings.context.resources.openRawResource(R.raw.testme_dump_12_to_13)
        if (oldVersion < 13) {
            generateSqliteStringBuilder(database, isBase)
        }
        isBase.close()
        isBase = AppSettings.context.resources.openRawResource(R.raw.testme_dump_13_to_14)
        if (oldVersion < 14) {
            generateSqliteStringBuilder(database, isBase)
        }
        isBase.close()
        isBase = AppSettings.context.resources.openRawResource(R.raw.testme_dump_14_to_15)
        if (oldVersion < 15) {
            generateSqliteStringBuilder(database, isBase)
        }
        isBase.close()

    }

    /**
     * Reads the whole resource into one string, appending lines with no separator between them, so
     * statement boundaries come only from the doubled semicolons.
     */
    private fun generateSqliteStringBuilder(db: SQLiteDatabase, isBase: InputStream) {
        val out = StringBuilder()
        val s = InputStreamReader(isBase)
        val reader = BufferedReader(s)
        try {
            var nextLine: String? = reader.readLine()
            while (nextLine != null) {
                // The regex matches a semicolon only at the end of a line, so "INSERT ... ;"
                // becomes "INSERT ... ;;", while semicolons inside a line are left alone.
                nextLine = nextLine.replace(";$".toRegex(), ";;")
                out.append(nextLine)
                nextLine = reader.readLine()
            }
            isBase.close()
            reader.close()
            executeSQLScript(out, db)
        } catch (e: IOException) {
            ExceptionHandler.logException(e)
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
            throw e
        }
    }

    /**
     * Splits the accumulated script on ";;" and runs each non-empty piece as one statement inside
     * a single transaction.
     */
    private fun executeSQLScript(out:StringBuilder, db: SQLiteDatabase){
        // Trim leading and trailing whitespace and control characters.
        var start = 0
        var end = out.length - 1
        var isInSpace = true
        while (start <= end) {
            val charIndex = if (isInSpace) start else end
            // Any character at or below ' ' counts as space, which covers tabs, newlines and other
            // ASCII control characters. Example: "  A;; \n" gives start 2 and end 4, so the kept
            // text is "A;;".
            val isSpace = out[charIndex] <= ' '
            if (isInSpace) {
                if (!isSpace) {
                    isInSpace = false
                }
                else {
                    start++
                }
            }
            else {
                if (!isSpace) {
                    // Found the end of String.
                    break
                }
                else {
                    end--
                }
            }
        }
        //filter multiple commands
        val sql = out.subSequence(start,end + 1).toString().split(";;").toMutableList()
        // drop empty statements
        sql.removeAll(listOf("",null))
        //ready to execute
        db.beginTransaction()
        // The whole script shares one transaction. If any statement throws, the error is logged
        // and rethrown, and none of this script's statements are kept.
        try {
            sql.forEach {
                if(!it.contains("android_metadata") && !it.contains("/*"))
                    // The semicolon removed by the split is added back before execution.
                    db.execSQL("${it};")
            }
            // This is reached only if every statement ran; without it, endTransaction rolls back
            // the whole script.
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
            throw e
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Counts rows with DatabaseUtils.queryNumEntries. Opening readableDatabase here can trigger
     * onCreate or onUpgrade on first use, and a missing table makes the query throw.
     */
    fun isEmpty(tableName: String): Boolean {
        val count = DatabaseUtils.queryNumEntries(readableDatabase, tableName)
        return count == 0L
    }

    /**
     * These annotation classes are kept only in source; their companion constants are compile-time
     * values inlined at each use. Nothing checks the names against the schema, so they must match
     * the tables and columns the SQL dumps create.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SQLiteTableUsers {
        companion object {
            const val TABLE_NAME = "users"
            const val ID = "id"
            const val NAME = "alias"
            const val EMAIL = "email"
            const val PASSWORD = "password"
            const val PICTURE = "picture"
            const val ACTIVATIONCODE = "activationcode"
        }
    }
    @Retention(AnnotationRetention.SOURCE)
    annotation class SQLiteTableAppRun {
        companion object {
            const val TABLE_NAME = "app_run"
            const val APPRUNID = "apprun_id"
            const val INITDATE = "initdate"
            const val APPCODE = "appCode"
            const val DATE = "date"
            const val SQLKEY = "sqlKey"
        }
    }
    @Retention(AnnotationRetention.SOURCE)
    annotation class SQLiteTableTestTypes {
        companion object {
            const val TABLE_NAME = "testtypes"
            const val ID = "idTestType"
            const val TESTTYPENAME = "testType"
            /**
             * The same column name "idLng" is used for the language column in testtypes,
             * testsubjects and tests.
             */
            const val TESTTYPELANGUAGE  = "idLng"
            const val TESTTYPEIMAGE  = "testTypeImage"
            const val TIMESTAMP = "timestamp"
        }
    }
    @Retention(AnnotationRetention.SOURCE)
    annotation class SQLiteTableTestSubjects {
        companion object {
            const val TABLE_NAME = "testsubjects"
            const val ID = "idTestSubject"
            const val TESTSUBJECTNAME = "testSubject"
            const val TESTSUBJECTLANGUAGE  = "idLng"
            const val TESTSUBJECTIMAGE  = "testSubjectImage"
            const val ISLISTENING = "isListening"
            const val TIMESTAMP = "timestamp"
        }
    }


    @Retention(AnnotationRetention.SOURCE)
    annotation class SQLiteTableTests {
        companion object {
            const val TABLE_NAME = "tests"
            const val ID = "idTest"
            const val TESTNAME = "test"
            const val PERMITTEDERRORS = "permittedErrors"
            const val TIMELIMIT = "timeLimit"
            const val TIMESTAMP = "timestamp"
            /**
             * These share their column names with SQLiteTableTestTypes.ID and
             * SQLiteTableTestSubjects.ID.
             */
            const val TESTTYPE_ID = "idTestType"
            const val TESTSUBJECT_ID = "idTestSubject"
            const val TESTLANGUAGE  = "idLng"
            const val TESTLEVEL  = "testLevel"
            const val TESTLEVELNUMBER  = "testLevelNumber"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SQLiteTableQuestions {
        companion object {
            const val TABLE_NAME = "questions"
            const val ID = "idQuestion"
            const val QUESTION = "question"
            const val EXPLANATION = "explanation"
            const val URLAUDIO = "urlAudio"
            const val INSTRUCTIONS = "instructions"
            const val TIMESTAMP = "timestamp"
            const val TESTID = "idTest"
            const val QUESTIONNUMBER = "question_number"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SQLiteTableImages {
        companion object {
            const val TABLE_NAME = "images"
            const val ID = "idImage"
            const val IMAGE = "image"
            const val TIMESTAMP = "timestamp"
            const val QUESTION_ID = "idQuestion"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SQLiteTableAnswers {
        companion object {
            const val TABLE_NAME = "answers"
            const val ID = "idAnswer"
            const val ANSWER = "answer"
            const val ISCORRECT = "isCorrect"
            const val TIMESTAMP = "timestamp"
            const val QUESTION_ID = "idQuestion"
            const val ANSWERNUMBER = "answer_number"
        }
    }

    /**
     * Holds a test's saved state and timer state per user and test, keyed by idRecord.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SQLiteTableRecords{
        companion object {
            const val TABLE_NAME = "records"
            const val IDUSER = "idUser"
            const val IDTEST = "idTest"
            const val IDRECORD = "idRecord"
            const val TOKEN = "token"
            const val TESTSTATE = "testState"
            const val TIMERSTATE = "timerState"
            const val TIMESTAMP = "timestamp"
            const val IDTESTTYPE = "idTestType"
        }
    }

    /**
     * Stores request and response text together with subject, test type and source ids.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SQLiteTableGPTApiCalls{
        companion object {
            const val TABLE_NAME = "gpt_apicalls"

            const val APICALLID = "idApiCall"

            const val REQUEST = "request"

            const val RESPONSE = "response"

            const val SUBJECTID = "idSubject"

            const val TESTTYPEID = "idTestType"

            const val SOURCE = "source"

            const val TIMESTAMP = "timestamp"
        }
    }

    companion object {
        /**
         * This must equal the target of the last step in onUpgrade; raising it without adding a
         * matching step runs no extra script.
         */
        private const val DATABASE_VERSION = 15
        private const val DATABASE_NAME = "testMe"
    }
}
