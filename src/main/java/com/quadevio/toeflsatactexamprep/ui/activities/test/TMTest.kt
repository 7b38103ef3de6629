/*
 * Coordinates test syncing for the test screens. getTests runs GetTestsTask through TaskRunner and
 * hands the resulting string to the calling Activity, which acts as IDownloadTestsProcess.
 * generateTests parses test list JSON into TestDTOs, and compareTestLists decides whether the
 * remote list has new or changed tests. finishDownloadTestsProcess turns a download result into
 * HTML-formatted texts: a summary of counts and image size, and numbered lists of created and
 * updated test names.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test

import android.app.Activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.security.TMSecurity
import com.quadevio.toeflsatactexamprep.common.helpers.string.TMString
import com.quadevio.toeflsatactexamprep.common.idownloadtests.IDownloadTestsProcess
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.extensions.json.TMJson

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException

class TMTest @Inject constructor(
    val testService: ITestService
) {

    /**
     * Set only by getTests before its task starts; getTestsResult reads it, so the callback always
     * has a delegate.
     */
    private lateinit var delegate: IDownloadTestsProcess

    /**
     * The Activity must implement IDownloadTestsProcess or the cast throws ClassCastException; a
     * later call replaces the delegate, so pending results go to the latest caller.
     */
    fun getTests(delegate: Activity) {
        this.delegate = (delegate as IDownloadTestsProcess)
        val taskRunner = TaskRunner()
        taskRunner.executeAsync(GetTestsTask(testService)) { this.getTestsResult(it) }
    }

    private fun getTestsResult(jsonResult: String) {
        delegate.getTestsResult(jsonResult)
    }

    /**
     * True when an active remote test ("1") of this app version (the download's filter) is missing
     * locally or has a different timestamp. Other remote tests and local-only tests are ignored,
     * and an empty remote list gives false.
     */
    fun compareTestLists(lTestsAWS: List<TestDTO>, lTestsLocal: List<TestDTO>): Boolean {
        var existNewTests = false
        var isInTestServer: Boolean
        for (testDtoAWS in lTestsAWS) {
            isInTestServer = false
            // Inactive tests and tests whose fp is not valid for the configured tmVersion are
            // skipped and cannot make the result true.
            if (testDtoAWS.active == "1" && TMSecurity.isValidFeature(AppSettings.props.aws.tmVersion, testDtoAWS.fp)) {
                for (testDtoLocal in lTestsLocal) {
                    // If local ids repeat, the test counts as present when any copy matches, and
                    // it is flagged when any copy's timestamp differs.
                    if (testDtoLocal.testId == testDtoAWS.testId) {
                        isInTestServer = true
                        if (testDtoLocal.timestamp != testDtoAWS.timestamp) {
                            existNewTests = true
                            break
                        }
                    }
                }
                // The inner break leaves only the local loop, so this stops the outer loop too.
                // E.g. remote [A ts 2] with local [A ts 1] gives true, and with local [A ts 2]
                // gives false.
                if (existNewTests) break
                if (!isInTestServer) {
                    existNewTests = true
                    break
                }
            }
        }
        return existNewTests
    }

    fun generateTests(jsonResult: String): List<TestDTO> {
        val type = Types.newParameterizedType(List::class.java, TestDTO::class.java)
        val adapter: JsonAdapter<List<TestDTO>> = TMJson.moshi.adapter(type)
        // Malformed JSON makes Moshi throw; a JSON null literal parses to null, and the !! then
        // throws NullPointerException.
        return adapter.fromJson(jsonResult)!!
    }

    /**
     * Returns (summary, details). The two failure codes give a localized message and empty
     * details; any other string is read as the JSON sync report.
     */
    fun finishDownloadTestsProcess(processResult: String): Pair<String, String> {
        return when {
            processResult == "KO_READTABLES" -> {
                return Pair(
                    TMLocale.getStringResourceByResId(R.string.downloadtests_problemreadingtests), "")
            }
            processResult == "KO_UPDATELOCAL" -> {
                return Pair(
                    TMLocale.getStringResourceByResId(R.string.downloadtests_problemupdatinglocal), "")
            }
            else -> generateSyncTestsDetails(processResult)
        }
    }

    private fun generateSyncTestsDetails(processResult: String): Pair<String, String> {
        val jo = Extensions.toJson(processResult)
        if (jo != null) {
            // Create full result string in a parsed format
            val strNewTests = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_downloadtests_newtests)
            val strTestsCreated = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_downloadtests_testscreated)
            val strTestsUpdated = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_downloadtests_testsupdated)
            val strImagesCreated = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_downloadtests_imagescreated)

            var resultText = ""
            var updatedText = ""
            var iNew = 0
            var aNew = arrayListOf<TestDTO>()
            var iUpdated = 0

            // "created" is read first. If it is missing or not an array, the JSONException also
            // skips "updated", which leaves both counts at 0 and the details empty, because the
            // exception is only logged.
            try {
                val aCreated = jo.getJSONArray("created")
                iNew = aCreated.length()
                aNew = arrayListOf()
                if (iNew > 0) {
                    resultText = generateNewTestsString(iNew, aCreated, strNewTestsText = strNewTests,
                        oNew = aNew)
                }

                if (jo.has("updated")) {
                    val strNewTestsText = TMLocale.getStringResourceByResId(R.string.activitytesttypemenu_downloadtests_updatedtests)
                    val aUpdated = jo.getJSONArray("updated")
                    iUpdated = aUpdated.length()
                    val bNew = arrayListOf<TestDTO>()
                    if (iUpdated > 0) {
                        // Updated names get their own heading and are numbered from 1 again.
                        updatedText = generateNewTestsString(iUpdated, aUpdated, strNewTestsText, bNew)
                    }
                }
            } catch (exJSON: JSONException) {
                ExceptionHandler.logException(exJSON)
            }

            // The <br/> is added only after created text, so a report with only updates starts
            // with its own heading.
            resultText += (if (resultText.isNotEmpty()) "<br/>" else "") + updatedText

            var newTestsText = "$strTestsCreated $iNew<br/>$strTestsUpdated $iUpdated"
            // This runs outside the try, so any JSONException or NumberFormatException leaves the
            // method. "count" is read from index 0 and "size" from index 1; e.g. size "3145728" /
            // 1048576 = 3.0 before roundTo(2).
            if (jo.has("images")) {
                val pArray = jo.getJSONArray("images")
                val strImagesLength = pArray.getJSONObject(0).getString("count")
                val imagesSize = pArray.getJSONObject(1).getString("size")
                val imagesSizeToNumber = imagesSize.toDouble() /1048576
                newTestsText += "<br/>$strImagesCreated $strImagesLength (${with(Extensions) { imagesSizeToNumber.roundTo(2) }} Mb)"
            }
            return Pair(newTestsText, resultText)
        } else return Pair("", "")
    }

    /**
     * Adds the names of the first iNew entries to oNew, sorts them with
     * TMString.getNaturalComparator(), and lists them numbered from 1.
     */
    @Throws(JSONException::class)
    private fun generateNewTestsString(iNew: Int, aNew: JSONArray, strNewTestsText: String, oNew: MutableList<TestDTO>): String {
        // Every entry needs a string "test" field, or JSONException is thrown to the caller, where
        // it is logged.
        for (j in 0 until iNew) {
            val oTest = TestDTO()
            oTest.testName = aNew.getJSONObject(j).getString("test")
            oNew.add(oTest)
        }
        val comparator = Comparator<TestDTO> { a, b -> TMString.getNaturalComparator().compare(a.testName, b.testName) }
        oNew.sortWith(comparator)

        val resultText = StringBuilder()
        resultText.append(strNewTestsText).append(": <br/><br/>")
        for (j in 0 until oNew.size) {
            // E.g. with heading H and sorted names X, Y the text is "H: <br/><br/>1) X<br/>2)
            // Y<br/>".
            resultText.append(j + 1).append(") ").append(oNew[j].testName).append("<br/>")
        }

        return resultText.toString()
    }
}
