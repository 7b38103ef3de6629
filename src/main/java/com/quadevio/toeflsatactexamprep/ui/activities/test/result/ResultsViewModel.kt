/*
 * Turns a finished test's TransferJson into what a results screen displays: verdict text, score,
 * score colours, "x / y" counters and the average question time. It also moves TransferJson into
 * and out of a Bundle under the key "transferJson". getResult publishes "FAIL" or "SUCCESS"
 * through resultsResult, and observers read that as liveResultsResult. Score thresholds and
 * colours all come from AppSettings.props.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.result

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.pojo.TransferJson

import javax.inject.Inject

class ResultsViewModel @Inject constructor(
    private val tmJson: TMJson
): ViewModel() {

    val resultsResult = MutableLiveData<String>()
    val liveResultsResult: LiveData<String>
        get() = resultsResult

    /**
     * Reads with the moshi adapter from extensions.json.TMJson. getBundle writes with the injected
     * tmJson, so both must agree on the format. Either !! throws if the key is absent or the
     * adapter returns null.
     */
    fun getTransferJson(b: Bundle): TransferJson {
        val jsonString = b.getString("transferJson")
        val adapter = com.quadevio.toeflsatactexamprep.extensions.json.TMJson.moshi.adapter(TransferJson::class.java)
        return adapter.fromJson(jsonString!!)!!
    }

    /**
     * Ranges are half-open. With scorePoor 50 and scoreAverage 80, a score of 49 is poor ("FAIL"),
     * 50 to 79 average, and 80 or more excellent; the last two both report "SUCCESS".
     */
    fun getResult(transferJson: TransferJson): String {
        return when {
            transferJson.testScore < AppSettings.props.test.score.scorePoor -> {
                // Setting value directly requires the main thread; calling getResult from a
                // background thread throws.
                resultsResult.value = "FAIL"
                TMLocale.getStringResourceByResId(R.string.textview_testresults_testpoor)
            }
            transferJson.testScore < AppSettings.props.test.score.scoreAverage -> {
                resultsResult.value = "SUCCESS"
                TMLocale.getStringResourceByResId(R.string.textview_testresults_testaverage)
            }
            else -> {
                resultsResult.value = "SUCCESS"
                TMLocale.getStringResourceByResId(R.string.textview_testresults_testexcellent)
            }
        }
    }

    /**
     * Both 0 and -1 count as untimed; any other timerPreference, including other negatives, counts
     * as timed.
     */
    fun isTimedTest(transferJson: TransferJson):Boolean =
        transferJson.timerPreference != 0 && transferJson.timerPreference != -1

    fun getBundle(transferJson: TransferJson): Bundle {
        val jsonString = tmJson.serializeResultsBundle(transferJson)
        val b = Bundle()
        b.putString("transferJson", jsonString)
        return b
    }

    fun generateCorrectAnswersString(
        correctAnswers: Int,
        numberOfQuestions: Int
    ) = "$correctAnswers / $numberOfQuestions"

    fun generateIncorrectAnswersString(
        incorrectAnswers: Int,
        numberOfQuestions: Int
    ) = "$incorrectAnswers / $numberOfQuestions"

    fun generateMissingQuestionsString(
        notAnsweredQuestions: Int,
        numberOfQuestions: Int
    ) = "$notAnsweredQuestions / $numberOfQuestions"

    fun generateAverageQuestionTimeString(transferJson: TransferJson): String {
        return TMDate.formatTime(transferJson.averageQuestionTime, 0)
    }

    fun generateTestScoreString(transferJson: TransferJson): Int {
        return transferJson.testScore
    }

    /**
     * Green is the default, and red applies at or below scorePoor. With scorePoor 50, a score of
     * 50 is red.
     */
    fun getScoreColors(transferJson: TransferJson): Pair<String, String> {
        var frontColor = AppSettings.props.appearance.colors.scorePrimaryColorGreen
        var backgroundColor = AppSettings.props.appearance.colors.scoreSecondaryColorGreen
        if (transferJson.testScore <= AppSettings.props.test.score.scorePoor) {
            frontColor = AppSettings.props.appearance.colors.scorePrimaryColorRed
            backgroundColor = AppSettings.props.appearance.colors.scoreSecondaryColorRed
        }
        return Pair(frontColor, backgroundColor)
    }
}
