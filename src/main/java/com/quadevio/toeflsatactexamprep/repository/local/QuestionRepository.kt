/*
 * Stores exam questions in the local SQLite "questions" table and returns them as Question models
 * or QuestionDTOs. The SQLiteHelper comes from a Hilt entry point at construction and is shared by
 * every method. Reads walk a cursor row by row through cursorToQuestion. getQuestions4aTest also
 * loads each question's answers from AnswerRepository and records the id of the correct one.
 * Writes build ContentValues from a DTO and return "OK" or "KO", logging any exception through
 * ExceptionHandler.
 */
package com.quadevio.toeflsatactexamprep.repository.local

import android.content.ContentValues
import android.database.Cursor

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.objectmapper.ObjectMapperUtils
import com.quadevio.toeflsatactexamprep.core.irepository.local.IQuestionRepository
import com.quadevio.toeflsatactexamprep.core.model.Answer
import com.quadevio.toeflsatactexamprep.core.model.Question
import com.quadevio.toeflsatactexamprep.dto.QuestionDTO
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies

import dagger.hilt.android.EntryPointAccessors

class QuestionRepository : IQuestionRepository {

    private lateinit var sqLiteHelper: SQLiteHelper
    private val allColumns = arrayOf(
        "idQuestion",
        "idTest",
        "question",
        "instructions",
        "explanation",
        "timestamp",
        "question_number",
        "urlAudio"
    )

    init {
        setDependencies()
    }

    private fun setDependencies() {
                sqLiteHelper = EntryPointAccessors.fromApplication(AppSettings.context, Dependencies.IEntryPoint::class.java).sqliteHelper()
    }

    /**
     * No selection or orderBy is passed, so all rows come back in whatever order SQLite gives. An
     * empty table yields an empty list, because isAfterLast is already true after moveToFirst.
     */
    override fun getQuestions(): List<Question> {
        val questionList = mutableListOf<Question>()
        val cursor = sqLiteHelper.readableDatabase.query(
            "questions", allColumns,
            null, null, null, null, null
        )
        cursor.moveToFirst()

        while (!cursor.isAfterLast) {
            val q = cursorToQuestion(cursor)
            questionList.add(q)
            cursor.moveToNext()
        }
        cursor.close()
        return questionList
    }

    override fun getQuestions4aTest(idTest: String): List<QuestionDTO>? {

        val questionList = mutableListOf<Question>()

        val cursor = sqLiteHelper.readableDatabase.query(
            "questions", allColumns,
            "idTest=?", arrayOf(idTest), null, null, null, null
        )
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            // A new AnswerRepository is built for every row, and each one resolves its own
            // dependencies when it is constructed.
            val answerRepository = AnswerRepository()
            val question = cursorToQuestion(cursor)
            val answersList =
                answerRepository.getAnswersForAQuestion(question.questionId)

            // Answers are mapped to the Answer model so getIdCorrectAnswer can read their correct
            // flag. The question's answers list is only replaced when the mapping returns a list.
            val answerDTOS = ObjectMapperUtils.mapAll(answersList, Answer::class.java)

            answerDTOS?.let {
                question.answers = answerDTOS.toMutableList()
            }
            question.correctAnswerId = getIdCorrectAnswer(answerDTOS)
            questionList.add(question)
            cursor.moveToNext()
        }
        cursor.close()

        return ObjectMapperUtils.mapAll(questionList, QuestionDTO::class.java)
    }

    /**
     * This returns the id of the first answer flagged correct. With answers A (false), B (true)
     * and C (true) it gives B, and with none flagged it returns an empty string.
     */
    private fun getIdCorrectAnswer(answerList: List<Answer>?): String {
        for (a: Answer in answerList!!) {
            if (a.correct) {
                return a.answerId
            }
        }
        return ""
    }

    /**
     * With no matching row, question stays null; with duplicate rows, the last one read wins.
     */
    override fun getQuestion(idQuestion: String): QuestionDTO? {
        var question: Question? = null

        val cursor = sqLiteHelper.readableDatabase.query(
            "questions", allColumns,
            "idQuestion=?", arrayOf(idQuestion), null, null, null, null
        )
        cursor.moveToFirst()

        while (!cursor.isAfterLast) {
            question = cursorToQuestion(cursor)
            cursor.moveToNext()
        }
        cursor.close()
        return ObjectMapperUtils.map(question, QuestionDTO::class.java)
    }

    override fun deleteQuestions() {
        val db = sqLiteHelper.writableDatabase
        db.execSQL(
            "delete from questions"
        )
    }

    override fun createQuestion(oQuestion: QuestionDTO): String {

        val qId = oQuestion.questionId
        val idTest = oQuestion.testId
        val question = oQuestion.question
        val instructions = oQuestion.instructions
        val explanations = oQuestion.explanations
        val timestamp = oQuestion.timestamp
        val questionNumber = oQuestion.questionNumber
        val urlAudio = oQuestion.urlAudio


        val values = ContentValues()
        values.put("idQuestion", qId)
        values.put("idTest", idTest)
        values.put("question", question)
        values.put("instructions", instructions)
        values.put("explanation", explanations)
        values.put("timestamp", timestamp)
        values.put("question_number", questionNumber)
        values.put("urlAudio", urlAudio)


        // insertOrThrow raises an exception on failure instead of returning -1, so every insert
        // error reaches the catch and yields "KO".
        return try {
            sqLiteHelper.writableDatabase.insertOrThrow("questions", null, values)
            "OK"
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
            "KO"
        }
    }

    /**
     * idQuestion is left out of values because it selects the row in the where clause. Every other
     * column is overwritten with the DTO's values.
     */
    override fun updateQuestion(question: QuestionDTO): String {

        val idTest = question.testId
        val q = question.question
        val instructions = question.instructions
        val explanations = question.explanations
        val timestamp = question.timestamp
        val questionNumber = question.questionNumber
        val urlAudio = question.urlAudio


        val values = ContentValues()
        values.put("idTest", idTest)
        values.put("question", q)
        values.put("instructions", instructions)
        values.put("explanation", explanations)
        values.put("timestamp", timestamp)
        values.put("question_number", questionNumber)
        values.put("urlAudio", urlAudio)


        // The updated row count is not checked, so "OK" is returned even when no row matched
        // questionId.
        return try {
            sqLiteHelper.writableDatabase.update(
                "questions", values,
                "idQuestion=?", arrayOf(question.questionId)
            )
            "OK"
        } catch (e: Exception) {
            ExceptionHandler.logException(e)
            "KO"
        }
    }

    /**
     * urlAudio is not a constructor parameter of Question, so it is set afterwards in apply from
     * the same cursor row.
     */
    private fun cursorToQuestion(cursor: Cursor): Question {

        val idQuestion = Extensions.getCursorStr("idQuestion", cursor)
        val idTest = Extensions.getCursorStr("idTest", cursor)
        val question = Extensions.getCursorStr("question", cursor)
        val instructions = Extensions.getCursorStr("instructions", cursor)
        val explanations = Extensions.getCursorStr("explanation", cursor)
        val timestamp = Extensions.getCursorLong("timestamp", cursor)
        val questionNumber = Extensions.getCursorInt("question_number", cursor)

        return Question(idQuestion, idTest, question, instructions, explanations, timestamp, questionNumber)
            .apply { urlAudio = Extensions.getCursorStr("urlAudio", cursor) }
    }
}
