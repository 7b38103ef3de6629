/*
 * Passes answer reads and writes straight through to the local answer repository.
 */
package com.quadevio.toeflsatactexamprep.services.local

import com.quadevio.toeflsatactexamprep.core.iservice.local.IAnswerService
import com.quadevio.toeflsatactexamprep.dto.AnswerDTO
import com.quadevio.toeflsatactexamprep.repository.local.AnswerRepository

import javax.inject.Inject

/**
 * A fresh AnswerRepository is built on every call, so the service keeps no state of its own.
 */
class AnswerService @Inject constructor(): IAnswerService {

    override fun getAnswer(idAnswer: String): AnswerDTO? {
        return AnswerRepository().getAnswer(idAnswer)
    }

    override fun deleteAnswers() {
        AnswerRepository().deleteAnswers()
    }

    /**
     * The nullable parameter is forced with !!, so a null answer throws NullPointerException
     * before it reaches the repository; updateAnswer behaves the same way.
     */
    override fun createAnswer(answerDTO: AnswerDTO?): String {
        return AnswerRepository().createAnswer(answerDTO!!)
    }

    override fun updateAnswer(answerDTO: AnswerDTO?): String {
        return AnswerRepository().updateAnswer(answerDTO!!)
    }
}
