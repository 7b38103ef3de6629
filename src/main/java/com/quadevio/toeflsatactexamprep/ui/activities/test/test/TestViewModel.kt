/*
 * Turns a stored test into formatted HTML and labels for the test screen, and holds a LiveData
 * result pair for observers. createTestFromBundle reads the test id from the serialized
 * TransferJson in the bundle, loads the test from the service and blanks its explanations for
 * plain tests and retakes. setHtmlTexts or setAnsweredQuestions then prepares the same TestDTO in
 * place: they sort answers and reset answeredQuestions to one blank AnswerDTO per question.
 * getHtmlText fills the raw test_template placeholders with the app text colour, the font size
 * from preferences, the rewritten content and the alignment.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.test

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.pojo.TransferJson
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.dto.AnswerDTO
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtFile
import com.quadevio.toeflsatactexamprep.extensions.ExtGeneric
import com.quadevio.toeflsatactexamprep.extensions.ExtTest
import com.quadevio.toeflsatactexamprep.extensions.json.TMJson
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity

import javax.inject.Inject

import kotlin.Pair

class TestViewModel @Inject constructor(
    private val testService: ITestService
) : ViewModel() {
    /**
     * Private writable backing for testResult, so observers can only read the pair.
     */
    private val mutableTestResult = MutableLiveData<Pair<String, String>>()
    val testResult: LiveData<Pair<String, String>> get() = mutableTestResult

    fun getExplanations(test: TestDTO, questionPosition: Int): String =
        test.questions[questionPosition].explanations

    fun getQuestionNumberTextArrows(questionPosition: Int, totalQuestions: Int): String =
        "\u2191   ${getQuestionNumberText(questionPosition, totalQuestions)}   \u2193"

    /**
     * Position is zero-based. Position 0 of 10 gives "<question label> 1 / 10".
     */
    fun getQuestionNumberText(questionPosition: Int, totalQuestions: Int): String =
        "${TMLocale.getStringResourceByResId(R.string.activitytest_labelview_question)} ${questionPosition + 1} / $totalQuestions"

    /**
     * The denominator is the number of playbacks allowed by the difficulty's config, not a value
     * passed in.
     */
    fun getPlaybackNumberText(playbackCount: Int, difficulty: Int): String =
        "${TMLocale.getStringResourceByResId(R.string.activityaudiolesson_labelview_playback)} $playbackCount / ${with(ExtTest) { difficulty.getDifficultyConfig() }.playbacksAllowed}"

    /**
     * Mutates the passed test: it sorts each question's answers by answerNumber and replaces
     * answeredQuestions with one empty AnswerDTO per question, in question order.
     */
    fun setAnsweredQuestions(question: TestDTO) {
        val answeredQuestions = ArrayList<AnswerDTO>()
        question.questions.forEach { qi ->
            qi.answers.sortBy { ai -> ai.answerNumber }
            answeredQuestions.add(AnswerDTO())
        }
        question.answeredQuestions = answeredQuestions
    }

    fun setHtmlTexts(test: TestDTO) {
        val answeredQuestions = ArrayList<AnswerDTO>()
        // Questions without own instructions keep the last formatted instructions
        var fixedInstructionText = ""
        test.questions.forEach { qi ->
            qi.answers.sortBy { ai -> ai.answerNumber }
            if (qi.instructions.isNotEmpty()) {
                // A trailing "<br>" is stripped before wrapping so the template does not end the
                // block with an empty line.
                val instructionText = ExtGeneric.removeTrailingBr(qi.instructions, "<br>")
                fixedInstructionText = getHtmlText(instructionText, "justify", AppSettings.context)
            }
            qi.instructions = fixedInstructionText
            val questionText = ExtGeneric.removeTrailingBr(qi.question, "<br>")
            qi.question = getHtmlText(questionText, "justify", AppSettings.context)

            // An empty explanation is left as an empty string instead of a filled template.
            qi.explanations = if (qi.explanations.isNotEmpty()) {
                getHtmlText(qi.explanations, "justify", AppSettings.context)
            } else {
                ""
            }

            qi.answers.forEach { ai ->
                ai.answer = getHtmlText(ai.answer, "justify", AppSettings.context);
            }

            // The empty answers line up by index with test.questions.
            answeredQuestions.add(AnswerDTO())
        }
        test.answeredQuestions = answeredQuestions
    }

    /**
     * Each call reads the raw template again. Placeholders are replaced in order, so "{content}"
     * is filled after the colour and size.
     */
    fun getHtmlText(text: String, horizontalAlignment: String, context: Context): String =
        ExtFile.readRawTextFile(AppSettings.context, R.raw.test_template)
            .replace("{text-color}", BaseActivity.getAppTextColor(context))
            .replace("{text-size}", getTextSize())
            .replace("{content}", doTextReplacements(text))
            .replace("{text-align}", horizontalAlignment)

    private fun getTextSize(): String {
        val testProperties = AppSettings.props.test
        val preferences =
            PreferenceManager.getDefaultSharedPreferences(AppSettings.context)
        val fontSizeSetting = preferences.getString(
            TMSettings.FONTSIZE.key,
            AppSettings.Companion.PrefDefValues.fontSize as String
        ) ?: return "${testProperties.defFontSize}"
        // The preference is a percentage of the default size. For example, "150" with defFontSize
        // 16 gives 150 / 100 * 16 = 24.0, rendered as "24.0".
        val fontSize = fontSizeSetting.toInt() / 100F * testProperties.defFontSize
        return "$fontSize"
    }

    private fun doTextReplacements(text: String) =
        text.replace("#qifolder#", "file://" + AppSettings.context.getDir("filesdir", Context.MODE_PRIVATE).path)
            .replace("<center>", "<p style='text-align:center;'>")
            .replace("</center>", "</p>")
            .replace("\$\$", "\$")
            .replace(".png'", ".png' style='width:100%'")
            .replace("#semicolon#", ";")

    fun createTestFromBundle(bundle: Bundle, activityName: String):TestDTO? {
        // The bundle must hold a "transferJson" string. A missing key or a null parse result
        // throws through the !! operators.
        var json: TransferJson = TMJson.moshi.adapter(TransferJson::class.java)
            .fromJson(bundle.getString("transferJson")!!)!!
        val id = json.testId

        val test = testService.getTest(id)
        // Explanations are cleared only for "TEST" and "RETAKETEST". Any other activity name
        // returns the test with explanations intact. A null test is returned as is.
        if (test != null && (activityName == "TEST" || activityName == "RETAKETEST")) {
            deleteExplanations(test)
        }

        return test
    }

    private fun deleteExplanations(test:TestDTO) =
        test.questions.forEach {
            it.explanations = ""
        }
}
