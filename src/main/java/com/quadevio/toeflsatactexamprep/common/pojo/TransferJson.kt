package com.quadevio.toeflsatactexamprep.common.pojo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TransferJson(
  var testState: String = "",
  var timerState: Int = 0,
  var testType: String = "",
  var testName: String = "",
  var testId: String = "",
  var permittedErrors: Int = 0,
  var timerPreference: Int = 0,
  var numberOfQuestions: Int = 0,
  var action: String = "",
  var averageQuestionTime: Int = 0,
  var testTime: String = "",
  var correctAnswers: Int = 0,
  var incorrectAnswers: Int = 0,
  var notAnsweredQuestions: Int = 0,
  var testScore: Int = 0
) : Cloneable {

    /**
     * `Constructor` for making updated json object only with user test result.
    */
    constructor(testScore: Int): this() {
        // Every other property keeps its default of "" or 0, and those defaults are serialized
        // too.
        this.testScore = testScore
    }

    /**
     * `Constructor` for writing timer settings in json object.
     */
    constructor(testId: String, testType: String, source: String, timerPreference: Int) : this() {
        this.testId = testId
        this.testType = testType
        // The source argument is stored in action.
        this.action = source
        this.timerPreference = timerPreference
    }

    /**
     * `Constructor` for writing timer state in json object.
     */
    constructor(
        testId: String,
        testType: String,
        testState: String,
        timerState: Int,
        testTime: String,
        action: String
    ) : this() {

        this.testId = testId
        this.testType = testType
        this.testState = testState
        this.timerState = timerState
        this.testTime = testTime
        this.action = action
    }

    /**
     * ️**_`Function` calculates score in percents based on correct answers provided by the user_.**
    ️**/
    fun getScore(): Int {
        // Integer division truncates: 7 correct of 9 gives 700 / 9 = 77. A numberOfQuestions of 0
        // throws ArithmeticException.
        return (this.correctAnswers * 100) / this.numberOfQuestions
    }

    public override fun clone(): TransferJson {
        // This is a field-by-field copy of all 15 properties, which are only String and Int. A new
        // property must be added here or the copy reverts it to its default.
        return TransferJson(
            testState, timerState, testType, testName, testId, permittedErrors,
            timerPreference, numberOfQuestions, action, averageQuestionTime,
            testTime, correctAnswers, incorrectAnswers, notAnsweredQuestions, testScore
        )
    }
}
