/*
 * Runs a college search for a JSON query against one of two configured APIs, chosen by the scope
 * string, and returns the raw reply text. For a US scope, getUsEdGovJson builds a paged URL with a
 * decrypted api_key and converts the state name to its code through states_hash.json. For any
 * other scope, getWorldwideColleges builds an unpaged URL from country, state and name. Both paths
 * read query keys the same way, leave missing keys empty and pass the finished URL to
 * Http.connect2Url.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.resources.task

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch.CollegeSearchViewModel

import java.net.URLEncoder
import java.util.concurrent.Callable

import org.json.JSONException
import org.json.JSONObject

class CollegeSearchWorldwideTask(private val _jsonCollegeSearch : String,
                                 private val _collegeSearchScope : String) : Callable<String> {

    override fun call(): String?  {

        // CollegeSearchViewModel.isScopeUS picks the branch; every scope it rejects goes to the
        // worldwide API.
        if(CollegeSearchViewModel.isScopeUS(_collegeSearchScope)) return getUsEdGovJson(_jsonCollegeSearch)
        else return getWorldwideColleges(_jsonCollegeSearch)
    }

    private fun getUsEdGovJson (searchJson: String): String? {

        val objSearch = Extensions.toJson(searchJson)

        var stateName = ""
        var shcoolName = ""
        var page = ""

        if (objSearch != null) {
            // Keys are read in order, so a JSONException leaves the fields after the failing key
            // empty.
            try {
                if (objSearch.has("state-province")) stateName = objSearch.getString("state-province")
                if (objSearch.has("name")) shcoolName = objSearch.getString("name")
                if (objSearch.has("page")) page = objSearch.getString("page")
            } catch (e: JSONException) {
                ExceptionHandler.logException(e)
            }
        }

        // page is always appended, so a query without one sends an empty page parameter.
        var apiUrl = AppSettings.props.api.findCollegeApiBaseUrl +  "?api_key=" +
                Cryptography.decrypt(AppSettings.props.api.yeKIPAboGveDsU,
                    AppSettings.cryptoParams()) +
                "&per_page=" + AppSettings.props.general.findCollegeItemsPerPage + "&page=" + page + "&fields=" + "school.name,school.city,school.school_url"

        if (stateName.isNotEmpty()) apiUrl += "&school.state=" + stateCode(stateName)

        // URLEncoder turns spaces into "+", which become %20, while a literal plus stays %2B. For
        // example, "Texas A&M" is sent as "Texas%20A%26M".
        if (shcoolName.isNotEmpty()) apiUrl += "&school.name=" + URLEncoder.encode(shcoolName, "UTF-8").replace("+", "%20")

        // The school name is percent-encoded above; any remaining spaces are percent-encoded here.
        apiUrl = apiUrl.replace(" ", "%20")
        return Http.connect2Url(apiUrl)

    }

    /**
     * The state picker shows the names (values of states_hash.json); the API filters by the
     * two-letter code (its keys).
     */
    private fun stateCode(stateName: String): String {
        // The asset is loaded and parsed again on every call. first throws NoSuchElementException
        // unless some value equals stateName exactly, so the name must come from the same list.
        val states = JSONObject(TMJson.loadFromAsset("states_hash.json", AppSettings.context)!!)
        return states.keys().asSequence().first { states.getString(it) == stateName }
    }

    private fun getWorldwideColleges (searchJson: String): String? {

        val objSearch = Extensions.toJson(searchJson)

        var stateName = ""
        var countryName = ""
        var shcoolName = ""

        if (objSearch != null) {
            try {
                if (objSearch.has("state-province")) stateName = objSearch.getString("state-province")
                if (objSearch.has("country")) countryName = objSearch.getString("country")
                if (objSearch.has("name")) shcoolName = objSearch.getString("name")
            } catch (e: JSONException) {
                ExceptionHandler.logException(e)
            }
        }

        var apiUrl = AppSettings.props.api.findCollegeWorldwideApiBaseUrl + "?"

        // Country and state are not URL-encoded; only their spaces are escaped further down, so
        // "New York" is sent as "New%20York".
        if (countryName.isNotEmpty()) apiUrl += "&country=$countryName"
        if (stateName.isNotEmpty()) apiUrl += "&state-province=$stateName"
        // Only the name goes through URLEncoder, so characters such as & inside it cannot split
        // the query.
        if (shcoolName.isNotEmpty()) apiUrl += "&name=" + URLEncoder.encode(shcoolName, "UTF-8").replace("+", "%20")

        apiUrl = apiUrl.replace(" ", "%20")
        return Http.connect2Url(apiUrl)
    }

}
