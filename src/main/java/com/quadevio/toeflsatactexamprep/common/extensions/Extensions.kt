/*
 * Kotlin extension helpers for reading cursor columns with fallback values, parsing JSON without
 * throwing, checking emails, swapping text for placeholder tokens and back, zero-padding,
 * replacing the last match and rounding. Each extension also has a plain two-argument twin with a
 * @JvmName. An extension with a String receiver compiles to the same JVM signature as its twin,
 * and the @JvmName keeps the two apart.
 */
package com.quadevio.toeflsatactexamprep.common.extensions

import android.database.Cursor
import android.text.TextUtils
import android.util.Patterns

import java.util.Collections
import java.util.Random

import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.reflect.KMutableProperty0

import org.json.JSONObject

object Extensions {

    /**
     * The index comes from size, not the list length. A size of zero or less throws, and a size
     * above the list length can throw. The list is shuffled in place, so it must be mutable at
     * runtime and the caller sees the new order.
     */
    fun <T> List<T>.getRandom(size: Int): T {
        val generator = Random()
        val index = generator.nextInt(size)

        Collections.shuffle(this)

        return this[index]
    }

    // Always returns a new mutable copy, or an empty one for null
    inline fun <reified T> List<T>?.nullToEmptyMutableList() : MutableList<T> =  mutableListOf(*(this ?: emptyList()).toTypedArray())

    @JvmName("getCursorStrOf")
    fun getCursorStr(column: String, cursor: Cursor) = column.getCursorStr(cursor)
    /**
     * The column is read as text. A null value becomes "".
     */
    fun String.getCursorStr(cursor: Cursor) = cursor.getString(cursor.getColumnIndex(this)).null2Str()
    @JvmName("getCursorIntOf")
    fun getCursorInt(column: String, cursor: Cursor) = column.getCursorInt(cursor)
    /**
     * A null value becomes -1. Non-numeric text throws NumberFormatException from toInt.
     */
    fun String.getCursorInt(cursor: Cursor) = cursor.getString(cursor.getColumnIndex(this)).null2Int()
    @JvmName("getCursorLongOf")
    fun getCursorLong(column: String, cursor: Cursor) = column.getCursorLong(cursor)
    fun String.getCursorLong(cursor: Cursor) = cursor.getString(cursor.getColumnIndex(this)).null2Long()

    private fun String?.null2Str() : String = if(this == null) "" else this
    private fun String?.null2Int() : Int = this?.toInt() ?: -1
    private fun String?.null2Long() : Long = this?.toLong() ?: -1

    /**
     * "42".lPad(5) is first formatted to "   42", then becomes "00042". Spaces inside the original
     * text also turn into zeros. Text already longer than repetitions is left unpadded.
     */
    fun String.lPad(repetitions: Int): String {
        return String.format("%" + repetitions + "s", this).replace(' ', '0')
    }

    @JvmName("toJsonOf")
    fun toJson(json: String): JSONObject? = json.toJson()
    /**
     * Any parse failure prints the stack trace and returns null instead of throwing.
     */
    fun String.toJson(): JSONObject? {
        return try {
            JSONObject(this)
        }catch (t: Throwable){
            t.printStackTrace()
            null
        }
    }

    fun String.isValidEmail(): Boolean {
        return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    /**
     * Writes the tokenised text back into the property and returns the value it had before. For
     * example, a"b is stored as a#quotes#b.
     */
    fun KMutableProperty0<String>.encode(): String{
        val output = this.get()

        this.set(output.replace(oldValue = "\n", newValue = "#newline#")
            .replace(oldValue = "\"", newValue = "#quotes#")
            .replace(oldValue = "\\", newValue = "#backslash#"))

        return output
    }

    /**
     * Reverses the three tokens that encode writes.
     */
    fun String.decode1(): String {
        return this.replace(oldValue = "#newline#", newValue = "\n")
            .replace(oldValue = "#quotes#", newValue = "\"")
            .replace(oldValue = "#backslash#", newValue = "\\")
    }

    /**
     * Turns newlines into <br/> for HTML display and leaves #quotes# tokens in place.
     */
    fun String.decode(): String {
        return this.replace(oldValue = "#newline#", newValue = "<br/>")
            .replace(oldValue = "#backslash#", newValue = "\\")
    }

    /**
     * Replaces every #newpassword# in the property's value and returns the value from before the
     * change.
     */
    fun KMutableProperty0<String>.setGenericPassword(password: String): String{
        val output = this.get()

        this.set(output.replace("#newpassword#", password))

        return output
    }

    @JvmName("replaceLastOf")
    fun replaceLast(text: String, substring: String, replacement: String) = text.replaceLast(substring, replacement)
    /**
     * "a.b.c".replaceLast(".", "-") gives "a.b-c". When there is no match, the receiver comes back
     * unchanged.
     */
    fun String.replaceLast(substring: String, replacement: String) : String{
        val index = lastIndexOf(substring)

        return if(index != -1) {
            val prefix = this.substring(0, index)
            val suffix = this.substring(index + substring.length)

            "$prefix$replacement$suffix"
        }else
            this
    }

    /**
     * 3.14159.roundTo(2): factor 100, 314.159 rounds to 314, and 314 / 100 gives 3.14. roundToInt
     * caps results at the Int range and throws on NaN.
     */
    fun Double.roundTo(numFractionDigits: Int): Double {
        val factor = 10.0.pow(numFractionDigits.toDouble())
        return (this * factor).roundToInt() / factor
    }
}
