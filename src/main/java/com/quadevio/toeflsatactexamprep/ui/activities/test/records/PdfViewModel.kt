/*
 * Builds the HTML body for a PDF report of test records, grouped by test type and then by subject
 * level. generatePdfHtml drives everything: it stores the two passed view models, walks the
 * English test types, asks the records view model for each type's tests and the test menu view
 * model to group them, and appends fragments from the private builders. The builders emit
 * Bootstrap-style utility classes (pl-, mr-, font-weight-bold) and read colours and the logo image
 * from AppSettings. The finished body is put into an HTML container read from a raw resource.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records

import androidx.lifecycle.ViewModel
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum
import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtFile
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.SubjectLevel
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.TestMenuViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

class PdfViewModel @Inject constructor(
    private val userService: IUserService,
    private val testService: ITestService,
    private val testTypeService: ITestTypeService,
    private val tmTest: TMTest
) : ViewModel() {

    private lateinit var recordsViewModel: RecordsViewModel
    private lateinit var testMenuViewModel: TestMenuViewModel


    /**
     * Returns the full report HTML, or an empty string when the test type service returns null. A
     * test type whose record list is null is skipped with no heading. An empty list still produces
     * the type's heading row but no level sections.
     */
    fun generatePdfHtml(
        pRecordsViewModel: RecordsViewModel,
        pTestMenuViewModel: TestMenuViewModel,
        textColor: String
    ): String {
        // Must run before any builder below, since setLevelText4Pdf and generateRecordsHtml read
        // recordsViewModel; without it they would throw UninitializedPropertyAccessException.
        recordsViewModel = pRecordsViewModel
        testMenuViewModel = pTestMenuViewModel

        // The language id is fixed to English here.
        val testTypes = testTypeService.getTestTypes(Enum.Language.ENGLISH.id.toString())
        if (testTypes != null) {
            var html = getHtmlLogo()
            for (testType in testTypes) {
                val tests = pRecordsViewModel.loadRecords(testType.testTypeId)
                if (tests != null) {
                    html += generateTestTypeRow(testType)
                    if (tests.isNotEmpty()) {
                        // Each map entry carries one level's records and its SubjectLevel, and
                        // yields a header section followed by that level's record cards, in map
                        // iteration order.
                        val testsMap = pTestMenuViewModel.createTestsMap(tests as MutableList<TestDTO>)
                        testsMap.forEach {
                            html += setLevelText4Pdf(
                                it.value.records,
                                it.value.subjectLevel,
                                textColor
                            )
                            html += generateRecordsHtml(it.value.records)
                        }
                    }
                }
            }

            // The "<br>" removal runs on the container text before "{body}" is replaced, so line
            // breaks inside the generated body are kept; every "{body}" occurrence receives the
            // body.
            val htmlContainer = ExtFile.readAsString(R.raw.records_html_container)
                .replace("<br>", "")
                .replace("{body}", html)
            return htmlContainer
        } else {
            return ""
        }
    }

    /**
     * Test type heading: bold, left aligned, with pb-4 and pt-5 padding, in the app text colour.
     */
    private fun generateTestTypeRow(testType: TestTypeDTO): String {
        return generateRecordHtmlCol(
            "<h2 class=\"pl-3\">📚 ${testType.testTypeName}</h2>",
            AppSettings.props.appearance.colors.appTextColor,
            4, true, false, 5
        )
    }

    /**
     * Builds a header such as "Subject - Level 3" with the localized level word, plus completed
     * and overall percentages. The calculateScore result is read as [0] for completed and [1] for
     * overall. Each is rounded with roundToInt, so 66.5 becomes "67%" and 66.4 becomes "66%".
     */
    private fun setLevelText4Pdf(
        testByLevel: List<TestDTO>,
        subjectLevel: SubjectLevel<String, Int>,
        textColor: String
    ): String {
        val levelText: String = TMLocale.getStringResourceByResId(R.string.activitytestmenu_level)
        val formattedSubjectLevel = "${subjectLevel.subject} - ${levelText} ${subjectLevel.level}"
        val completedOverallScore =
            recordsViewModel.calculateScore(testByLevel, subjectLevel)
        val completedSub = TMLocale.getStringResourceByResId(R.string.activity_records_completed)
        val overallSub = TMLocale.getStringResourceByResId(R.string.activity_records_overall)
        val completed = "${completedOverallScore[0].roundToInt()}%"
        val overall = "${completedOverallScore[1].roundToInt()}%"

        return setLevelHeaderText(
            formattedSubjectLevel,
            Pair(completedSub, completed),
            Pair(overallSub, overall),
            textColor
        )
    }


    /**
     * Wraps all cards of one level in a single section row; an empty list gives just the empty
     * row.
     */
    private fun generateRecordsHtml(tests: List<TestDTO>): String {
        var html = "<section><div class=\"row pl-5\">"
        for (test in tests) {
            val recordDate = getRecordDate(test)

            // Date and time use the default locale's default styles and go into separate columns.
            val date = DateFormat.getDateInstance().format(recordDate)
            val time = DateFormat.getTimeInstance().format(recordDate)
            // Field 2 of the "@@"-split tag is passed to calculateScore to get the percentage
            // shown in the score ring.
            val explodedTag = test.recordTag.split("@@")
            val pPercentage = explodedTag[2]
            val percentage = recordsViewModel.calculateScore(pPercentage)
            val correctAnswersStr = test.correctAnswers
            val wrongAnswersStr = test.incorrectAnswers
            val notAnsweredStr = test.notAnsweredQuestions
            // Localized label, then the correct-answers value, a slash, and the wrong, correct and
            // unanswered fields combined with +.
            val results =
                TMLocale.getStringResourceByResId(R.string.activityrecords_textview_results) + " ${correctAnswersStr} / " +
                        "${wrongAnswersStr + correctAnswersStr + notAnsweredStr}"

            // Card order is test number, score ring, date, time and results line; only the results
            // column is bold.
            html += generateHtmlRecordContainer(
                generateRecordHtmlCol(
                    "<h5>TEST ${test.testLevelNumber}</h5>", "info", 2, false, true, 0
                ) +
                        generateHtmlCircularScore(percentage, "dark", 3) +
                        generateRecordHtmlCol(date.toString(), "secondary", 0, false, true, 0) +
                        generateRecordHtmlCol(time.toString(), "secondary", 2, false, true, 0) +
                        generateRecordHtmlCol(results, "secondary", 0, true, true, 0)
            )
        }
        html += "</div>"
        html += "</section>"
        return html
    }

    /**
     * Logo section whose image source is the app_email_header_30 setting, inserted without
     * escaping.
     */
    private fun getHtmlLogo(): String {
        var html =
            "   <section>" +
                    "       <div class=\"container-fluid p-5 pl-4\">" +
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
     * Header column with start padding. For example, ("A", 2, "dark", true) gives <div
     * class="col-auto pl-2 text-dark font-weight-bold">A</div>.
     */
    private fun generateHtmlCol(
        text: String, padStart: Int, textColor: String, textBold: Boolean = false
    ): String {
        var html = "<div class=\"col-auto pl-${padStart} text-${textColor} ${if (textBold) "font-weight-bold" else ""}\">"
        html += text
        return html + "</div>"
    }

    /**
     * Example: ("TEST 1", "info", 2, false, true, 0) gives class "col-auto pb-2 pt-0 text-center
     * text-info " with a trailing space where the bold class would go. textColor becomes a suffix
     * of text-, so it is a class name such as info or secondary, not a hex value.
     */
    private fun generateRecordHtmlCol(
        text: String,
        textColor: String,
        padBottom: Int,
        textBold: Boolean = false,
        textCenter: Boolean = true,
        padTop: Int = 0
    ): String {
        var html = "<div class=\"col-auto pb-${padBottom} pt-${padTop} ${if (textCenter) "text-center" else ""} text-${textColor} ${if (textBold) "font-weight-bold" else ""}\">"
        html += text
        return html + "</div>"
    }

    /**
     * Scores above 50 get success borders and all others get danger, so 50 is danger and 51 is
     * success. The score goes both into data-value and into the visible percentage.
     */
    private fun generateHtmlCircularScore(
        score: Int, textColor: String, padBottom: Int
    ): String {
        val color = if (score > 50) "success" else "danger"

        var html = "<div class=\"progress mx-auto mb-${padBottom}\" data-value='${score}'>"
        html += "     <span class=\"progress-left\">"
        html += "         <span class=\"progress-bar border-${color}\"></span>"
        html += "     </span>"
        html += "     <span class=\"progress-right\">"
        html += "         <span class=\"progress-bar border-${color}\"></span>"
        html += "     </span>"
        html += "     <div class=\"progress-value w-100 h-100 rounded-circle d-flex align-items-center justify-content-center\">"
        html += "         <div class=\"h2 font-weight-bold text-${textColor}\">${score}%</div>"
        html += "     </div>"
        return html + "</div>"
    }

    /**
     * Card wrapper that uses the test button colour as its inline background; content is inserted
     * as it is.
     */
    private fun generateHtmlRecordContainer(content: String): String {
        var html =
            "<div class=\"col-auto border shadow rounded mr-4 pt-2 pb-2 mt-2\"" +
                    " style=\"background-color:${AppSettings.props.appearance.colors.testButtonColor};\">"
        html += content
        return html + "</div>"
    }

    /**
     * Six columns in one row: the level text, a gold star, then the completed and overall labels
     * in bold AppSettings.appColor, each followed by its value in textColor.
     */
    private fun setLevelHeaderText(
        formattedSubjectLevel: String,
        completed: Pair<String, String>,
        overall: Pair<String, String>,
        textColor: String
    ): String {
        var html = "   <section>"
        html += "       <div class=\"container-fluid p-3 pl-2\">"
        html += "           <div class=\"row\">"
        html += generateHtmlCol(
            formattedSubjectLevel,
            5,
            textColor,
            false
        )
        html += generateHtmlCol(
            "<span style=\"color:#ffd700;\">★</span>",
            2,
            textColor,
            false
        )
        html += generateHtmlCol(
            "${completed.first}:",
            2,
            AppSettings.appColor,
            true
        )
        html += generateHtmlCol(
            completed.second,
            2,
            textColor,
            false
        )
        html += generateHtmlCol(
            "${overall.first}:",
            2,
            AppSettings.appColor,
            true
        )
        html += generateHtmlCol(
            overall.second,
            2,
            textColor,
            false
        )
        html += "           </div>"
        html += "       </div>"
        html += "   </section>"
        return html
    }

    /**
     * Field 4 of the "@@"-split tag is parsed with toLong. Fewer than five fields throws
     * IndexOutOfBoundsException, and non-digit text throws NumberFormatException. This runs before
     * field 2 is read in generateRecordsHtml.
     */
    private fun getRecordDate(test: TestDTO): Date {
        val explodedTag = test.recordTag.split("@@")
        val timestamp = explodedTag[4]
        val timestampLong: Long = timestamp.toLong()
        val recordDateTS = TMDate.timestampToDate(timestampLong)
        return recordDateTS
    }

    /**
     * Appends the current local time as yyyy_MM_dd_HH_mm_ss with English digits, then the
     * extension unchanged, so the caller supplies any dot. Two calls within the same second return
     * the same name.
     */
    fun getFilename(filenamePrefix: String, extension: String): String {
        return filenamePrefix + SimpleDateFormat(
            "yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH
        ).format(Date()) + extension
    }
}
