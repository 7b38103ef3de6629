/*
 * Holds one question's text, correct answer id, audio link and nested image and answer lists, with
 * empty or zero defaults so a no-argument instance needs no further setup.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class QuestionDTO : Serializable {
    var questionId: String = ""
    var testId: String = ""
    var correctAnswerId: String = ""
    var question: String = ""
    var instructions: String = ""
    var explanations: String = ""
    var timestamp: Long = 0
    var questionNumber: Int = 0
    var urlAudio: String = ""
    var images: MutableList<ImageDTO> = mutableListOf()
    var answers: MutableList<AnswerDTO> = mutableListOf()
}
