/*
 * Declares local storage for answers: create and update from a nullable DTO, look up one by id, or
 * delete them all.
 */
package com.quadevio.toeflsatactexamprep.core.iservice.local

import com.quadevio.toeflsatactexamprep.dto.AnswerDTO

/**
 * Contract for locally stored answers.
 */
interface IAnswerService {

    fun createAnswer(answerDTO: AnswerDTO?): String

    fun getAnswer(idAnswer: String): AnswerDTO?

    fun updateAnswer(answerDTO: AnswerDTO?): String

    fun deleteAnswers()
}
