/*
 * Contract for local answer storage. Create and update return a String, deletion takes no id, and
 * reads go by answer id or by question id.
 */
package com.quadevio.toeflsatactexamprep.core.irepository.local

import com.quadevio.toeflsatactexamprep.dto.AnswerDTO

interface IAnswerRepository {
    fun createAnswer(answer: AnswerDTO): String
    fun updateAnswer(oAnswer: AnswerDTO): String
    fun deleteAnswers()
    /**
     * Both reads are nullable, so callers must allow for null.
     */
    fun getAnswer(idAnswer: String): AnswerDTO?
    fun getAnswersForAQuestion(idQuestion: String): List<AnswerDTO>?
}
