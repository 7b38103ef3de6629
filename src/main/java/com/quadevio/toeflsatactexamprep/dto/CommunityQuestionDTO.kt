/*
 * Holds one community question as mutable fields that start as an empty string or zero until a
 * reader fills them in.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommunityQuestionDTO {
    var questionId: String = ""

    var testType: String = ""

    var index: Long = 0

    var timeStamp: Long = 0

    var user: String = ""

    var userId: String = ""

    var subject: String = ""

    var question: String = ""
}
