/*
 * Holds the state and results of a single test as a Serializable object that Moshi can also read
 * and write. Every property defaults to zero, an empty string or an empty list, so an instance can
 * be created without arguments and then filled field by field.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class TestDTO : Serializable {
    var averageQuestionTime: Int = 0
    var correctAnswers: Int = 0
    var incorrectAnswers: Int = 0
    var notAnsweredQuestions: Int = 0
    var permittedErrors: Int = 0
    var score: Int = 0
    var testLevel: Int = 0
    var testLevelNumber: Int = 0
    var testResult: Int = 0
    var testScore: Int = 0
    var testScore4Records: Int = 0
    var timeLimit: Int = 0
    var timerPreference: Int = 0
    var timerState: Int = 0
    var timestamp: Long = 0L
    var testState: String = ""
    var testName: String = ""
    var testId: String = ""
    var testTime: String = ""
    var testTypeId: String = ""
    var testSubjectId: String = ""
    var testLng: String = ""
    /**
     * Starts as an ArrayList that can be changed in place, unlike answeredQuestions, whose default
     * empty list is read-only.
     */
    var questions: MutableList<QuestionDTO> = arrayListOf()
    var answeredQuestions: List<AnswerDTO> = emptyList()
    var active: String = ""
    var fp: String = ""
    var recordTag: String = ""
    var chartTag: String = ""
    var testState4Records: String = ""

    /**
     * Returns only testName, which is empty until it is set.
     */
    override fun toString(): String {
        return testName
    }

    /**
     * Performs no checks and returns true for every instance.
     */
    fun isValid(): Boolean {
        return true
    }
}
