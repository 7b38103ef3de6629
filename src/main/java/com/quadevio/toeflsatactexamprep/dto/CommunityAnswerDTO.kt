/*
 * Holds one community answer with its user and test type. Unlike AnswerDTO it is not Serializable,
 * and missing JSON keys keep these defaults.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommunityAnswerDTO {
    var answerId: String = ""
    var questionId: String = ""
    var userId: String = ""
    var testType: String = ""
    var index: Long = 0
    var timeStamp: Long = 0
    var user: String = ""
    var answer: String = ""
}
