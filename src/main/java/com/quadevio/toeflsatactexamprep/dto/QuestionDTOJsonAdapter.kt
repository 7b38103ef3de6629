/*
 * Reads and writes QuestionDTO as a JSON object of eleven keys that nests arrays of images and
 * answers. Scalar fields go through shared String, Long and Int adapters. The two lists go through
 * List adapters that Moshi builds for ImageDTO and AnswerDTO elements, so nested objects are
 * handled by whatever adapters that Moshi instance resolves for those types. fromJson gathers the
 * keys it recognises into nullable locals, skips unknown ones, and then fills a fresh QuestionDTO,
 * keeping its defaults for any absent key. toJson writes every key in one fixed order.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionDTO>() {

    /**
     * Positions here are the numbers matched in fromJson's when, from 0 for questionId to 10 for
     * answers. Reordering this list without renumbering the branches would send values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "questionId",
        "testId",
        "correctAnswerId",
        "question",
        "instructions",
        "explanations",
        "timestamp",
        "questionNumber",
        "urlAudio",
        "images",
        "answers"
    )

    /**
     * This single String adapter serves all six string fields, not only questionId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "questionId"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "timestamp"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "questionNumber"
    )

    /**
     * Built from the parameterized type List<ImageDTO>, so the lookup yields a collection adapter
     * that converts each element with the ImageDTO adapter known to this Moshi instance.
     */
    private val imagesAdapter: JsonAdapter<MutableList<ImageDTO>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, ImageDTO::class.java
        ), emptySet(), "images"
    )

    private val answersAdapter: JsonAdapter<MutableList<AnswerDTO>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, AnswerDTO::class.java
        ), emptySet(), "answers"
    )

    override fun toString(): String = "GeneratedJsonAdapter(QuestionDTO)"

    override fun fromJson(reader: JsonReader): QuestionDTO {
        var questionId: String? = null
        var testId: String? = null
        var correctAnswerId: String? = null
        var question: String? = null
        var instructions: String? = null
        var explanations: String? = null
        var timestamp: Long? = null
        var questionNumber: Int? = null
        var urlAudio: String? = null
        var images: MutableList<ImageDTO>? = null
        var answers: MutableList<AnswerDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys come back as -1 and are still pending in the reader, hence skipName
            // before skipValue. A key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "questionId",
                    "questionId",
                    reader
                )

                1 -> testId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "testId",
                    "testId",
                    reader
                )

                2 -> correctAnswerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "correctAnswerId",
                    "correctAnswerId",
                    reader
                )

                3 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "question",
                    "question",
                    reader
                )

                4 -> instructions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "instructions",
                    "instructions",
                    reader
                )

                5 -> explanations = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "explanations",
                    "explanations",
                    reader
                )

                6 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timestamp",
                    "timestamp",
                    reader
                )

                // Read through the Int adapter, so a JSON number that is not a whole number within
                // Int range fails instead of being truncated.
                7 -> questionNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "questionNumber",
                    "questionNumber",
                    reader
                )

                8 -> urlAudio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "urlAudio",
                    "urlAudio",
                    reader
                )

                // An explicit null array throws, but an empty array gives an empty list. When the
                // key is absent, the field keeps the new instance's own empty list.
                9 -> images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "images",
                    "images",
                    reader
                )

                10 -> answers = answersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "answers",
                    "answers",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"questionId":"q1","extra":5,"timestamp":10} sets questionId to q1 and
        // timestamp to 10 and skips extra. Given QuestionDTO's defaults, the other strings stay
        // empty, questionNumber stays 0 and both lists stay empty.
        val result = QuestionDTO()
        return result.apply {
            this.questionId = questionId ?: result.questionId
            this.testId = testId ?: result.testId
            this.correctAnswerId = correctAnswerId ?: result.correctAnswerId
            this.question = question ?: result.question
            this.instructions = instructions ?: result.instructions
            this.explanations = explanations ?: result.explanations
            this.timestamp = timestamp ?: result.timestamp
            this.questionNumber = questionNumber ?: result.questionNumber
            this.urlAudio = urlAudio ?: result.urlAudio
            this.images = images ?: result.images
            this.answers = answers ?: result.answers
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuestionDTO?) {
        // Null is refused with an exception instead of being written as JSON null; wrapping the
        // adapter with nullSafe() is the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("questionId")
        stringAdapter.toJson(writer, value_.questionId)
        writer.name("testId")
        stringAdapter.toJson(writer, value_.testId)
        writer.name("correctAnswerId")
        stringAdapter.toJson(writer, value_.correctAnswerId)
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.name("instructions")
        stringAdapter.toJson(writer, value_.instructions)
        writer.name("explanations")
        stringAdapter.toJson(writer, value_.explanations)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("questionNumber")
        intAdapter.toJson(writer, value_.questionNumber)
        writer.name("urlAudio")
        stringAdapter.toJson(writer, value_.urlAudio)
        writer.name("images")
        // Both lists are written as JSON arrays, each element through its own type's adapter, so
        // an empty list becomes [].
        imagesAdapter.toJson(writer, value_.images)
        writer.name("answers")
        answersAdapter.toJson(writer, value_.answers)
        writer.endObject()
    }
}
