/*
 * Offers standalone HTML fragment builders for record reports using Bootstrap 5 utility names
 * (ps-, me-, fw-bold). Nothing here assembles a full document: callers combine getHtmlLogo,
 * setLevelHeaderText, generateHtmlRecordContainer and the column and score builders themselves,
 * then wrap the result. Colours and the logo image come from AppSettings. All text and values are
 * inserted into the markup without escaping, so callers pass ready-made HTML or plain text.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records

import androidx.lifecycle.ViewModel
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest
import java.util.Date
import javax.inject.Inject

class PdfViewModelBootstrap5 @Inject constructor(
    private val userService: IUserService,
    private val testService: ITestService,
    private val testTypeService: ITestTypeService,
    private val tmTest: TMTest
) : ViewModel() {

    /**
     * Logo section with ps-4 start padding whose image source is the app_email_header_30 setting.
     */
    fun getHtmlLogo(): String {
        var html =
            "   <section>" +
                    "       <div class=\"container-fluid p-5 ps-4\">" +
                    "           <div class=\"row\">" +
                    "               <div class=\"col\">"
        html += "               <img src=\"${AppSettings.props.email.app_email_header_30}\">"
        html += "               </div>"
        html += "           </div>"
        html += "       </div>"
        html += "   </section>"
        return html
    }

    /**
     * Used only by setLevelHeaderText. For example, ("A", 5, "dark", true) gives class "col-auto
     * ps-5 text-dark fw-bold"; a non-bold call leaves a trailing space instead.
     */
    private fun generateHtmlCol(
        text: String, padStart: Int, textColor: String, textBold: Boolean = false
    ): String {
        var html =
            "<div class=\"col-auto ps-${padStart} text-${textColor} ${if (textBold) "fw-bold" else ""}\">"
        html += text
        return html + "</div>"
    }

    /**
     * Always centred and with no top padding. padBottom becomes the pb-N class and textColor the
     * text-N class, so both are class suffixes rather than raw values.
     */
    fun generateRecordHtmlCol(
        text: String, textColor: String, padBottom: Int, textBold: Boolean = false
    ): String {
        var html =
            "<div class=\"col-auto pb-${padBottom} text-center text-${textColor} ${if (textBold) "fw-bold" else ""}\">"
        html += text
        return html + "</div>"
    }

    /**
     * Wraps a progress ring in a centred column with the given colour, padding and weight. The
     * ring uses the fixed "progress blue" classes and shows the bare number with no percent sign.
     */
    fun generateHtmlCircularScore1(
        score: Int, textColor: String, padBottom: Int, textBold: Boolean = false
    ): String {
        var html =
            "<div class=\"col-auto pb-${padBottom} text-center text-${textColor} ${if (textBold) "fw-bold" else ""}\">"
        html += "     <div class=\"progress blue\">"
        html += "         <span class=\"progress-left\">"
        html += "             <span class=\"progress-bar\"></span>"
        html += "         </span>"
        html += "         <span class=\"progress-right\">"
        html += "             <span class=\"progress-bar\"></span>"
        html += "         </span>"
        html += "         <div class=\"progress-value\">${score}</div>"
        html += "     </div>"
        return html + "</div>"
    }

    /**
     * Ring with primary-coloured borders whatever the score, showing the number with a superscript
     * percent sign; data-value carries the same number.
     */
    fun generateHtmlCircularScore(
        score: Int, textColor: String, padBottom: Int, textBold: Boolean = false
    ): String {
        var html = "<div class=\"progress mx-auto\" data-value='${score}'>"
        html += "<span class=\"progress-left\">"
        html += "<span class=\"progress-bar border-primary\"></span>"
        html += "</span>"
        html += "<span class=\"progress-right\">"
        html += "<span class=\"progress-bar border-primary\"></span>"
        html += "</span>"
        html += "<div class=\"progress-value w-100 h-100 rounded-circle d-flex align-items-center justify-content-center\">"
        html += "<div class=\"h2 fw-bold\">${score}<sup class=\"small\">%</sup></div>"
        html += "</div>"
        return html + "</div>"
    }

    /**
     * Card with the test button colour as its inline background and an me-4 end margin separating
     * neighbouring cards.
     */
    fun generateHtmlRecordContainer(content: String): String {
        var html =
            "<div class=\"col-auto border shadow rounded me-4\" style=\"background-color:${
                AppSettings.props.appearance.colors.testButtonColor
            };\">"
        html += content
        return html + "</div>"
    }

    /**
     * Six columns in one row: the level text, a gold star, then the completed and overall labels
     * in bold AppSettings.appColor, each followed by its value in textColor.
     */
    fun setLevelHeaderText(
        formattedSubjectLevel: String,
        completed: Pair<String, String>,
        overall: Pair<String, String>,
        textColor: String
    ): String {
        var html = "   <section>"
        html += "       <div class=\"container-fluid p-3 ps-2\">"
        html += "           <div class=\"row\">"
        html += generateHtmlCol(
            formattedSubjectLevel, 5, textColor, false
        )
        html += generateHtmlCol(
            "<span style=\"color:#ffd700;\">★</span>", 2, textColor, false
        )
        html += generateHtmlCol(
            "${completed.first}:", 2, AppSettings.appColor, true
        )
        html += generateHtmlCol(
            completed.second, 2, textColor, false
        )
        html += generateHtmlCol(
            "${overall.first}:", 2, AppSettings.appColor, true
        )
        html += generateHtmlCol(
            overall.second, 2, textColor, false
        )
        html += "           </div>"
        html += "       </div>"
        html += "   </section>"
        return html
    }

    /**
     * Reads field 4 of the "@@"-split recordTag as a Long timestamp for TMDate. Fewer than five
     * fields throws IndexOutOfBoundsException, and non-numeric text throws NumberFormatException.
     */
    fun getRecordDate(test: TestDTO): Date {
        val explodedTag = test.recordTag.split("@@")
        val timestamp = explodedTag[4]
        val timestampLong: Long = timestamp.toLong()
        val recordDateTS = TMDate.timestampToDate(timestampLong)
        return recordDateTS
    }


}
