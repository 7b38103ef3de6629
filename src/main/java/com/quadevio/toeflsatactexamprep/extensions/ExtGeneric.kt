/*
 * Gathers Kotlin extension helpers for object mapping, wait-overlay removal, padding, random
 * numbers, percent-to-hex, HTML links, rounding, suffix trimming and byte counting. Its init
 * fetches a ModelMapper from the Hilt entry point once and shares it, along with one TMDialog,
 * across every caller. The @JvmName wrappers forward plain function calls to the matching
 * extensions.
 */
package com.quadevio.toeflsatactexamprep.extensions

import android.text.Spanned
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.text.HtmlCompat
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.ui.app.Dependencies
import com.quadevio.toeflsatactexamprep.ui.component.view.TMDialog
import dagger.hilt.android.EntryPointAccessors
import java.util.Random
import kotlin.math.pow
import org.apache.commons.lang3.StringUtils
import org.modelmapper.ModelMapper
import org.modelmapper.convention.MatchingStrategies

object ExtGeneric {

    /**
     * setDependencies must run first, because modelMapper is lateinit and reading it before it is
     * assigned throws.
     */
    init {
        setDependencies()
        modelMapper.configuration.matchingStrategy = MatchingStrategies.STRICT
    }

    private lateinit var modelMapper: ModelMapper

    private var tmDialog: TMDialog = TMDialog()

    /**
     * AppSettings.context has to be set before this object is first accessed, since this runs from
     * init.
     */
    private fun setDependencies() {
        val hiltEntryPoint =
            EntryPointAccessors.fromApplication(
                AppSettings.context,
                Dependencies.IEntryPoint::class.java
            )
        modelMapper = hiltEntryPoint.modelMapper()
    }

    /**
     * Under the STRICT strategy set in init, a property is copied only when its name matches the
     * destination exactly.
     */
    fun <D, T> D.map(outClass: Class<T>): T {
        return modelMapper.map(this, outClass)
    }

    @JvmName("clearWaitDialogOf")
    fun clearWaitDialog(progressBar: ProgressBar) = progressBar.clearWaitDialog()
    /**
     * How to use?
     * progressBar.clearWaitDialog()
     *
     * @receiver ProgressBar
     * @return Unit
     */
    fun ProgressBar.clearWaitDialog() {
        // Hides the bar, then looks up its background view in the bar's parent; the !! throws if
        // TMDialog returns none.
        visibility = View.GONE
        val progressBarBkg = tmDialog.getProgressBarBkg(
            this,
            this.parent as View
        )!!
        // The background is detached only when its parent is a RelativeLayout; otherwise it stays
        // in the layout.
        if (progressBarBkg.parent is RelativeLayout) {
            if (progressBarBkg.parent != null) {
                val parent = progressBarBkg.parent as RelativeLayout
                parent.removeView(progressBarBkg)
            }
        }
    }

    /**
     * How to use?
     * 8.padLeft(2)
     *
     * @receiver Int
     * @param size Int "00"
     * @return String
     */
    fun Int.padLeft(size: Int): String = StringUtils.leftPad(this.toString(), size, "0")

    /**
     * The result lies in [first, second), so Pair(1,10) yields 1 to 9; second must exceed first or
     * Random.nextInt throws.
     */
    @JvmName("generateRandomOf")
    fun generateRandom(range: Pair<Int, Int>) = range.generateRandom()
    /**
     * How to use?
     * Pair(1,10).generateRandom()
     *
     * @receiver Pair<Int, Int>
     * @return Int
     */
    fun Pair<Int, Int>.generateRandom() = Random().nextInt(this.second - this.first) + this.first

    /**
     * Treats the receiver as a percentage scaled to 0..255 and prints it in hex without padding:
     * 50 gives 127, "7f", and 5 gives 12, "c".
     */
    fun Int.toHex(): String {
        val percept = (this.toDouble() / 100 * 255).toInt()
        return percept.toString(16)
    }

    @JvmName("toHtmlLinkOf")
    fun toHtmlLink(url: String, linkText: String) = url.toHtmlLink(linkText)
    /**
     * How to use?
     * val link = "p".toHtmlLink("clickable link!")
     *
     * @receiver String
     * @return Spanned
     */
    fun String.toHtmlLink(linkText: String): Spanned {
        val styledText = "<a href=\"${this}\">$linkText</a>"
        return HtmlCompat.fromHtml(styledText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Both ends are inclusive, unlike nextInt(bound): 1..6 gives 1 + nextInt(6), so 1 to 6.
     */
    fun Random.nextInt(range: IntRange): Int {
        return range.first + nextInt(range.last - range.first + 1)
    }

    /**
     * Round a number to N decimal places
     *
     * @param digits: number of decimal places to round the number
     */
    fun Number.roundDecimal(digits: Int): Double {
        require(digits >= 0) { "Number of digits must be non-negative." }

        val multiplier = 10.0.pow(digits)

        // round() breaks ties to the even neighbour: 3.14159 at 2 digits gives 314.159, rounded
        // 314, so 3.14, but 0.125 gives 12.5, rounded 12, so 0.12.
        return (kotlin.math.round(this.toDouble() * multiplier)) / multiplier
    }

    @JvmName("removeTrailingBrOf")
    fun removeTrailingBr(text: String, toTrim: String) = text.removeTrailingBr(toTrim)
    /**
     * toTrim is used as a regex fragment, and every trailing repeat of it is cut from the
     * whitespace-trimmed text: "a<br><br> " with "<br>" gives "a". Without a match, the untrimmed
     * original is returned.
     */
    fun String.removeTrailingBr(toTrim: String): String {
        val pattern = "(?:$toTrim)+$"
        val regex = Regex(pattern)

        val matchResult = regex.find(this.trim())
        return matchResult?.let { this.trim().removeSuffix(it.value) } ?: this
    }

    @JvmName("getTextSizeInBytesOf")
    fun getTextSizeInBytes(text: String) = text.getTextSizeInBytes()
    /**
     * Counts UTF-8 bytes, not characters, and returns the count as text: "é" gives "2".
     */
    fun String.getTextSizeInBytes(): String {
        return this.encodeToByteArray().size.toString()
    }

}
