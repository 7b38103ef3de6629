/*
 * Centralizes JSON handling around one shared Moshi instance. Reified extension helpers encode and
 * decode any type or list, and a few builders write fixed-shape JSON strings by hand for user,
 * test-result and community payloads. A loader reads a bundled asset file as text. The Moshi
 * instance is built when the object loads, before the init block performs the Hilt lookup.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.json

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.pojo.College
import com.quadevio.toeflsatactexamprep.common.pojo.TransferJson
import com.quadevio.toeflsatactexamprep.common.pojo.User
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import dagger.hilt.android.EntryPointAccessors
import java.io.IOException

object TMJson {

    /**
     * Moshi consults adapters in registration order, so the College adapter wins for its type, and
     * the reflective Kotlin factory, added last, only serves types that no other adapter handles.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(College.JSON_ADAPTER)
        .addLast(KotlinJsonAdapterFactory())
        .build()

    init {
        setDependencies()
    }

    /**
     * Resolves the exception handler from the Hilt entry point once, when the object is first
     * accessed.
     */
    private fun setDependencies () {
        exception =
            EntryPointAccessors.fromApplication(
                AppSettings.context,
                Dependencies.IEntryPoint::class.java)
                .exceptionHandler()
    }

    private lateinit var exception: ExceptionHandler

    @JvmName("serializeUserOf")
    fun serializeUser(user: User, action: String) = user.serializeUser(action)
    /**
     * For "UPDATE_PASSWORD" the password on the passed User is replaced by its SHA-1 hash before
     * encoding, so the caller's object keeps the hash; any other action encodes the fields as they
     * are.
     */
    fun User.serializeUser(action: String): String {
        if (action == "UPDATE_PASSWORD")
            password = Cryptography.getSHA1(password)
        return moshi.adapter(User::class.java).toJson(this)
    }

    fun serializeUserEmail(email: String): String {
        return """{"email" : "$email"}"""
    }

    /**
     * Inline and reified so T is the static type at the call site; a value held as a supertype is
     * encoded with the supertype's adapter.
     */
    inline fun <reified T> T.serialize (): String {
        return moshi.adapter(T::class.java).toJson(this)
    }

    @Throws(IOException::class)
    inline fun <reified T> String.deserialize (): T {
        return moshi.adapter(T::class.java).fromJson(this) as T
    }

    @Throws(IOException::class)
    inline fun <reified T> String.deserializeToList (): List<T>? {
        val type = Types.newParameterizedType(MutableList::class.java, T::class.java)
        val adapter: JsonAdapter<List<T>> = moshi.adapter(type)
        return adapter.fromJson(this)
    }

    @Throws(IOException::class)
    inline fun <reified T> Moshi.deserializeToList (jsonString: String): List<T>? {
        val type = Types.newParameterizedType(MutableList::class.java, T::class.java)
        val adapter: JsonAdapter<List<T>> = this.adapter(type)
        return adapter.fromJson(jsonString)
    }

    /**
     * Every value, numbers included, is written as a quoted string; numberOfQuestions comes from
     * the list size, so 20 questions give "numberOfQuestions" : "20", and source lands under
     * "action".
     */
    fun serializeTestResults(testDTO: TestDTO, source: String): String {
        return """{"testResult" : "${testDTO.testResult}", "testState" : "${testDTO.testState}", """ +
                """"timerState" : "${testDTO.timerState}", "testType" : "${testDTO.testTypeId}", """ +
                """"testName" : "${testDTO.testName}", "testId" : "${testDTO.testId}", """ +
                """"permittedErrors" : "${testDTO.permittedErrors}", """ +
                """"numberOfQuestions" : "${testDTO.questions.size}", """ +
                """"timerPreference" : "${testDTO.timerPreference}", """ +
                """"testTime" : "${testDTO.testTime}", """ +
                """"correctAnswers" : "${testDTO.correctAnswers}", """ +
                """"incorrectAnswers" : "${testDTO.incorrectAnswers}", """ +
                """"notAnsweredQuestions" : "${testDTO.notAnsweredQuestions}", """ +
                """"testScore" : "${testDTO.testScore}", """ +
                """"averageQuestionTime" : "${testDTO.averageQuestionTime}", """ +
                """"action" : "$source"}"""
    }


    /**
     * Same layout as the test-result payload minus testResult and numberOfQuestions, with action
     * taken from the bundle itself.
     */
    fun serializeResultsBundle(transferJson: TransferJson): String {
        return """{"testState" : "${transferJson.testState}", "timerState" : "${transferJson.timerState}", """ +
                """"testType" : "${transferJson.testType}", """ +
                """"testName" : "${transferJson.testName}", "testId" : "${transferJson.testId}", """ +
                """"permittedErrors" : "${transferJson.permittedErrors}", """ +
                """"timerPreference" : "${transferJson.timerPreference}", """ +
                """"testTime" : "${transferJson.testTime}", """ +
                """"correctAnswers" : "${transferJson.correctAnswers}", """ +
                """"incorrectAnswers" : "${transferJson.incorrectAnswers}", """ +
                """"notAnsweredQuestions" : "${transferJson.notAnsweredQuestions}", """ +
                """"testScore" : "${transferJson.testScore}", """ +
                """"averageQuestionTime" : "${transferJson.averageQuestionTime}", """ +
                """"action" : "${transferJson.action}"}"""
    }

    /**
     * Each value passes through esc, so quotes, backslashes and control characters in user text
     * stay valid inside the hand-written JSON.
     */
    fun serializeCommunityQuestion(question_id: String, index: String, timestamp: String, userId: String,
                                   user: String, subject: String, question: String): String {
        return """{"question_id" : "${esc(question_id)}", "index" : "${esc(index)}", """ +
                """"timestamp" : "${esc(timestamp)}", """ +
                """"userid" : "${esc(userId)}", "user" : "${esc(user)}", "subject" : "${esc(subject)}", """ +
                """"question" : "${esc(question)}"}"""
    }

    /**
     * Moshi encodes the value as a full JSON string literal, quotes included; dropping the first
     * and last characters keeps only the escaped body, so say "hi" becomes say \"hi\", and an
     * empty string stays empty.
     */
    private fun esc(value: String): String {
        val quoted = moshi.adapter(String::class.java).toJson(value)
        return quoted.substring(1, quoted.length - 1)
    }

    fun serializeCommunityAnswer(answer_id: String, question_id: String, index: String, timestamp: String, userId: String,
                                 user: String, answer: String): String {
        return """{"answer_id" : "${esc(answer_id)}", "question_id" : "${esc(question_id)}", "index" : "${esc(index)}", """ +
                """"timestamp" : "${esc(timestamp)}", """ +
                """"userid" : "${esc(userId)}", "user" : "${esc(user)}", "answer" : "${esc(answer)}"}"""
    }

    // Find College feature

    val findCollegeWorldwideJson: String
        get() = """{"US": "US", "WW": "Worldwide"}"""

    /**
     * Sizes the buffer from available() and decodes it as UTF-8; an IOException is printed and
     * turns into a null return.
     */
    fun loadFromAsset(jsonFile: String, context: Context): String? {
        var json: String?
        try {
            val inputStream = context.assets.open(jsonFile)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }
}
