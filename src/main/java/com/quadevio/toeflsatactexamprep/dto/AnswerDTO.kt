/*
 * Holds one answer choice as a mutable, Serializable bean. When the generated Moshi adapter builds
 * it, these defaults fill any field the JSON lacks.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class AnswerDTO : Serializable {
    var answerId: String = ""
    var questionId: String = ""
    var answer: String = ""
    var tag: String = ""
    var correct: Boolean = false
    var checked: Boolean = false
    var answerNumber: Int = 0
    var timestamp: Long = 0

    override fun toString(): String {
        return """
               $answerId
               $questionId
               $answer
               """.trimIndent()
    }
}
