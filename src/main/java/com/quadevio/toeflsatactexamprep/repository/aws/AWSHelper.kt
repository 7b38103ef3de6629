/*
 * Turns JSON into model objects with Moshi and builds complete tests out of flat DynamoDB table
 * lists. getFilteredTests consumes the lists in awsTables: each matched question, answer and image
 * is removed from its list. As a result, an item attaches to at most one test, and a second call
 * on the same tables finds nothing left to attach. getStringValue reads a string out of an
 * AttributeValue.
 */
package com.quadevio.toeflsatactexamprep.repository.aws

import com.amazonaws.services.dynamodbv2.model.AttributeValue
import com.quadevio.toeflsatactexamprep.common.helpers.security.TMSecurity
import com.quadevio.toeflsatactexamprep.core.model.AWSTables
import com.quadevio.toeflsatactexamprep.core.model.Answer
import com.quadevio.toeflsatactexamprep.core.model.GPTApiCall
import com.quadevio.toeflsatactexamprep.core.model.Image
import com.quadevio.toeflsatactexamprep.core.model.Question
import com.quadevio.toeflsatactexamprep.core.model.Record
import com.quadevio.toeflsatactexamprep.core.model.Test
import com.quadevio.toeflsatactexamprep.extensions.json.TMJson

import java.io.IOException
import java.util.Comparator

object AWSHelper {

    /**
     * Malformed JSON makes Moshi throw, and a literal JSON null fails at the !! assertion.
     */
    @Throws(IOException::class)
    fun createRecord(jsonRecord: String): Record {
        return TMJson.moshi.adapter(Record::class.java).fromJson(jsonRecord)!!
    }

    @Throws(IOException::class)
    fun createGPTApiCall(jsonGPTApiCall: String): GPTApiCall {
        return TMJson.moshi.adapter(GPTApiCall::class.java).fromJson(jsonGPTApiCall)!!
    }

    // Builds the active, version-enabled tests with their questions, answers and images,
    // removing the matched items from the source lists
    fun getFilteredTests(active: String, tmVersion: String?, awsTables: AWSTables): MutableList<Test> {
        // Any exception is printed rather than rethrown, and the tests completed up to that point
        // are returned.
        var testsReturned = mutableListOf<Test>()
        try {
            var questions = mutableListOf<Question>()
            var images = mutableListOf<Image>()
            var answers = mutableListOf<Answer>()
            for (test in awsTables.modifiableTestsList) {
                // Thanks to the short circuit, tmVersion is dereferenced only for a test whose
                // active value matches. A null tmVersion at that point throws into the catch.
                if (test.active == active && TMSecurity.isValidFeature(tmVersion!!, test.fp)) {
                    val questionsIterator = awsTables.modifiableQuestionList.iterator()
                    while (questionsIterator.hasNext()) {
                        val question = questionsIterator.next()
                        if (question.testId == test.testId) {
                            questions.add(question)
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException and shrinks the list for later
                            // questions and tests.
                            questionsIterator.remove()
                            val answersIterator = awsTables.modifiableAnswersList.iterator()
                            while (answersIterator.hasNext()) {
                                val answer = answersIterator.next()
                                if (answer.questionId == question.questionId) {
                                    answers.add(answer)
                                    answersIterator.remove()
                                }
                            }
                            question.answers = answers
                            // A fresh list is needed so each question keeps its own answers
                            // instead of sharing one list that keeps growing.
                            answers = mutableListOf()
                            val imagesIterator = awsTables.modifiableImagesList.iterator()
                            while (imagesIterator.hasNext()) {
                                val image = imagesIterator.next()
                                if (image.questionId == question.questionId) {
                                    images.add(image)
                                    imagesIterator.remove()
                                }
                            }
                            question.images = images
                            images = mutableListOf()
                        }
                    }
                    // Sorts in ascending questionNumber order: the numbers 3, 1, 2 become 1, 2, 3.
                    // Answers and images keep their table order.
                    questions.sortWith(Comparator.comparingInt {
                        it.questionNumber
                    })
                    test.questions = questions
                    testsReturned.add(test)
                    questions = mutableListOf()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return testsReturned
    }

    /**
     * A number takes precedence over a string. If n is "5", the method returns "5" even when s is
     * also set. A null element, or one with neither value, yields "".
     */
    fun getStringValue(element: AttributeValue?): String {
        if (element != null)
            when {
                element.n != null -> return element.n
                element.s != null -> return element.s
            }
        return ""
    }
}
