/*
 * Declares local question storage: create and update from a nullable DTO, fetch one by id, and
 * delete all.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.local

import com.quadevio.toeflsatactexamprep.dto.QuestionDTO

interface IQuestionService {

    fun createQuestion(questionDTO: QuestionDTO?): String

    fun updateQuestion(questionDTO: QuestionDTO?): String

    fun getQuestionFromDB(idQuestion: String): QuestionDTO?

    fun deleteQuestions()
}
