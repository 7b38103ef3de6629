/*
 * Callbacks reporting that an answer list, possibly null, or one answer string has finished
 * loading.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.interfaces

import com.quadevio.toeflsatactexamprep.dto.AnswerDTO

interface ILoadAnswersProcess {
    fun loadAnswersFinished(answersList: MutableList<AnswerDTO>?)
    fun loadAnswerFinished(value: String)
}
