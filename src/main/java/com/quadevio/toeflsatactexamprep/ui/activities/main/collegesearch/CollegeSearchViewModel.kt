/*
 * Provides the college search screen's data: it reads country and state names from bundled JSON
 * assets into spinner items, turns a JSON object of scopes into a list, and runs a search
 * off-thread through TaskRunner. When a search finishes, the scope passed to sendQuery picks the
 * US or the worldwide handler. That handler parses the reply and posts a Pair to
 * collegeSearchResult: the first element is a JSON payload or an empty string, and the second is a
 * status tag the observer branches on. calculateLastPage gives the page count used for paging the
 * results.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity
import com.quadevio.toeflsatactexamprep.ui.activities.resources.task.CollegeSearchWorldwideTask
import com.quadevio.toeflsatactexamprep.ui.component.view.Spinners
import java.util.Objects
import java.util.UUID
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class CollegeSearchViewModel @Inject constructor(
    private val tmJson: TMJson
) : ViewModel() {

    /**
     * Each posted value is Pair(payload, tag); the tag is one of "SENDQUERYDONEUS",
     * "NOCOLLEGESFOUND", "GENERATECOLLEGESUS" or "GENERATECOLLEGESWORLDWIDE", and the payload is
     * empty except for the two GENERATE tags.
     */
    val collegeSearchResult = MutableLiveData<Pair<String, String>>()
    val collegeSearchResultLive: LiveData<Pair<String, String>>
        get() = collegeSearchResult

    /**
     * Collects the values, not the keys, of the scopes object in the JSONObject's key order; on
     * malformed JSON the error is logged and the entries gathered so far are returned, so the
     * result may be empty.
     */
    fun generateCollegeSearchScopes(strJsonScopes: String): List<String> {
        val scopes = arrayListOf<String>()

        try {
            val jsonObjectScopes = JSONObject(strJsonScopes)
            val iterator = jsonObjectScopes.keys()
            while (iterator.hasNext()) {
                scopes.add(jsonObjectScopes.get(iterator.next()).toString())
            }
        } catch (e: JSONException) {
            ExceptionHandler.logException(e)
        }

        return scopes
    }

    fun populateCountries(): ArrayList<Spinners.SpinnerCountries> {
        val countries = ArrayList<Spinners.SpinnerCountries>()
        // requireNonNull throws if the asset loader returns null; newlines are stripped before the
        // text is parsed.
        val strJsonCountries = Objects.requireNonNull(
            tmJson.loadFromAsset("countries.json", AppSettings.context)
        ).toString().replace("\n", "")
        if (strJsonCountries.isNotEmpty()) {
            // Country names are the keys of countries.json; each gets a fresh random UUID, so ids
            // differ on every call.
            val countryNames = generateCountries(strJsonCountries)
            if (countryNames.isNotEmpty()) {
                for (name in countryNames) {
                    countries.add(
                        Spinners.SpinnerCountries(
                            name,
                            UUID.randomUUID().toString()
                        )
                    )
                }
            }
        }

        return countries
    }

    fun populateStates(): ArrayList<Spinners.SpinnerStates> {
        val states = ArrayList<Spinners.SpinnerStates>()
        val strJsonStates = Objects.requireNonNull(
            tmJson.loadFromAsset("states_hash.json", AppSettings.context)
        ).toString().replace("\n", "")
        if (strJsonStates.isNotEmpty()) {
            // Unlike countries, state names are the values of states_hash.json, not its keys.
            val stateNames = generateStates(strJsonStates)
            if (stateNames.isNotEmpty()) {
                for (name in stateNames) {
                    states.add(
                        Spinners.SpinnerStates(
                            name,
                            UUID.randomUUID().toString()
                        )
                    )
                }
            }
        }

        return states
    }

    fun sendQuery(jsonCollegeSearch: String, findCollegeScope: String) {
        TaskRunner().executeAsync(
            CollegeSearchWorldwideTask(
                jsonCollegeSearch,
                findCollegeScope
            )
        ) { result ->
            if (isScopeUS(findCollegeScope)) sendQueryDoneUS(result)
            else sendQueryDoneWorldwide(result)
        }
    }

    private fun sendQueryDoneUS(result: String) {
        // This tag is posted on every US reply, before the result is parsed, so an observer sees
        // it even when the reply is unusable.
        collegeSearchResult.setValue(Pair("", "SENDQUERYDONEUS"))
        val json = Extensions.toJson(result)
        if (json != null) {
            try {
                // If either key is missing, nothing is posted after SENDQUERYDONEUS.
                if (json.has("results") && json.has("metadata")) {
                    val metadata = json.getJSONObject("metadata")
                    // getString accepts a numeric total as well; e.g. total 0 posts
                    // NOCOLLEGESFOUND, and total 25 posts the raw reply with GENERATECOLLEGESUS.
                    val strNumOfColleges = metadata.getString("total")
                    if (Integer.parseInt(strNumOfColleges) == 0) {
                        collegeSearchResult.setValue(
                            Pair(
                                "", "NOCOLLEGESFOUND"
                            )
                        )
                    } else {
                        collegeSearchResult.setValue(
                            Pair(
                                result, "GENERATECOLLEGESUS"
                            )
                        )
                    }
                }
            } catch (e: JSONException) {
                ExceptionHandler.logException(e)
            }
        }
    }

    private fun sendQueryDoneWorldwide(result: String) {
        // The worldwide reply is handled as a bare array, so it is wrapped in an object to parse
        // it; the wrapper, not the raw reply, is what gets posted.
        val strWrapper = "{\"results\" : $result}"
        val json = Extensions.toJson(strWrapper)
        if (json != null) {
            try {
                val results = json.getJSONArray("results")
                if (results.length() == 0) {
                    collegeSearchResult.setValue(
                        Pair(
                            "", "NOCOLLEGESFOUND"
                        )
                    )
                } else {
                    collegeSearchResult.setValue(
                        Pair(
                            strWrapper, "GENERATECOLLEGESWORLDWIDE"
                        )
                    )
                }
            } catch (e: JSONException) {
                ExceptionHandler.logException(e)
            }
        }
    }

    /**
     * Returns the number of pages, rounded up; 0 if either argument is 0.
     */
    fun calculateLastPage(
        numberOfItems: Int,
        itemsPerPage: Int
    ): Int {
        var result = 0
        if (numberOfItems == 0 || itemsPerPage == 0) {
            return result
        }

        val calc = numberOfItems / itemsPerPage.toDouble()
        var floor = calc.toInt()
        // A fractional quotient means a partial last page: 25 items at 10 per page gives 2.5,
        // floor 2, then 3. 20 items gives 2.0 and stays 2.
        if (calc % 1 != 0.0) {
            floor++
        }
        result = floor

        return result
    }

    companion object {

        private fun generateCountries(strJsonCountries: String): List<String> {

            val countries = mutableListOf<String>()
            // An empty-string entry is added alongside the names before sorting.
            countries.add("")

            try {
                val jsonObjectCountries =
                    JSONObject(strJsonCountries)
                val iterator = jsonObjectCountries.keys()
                while (iterator.hasNext())
                    countries.add(iterator.next())
            } catch (e: JSONException) {
                ExceptionHandler.logException(e)
            }

            ExtActivity.sortListString(countries)

            return countries
        }

        private fun generateStates(strJsonStates: String): List<String> {
            val states = mutableListOf<String>()
            states.add("")

            try {
                val jsonObjectStates = JSONObject(strJsonStates)
                val iterator = jsonObjectStates.keys()
                while (iterator.hasNext())
                    states.add(
                        jsonObjectStates.get(iterator.next()).toString()
                    )
            } catch (e: JSONException) {
                ExceptionHandler.logException(e)
            }

            ExtActivity.sortListString(states)

            return states
        }


        fun isScopeWorldwide(findCollegeScope: String): Boolean {
            return findCollegeScope.equals("WORLDWIDE", ignoreCase = true)
        }

        @JvmStatic
        fun isScopeUS(findCollegeScope: String): Boolean {
            return findCollegeScope.equals("US", ignoreCase = true)
        }

    }
}
