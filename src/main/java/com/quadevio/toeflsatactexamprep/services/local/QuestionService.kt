/*
 * Loads a question from the local database and fills in its answers and correct-answer id from the
 * answer repository. Create, update and delete go straight to the question repository.
 */
package com.quadevio.toeflsatactexamprep.services.local

import com.quadevio.toeflsatactexamprep.core.iservice.local.IQuestionService
import com.quadevio.toeflsatactexamprep.dto.AnswerDTO
import com.quadevio.toeflsatactexamprep.dto.QuestionDTO
import com.quadevio.toeflsatactexamprep.repository.local.AnswerRepository
import com.quadevio.toeflsatactexamprep.repository.local.QuestionRepository

import javax.inject.Inject

class QuestionService @Inject constructor() : IQuestionService {

    /**
     * Returns null without querying answers when the question row is absent. Otherwise it returns
     * the same DTO with its answers and correctAnswerId set.
     */
    override fun getQuestionFromDB(idQuestion: String): QuestionDTO? {
        // Get the question from local db
        return getQuestionOnlyFromDB(idQuestion)?.apply {
            // Get the answers and the correct answer for the question fetched from the db
            val dtos = AnswerRepository().getAnswersForAQuestion(idQuestion)
            // A null answer list becomes an empty mutable list, so this path always sets answers
            // to a non-null list.
            answers = (dtos ?: listOf<AnswerDTO>()).toMutableList()
            dtos?.forEach { answerDTO ->
                if (answerDTO.correct) {
                    // If several answers are flagged correct, the last one in list order wins. If
                    // none is flagged, correctAnswerId keeps whatever value the question DTO
                    // already held.
                    correctAnswerId = answerDTO.answerId
                }
            }
        }
    }

    private fun getQuestionOnlyFromDB(idQuestion: String): QuestionDTO? {
        return QuestionRepository().getQuestion(idQuestion)
    }

    override fun deleteQuestions() {
        QuestionRepository().deleteQuestions()
    }

    override fun createQuestion(questionDTO: QuestionDTO?): String {
        return QuestionRepository().createQuestion(questionDTO!!)
    }

    override fun updateQuestion(questionDTO: QuestionDTO?): String {
        return QuestionRepository().updateQuestion(questionDTO!!)
    }

}
