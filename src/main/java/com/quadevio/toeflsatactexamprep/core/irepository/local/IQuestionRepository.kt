/*
 * Contract for local question storage. Writes take DTOs and return a String, while reads return
 * one DTO by id, model questions for all, or DTOs for one test.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.local

import com.quadevio.toeflsatactexamprep.core.model.Question
import com.quadevio.toeflsatactexamprep.dto.QuestionDTO

interface IQuestionRepository {
    fun createQuestion(oQuestion: QuestionDTO): String
    fun updateQuestion(question: QuestionDTO): String
    fun deleteQuestions()
    fun getQuestion(idQuestion: String): QuestionDTO?
    fun getQuestions(): List<Question>
    fun getQuestions4aTest(idTest: String): List<QuestionDTO>?
}
