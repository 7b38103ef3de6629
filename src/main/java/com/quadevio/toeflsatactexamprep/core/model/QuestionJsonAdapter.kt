/*
 * Converts Question to and from a JSON object keyed by property names and nests the image and
 * answer lists through Moshi adapters for those element types. fromJson reads the seven
 * constructor fields and records in a bit mask which ones arrived. It then builds the object
 * through either the plain constructor or the defaults constructor, and assigns the four body
 * properties only if their keys were present. toJson writes all eleven keys of any non-null
 * Question in a fixed order.
 */
package com.quadevio.toeflsatactexamprep.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {

    /**
     * Indices 0 to 6 are the constructor parameters and 7 to 10 are the body properties; the when
     * branches in fromJson depend on this order.
     */
    private val options = JsonReader.Options.of(
        "questionId",
        "testId",
        "question",
        "instructions",
        "explanations",
        "timestamp",
        "questionNumber",
        "correctAnswerId",
        "images",
        "answers",
        "urlAudio"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "questionId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "questionNumber")
    /**
     * Parameterized list types let Moshi pick the element adapter for Image and Answer once, when
     * this adapter is built.
     */
    private val listOfImageAdapter = moshi.adapter<List<Image>>(
        Types.newParameterizedType(List::class.java, Image::class.java),
        emptySet(), "images"
    )
    private val mutableListOfAnswerAdapter = moshi.adapter<MutableList<Answer>>(
        Types.newParameterizedType(MutableList::class.java, Answer::class.java),
        emptySet(), "answers"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Question)"

    /**
     * Holds the defaults constructor after its first lookup, so later partial objects skip
     * reflection; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Question>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Question {
        reader.beginObject()
        var questionId: String? = null
        var testId: String? = null
        var question: String? = null
        var instructions: String? = null
        var explanations: String? = null
        // Primitive fields start at zero rather than null because the mask, not a null check,
        // decides whether they were supplied.
        var timestamp: Long = 0L
        var questionNumber: Int = 0
        var correctAnswerId: String? = null
        var images: List<Image>? = null
        var answers: MutableList<Answer>? = null
        var urlAudio: String? = null
        // Each bit still set marks a constructor parameter that was absent and takes its default
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws even for fields that have defaults; only an
                    // absent key falls back to the default.
                    questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId", "questionId", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    testId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testId", "testId", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    instructions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instructions", "instructions", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    explanations = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("explanations", "explanations", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    questionNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionNumber", "questionNumber", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // Body properties leave the mask alone because the constructor has no
                    // parameter for them.
                    correctAnswerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correctAnswerId", "correctAnswerId", reader)
                }
                8 -> {
                    images = listOfImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                }
                9 -> {
                    answers = mutableListOfAnswerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers", "answers", reader)
                }
                10 -> {
                    urlAudio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlAudio", "urlAudio", reader)
                }
                -1 -> {
                    // Unrecognized keys and their values are consumed and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, so every constructor key was present. If
        // only questionNumber is missing, bit 6 stays set, mask0 is -64, and the defaults
        // constructor fills in 0.
        val result = if (mask0 == -128) {
            Question(
                questionId = questionId!!,
                testId = testId!!,
                question = question!!,
                instructions = instructions!!,
                explanations = explanations!!,
                timestamp = timestamp,
                questionNumber = questionNumber
            )
        } else {
            // The lookup signature is the seven parameter types plus the int mask and the marker
            // type that Kotlin's defaults constructor takes; the nulls passed for missing strings
            // are replaced because their mask bits are set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: Question::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.Long::class.java, kotlin.Int::class.java, kotlin.Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            localConstructor.newInstance(questionId, testId, question, instructions, explanations, timestamp, questionNumber, mask0, null)
        }
        // The Elvis keeps the initializer's value, an empty string or empty list, when the key was
        // absent, since null here only means the key was not seen.
        result.correctAnswerId = correctAnswerId ?: result.correctAnswerId
        result.images = images ?: result.images
        result.answers = answers ?: result.answers
        result.urlAudio = urlAudio ?: result.urlAudio
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Question?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questionId")
        stringAdapter.toJson(writer, value_.questionId)

        writer.name("testId")
        stringAdapter.toJson(writer, value_.testId)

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

        writer.name("correctAnswerId")
        // Body properties are written as well, so a round trip through this adapter keeps them
        // even though the constructor does not take them.
        stringAdapter.toJson(writer, value_.correctAnswerId)

        writer.name("images")
        listOfImageAdapter.toJson(writer, value_.images)

        writer.name("answers")
        mutableListOfAnswerAdapter.toJson(writer, value_.answers)

        writer.name("urlAudio")
        stringAdapter.toJson(writer, value_.urlAudio)

        writer.endObject()
    }
}
