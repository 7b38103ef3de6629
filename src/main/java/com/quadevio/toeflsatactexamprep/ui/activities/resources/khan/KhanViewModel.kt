/*
 * Runs a Khan video search in the background and turns the text reply into a status pair for
 * observers. sendQuery hands FindTopicInKhanTask to a TaskRunner, and the callback passes the
 * reply to findTopicInKhanResult. That method checks the reply and writes khanSearchResult, which
 * getFindCollegeResult exposes read-only. The parsed JSON travels only with SENDQUERYDONE;
 * SERVERCONNECTIONPROBLEM and NOVIDEOSFOUND carry null. calculateLastPage is separate paging
 * arithmetic.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.resources.khan

import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.pojo.KhanAPI
import com.quadevio.toeflsatactexamprep.ui.activities.resources.task.FindTopicInKhanTask

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class KhanViewModel : ViewModel() {
    /**
     * Only this class writes it; callers get it as LiveData and cannot post to it.
     */
    private val khanSearchResult = MutableLiveData<Pair<JSONObject?, String>>()

    @JvmName("getFindCollegeResult")
    fun getFindCollegeResult(): LiveData<Pair<JSONObject?, String>> {
        return khanSearchResult
    }

    fun sendQuery(khanAPI: KhanAPI) {
        TaskRunner().executeAsync(FindTopicInKhanTask(khanAPI)) { strResult ->
            findTopicInKhanResult(strResult)
        }
    }

    /**
     * A "KO" reply, a body that does not parse, or a body without an "items" array all give
     * SERVERCONNECTIONPROBLEM. An empty array gives NOVIDEOSFOUND. Setting value directly needs
     * the main thread.
     */
    private fun findTopicInKhanResult(strResult: String) {
        if (strResult != "KO") {
            var objJSON = Extensions.toJson(strResult)

            // A body that does not parse (connect2Url gives "" on most errors) is a connection
            // problem too.
            if (objJSON != null) {

                val itemArray = getJSONArray(objJSON)

                if (itemArray == null) khanSearchResult.value = Pair(null, "SERVERCONNECTIONPROBLEM")
                else if (itemArray.length() == 0)  khanSearchResult.value = Pair(null, "NOVIDEOSFOUND")
                else khanSearchResult.value = Pair(objJSON, "SENDQUERYDONE");

            } else khanSearchResult.value = Pair(null, "SERVERCONNECTIONPROBLEM")
        } else {
            khanSearchResult.value = Pair(null, "SERVERCONNECTIONPROBLEM");
        }
    }

    /**
     * A missing or non-array "items" field is logged and turned into null, which
     * findTopicInKhanResult reports as a connection problem.
     */
    fun getJSONArray(objJSON: JSONObject) : JSONArray? {
        try {
            return objJSON.getJSONArray("items")

        } catch (e: JSONException) {
            ExceptionHandler.logException(e)
        }
        return null
    }

    /**
     * Rounds numberOfItems / itemsPerPage up. For 25 items at 10 per page the quotient is 2.5, so
     * part is 2 and the fraction is nonzero, giving 3. For 20 at 10 the result is exactly 2. If
     * either count is 0, the result is 0.
     */
    fun calculateLastPage(numberOfItems: Int, itemsPerPage: Int): Int {
        var lastPage = 0
        if (numberOfItems != 0 && itemsPerPage != 0) {
            val rest = numberOfItems.toDouble() / itemsPerPage.toDouble()
            val part = rest.toInt()
            val frac = rest % 1
            lastPage = if (frac == 0.0) {
                part
            } else {
                part + 1
            }
        }
        return lastPage
    }


}
