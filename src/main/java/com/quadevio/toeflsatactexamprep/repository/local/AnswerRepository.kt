/*
 * Reads and writes rows of the local "answers" table and maps them between the Answer model and
 * AnswerDTO. The constructor pulls the shared SQLiteHelper through the Hilt entry point. Reads run
 * a query, turn each cursor row into an Answer with cursorToAnswer, and map the result to DTOs
 * with ObjectMapperUtils. Create and update build ContentValues keyed by the same column names and
 * report the outcome as the string "OK" or "KO" instead of throwing. Delete has no such guard, so
 * its exceptions reach the caller.
 */
package com.quadevio.toeflsatactexamprep.repository.local

import android.content.ContentValues
import android.database.Cursor

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.core.irepository.local.IAnswerRepository
import com.quadevio.toeflsatactexamprep.core.model.Answer
import com.quadevio.toeflsatactexamprep.dto.AnswerDTO
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies

import dagger.hilt.android.EntryPointAccessors

class AnswerRepository : IAnswerRepository {
    private lateinit var sqLiteHelper: SQLiteHelper // Database fields

    /**
     * Projection used by both queries; cursorToAnswer fetches each value by column name through
     * Extensions.
     */
    private val allColumns = arrayOf("idAnswer", "idQuestion", "answer", "isCorrect", "timestamp", "answer_number")

    constructor() {
        setDependencies()
    }

    /**
     * AppSettings.context must already be set when this repository is constructed; an unset
     * context throws here.
     */
    private fun setDependencies() {
        val entryPoint = EntryPointAccessors.fromApplication(
            AppSettings.context,
            Dependencies.IEntryPoint::class.java
        )
        sqLiteHelper = entryPoint.sqliteHelper()
    }

    override fun getAnswersForAQuestion(idQuestion: String): List<AnswerDTO>? {
        val answers: MutableList<Answer> = ArrayList()
        val db = sqLiteHelper.readableDatabase

        val cursor = db.query(
            "answers",
            allColumns,
            "idQuestion=?",
            arrayOf(idQuestion),
            null,
            null,
            null,
            null
        )
        // On an empty result the cursor is already after the last row, so the loop is skipped and
        // an empty list is mapped.
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val answer = cursorToAnswer(cursor)
            answers.add(answer)
            cursor.moveToNext()
        }
        cursor.close()

        return ObjectMapperUtils.mapAll(answers, AnswerDTO::class.java)
    }

    override fun getAnswer(idAnswer: String): AnswerDTO? {
        var answer: Answer? = null
        val db = sqLiteHelper.readableDatabase

        val cursor = db.query(
            "answers",
            allColumns,
            "idAnswer=?",
            arrayOf(idAnswer),
            null,
            null,
            null,
            null
        )
        cursor.moveToFirst()
        // If several rows share the idAnswer, each one overwrites answer, so the last row wins;
        // with no match, answer stays null when passed to map.
        while (!cursor.isAfterLast) {
            answer = cursorToAnswer(cursor)
            cursor.moveToNext()
        }
        cursor.close()

        return ObjectMapperUtils.map(answer, AnswerDTO::class.java)
    }

    override fun deleteAnswers() {
        val db = sqLiteHelper.writableDatabase

        // Removes every row, because there is no where clause; this call is not wrapped in
        // try/catch.
        db.execSQL("delete from answers")
    }

    override fun createAnswer(answer: AnswerDTO): String {
        val values = ContentValues()
        values.put("idAnswer", answer.answerId)
        values.put("idQuestion", answer.questionId)
        values.put("answer", answer.answer)
        // The boolean is stored as 1/0, and cursorToAnswer reads it back as true only for exactly
        // 1.
        values.put("isCorrect", if (answer.correct) 1 else 0)
        values.put("timestamp", answer.timestamp)
        values.put("answer_number", answer.answerNumber)
        // "KO" is returned when an exception is thrown or the insert reports failure (-1);
        // otherwise "OK".
        try {
            val db = sqLiteHelper.writableDatabase

            // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so that
            // case is checked separately from the catch.
            if (db.insert("answers", null, values) == -1L) {
                return "KO"
            }
            return "OK"
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
            return "KO"
        }
    }

    override fun updateAnswer(oAnswer: AnswerDTO): String {
        val answerId = oAnswer.answerId
        val questionId = oAnswer.questionId
        val answer = oAnswer.answer
        val correct = if (oAnswer.correct) 1 else 0
        val timestamp = oAnswer.timestamp
        val answerNumber = oAnswer.answerNumber
        val values = ContentValues()
        // idAnswer is left out of the values because it selects the row in the where clause of the
        // update below.
        values.put("idQuestion", questionId)
        values.put("answer", answer)
        values.put("isCorrect", correct)
        values.put("timestamp", timestamp)
        values.put("answer_number", answerNumber)
        try {
            val db = sqLiteHelper.writableDatabase

            // The count of affected rows is not checked, so "OK" is returned even when no row has
            // this idAnswer.
            db.update("answers", values, "idAnswer=?", arrayOf(answerId))
            return "OK"
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
            return "KO"
        }
    }

    private fun cursorToAnswer(cursor: Cursor): Answer {
        val answerId = Extensions.getCursorStr("idAnswer", cursor)
        val questionId = Extensions.getCursorStr("idQuestion", cursor)
        val answer = Extensions.getCursorStr("answer", cursor)
        val isCorrect = Extensions.getCursorInt("isCorrect", cursor) == 1
        val answerNumber = Extensions.getCursorInt("answer_number", cursor)
        val timestamp = Extensions.getCursorLong("timestamp", cursor)

        // The Answer constructor takes answerNumber before timestamp, which is the reverse of
        // their order in allColumns.
        return Answer(answerId, questionId, answer, isCorrect, answerNumber, timestamp)
    }
}
