/*
 * Builds a College Scorecard schools search URL from a JSON query and returns the raw reply from
 * Http.connect2Url. The query may hold "state-province", "name" and "page", and any missing key
 * stays empty. The api_key value is decrypted from AppSettings on every call. The page size comes
 * from findCollegeItemsPerPage.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.resources.task

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography

import java.net.URLEncoder
import java.util.concurrent.Callable

import org.json.JSONException

class CallChatGPTTask(private val _jsonSendQuery2GPT : String) : Callable<String> {

    override fun call(): String?  { return  getGPTJson(_jsonSendQuery2GPT) }

    private fun getGPTJson (searchJson: String): String? {

        val objSearch = Extensions.toJson(searchJson)

        var stateName = ""
        var shcoolName = ""
        var page = ""

        if (objSearch != null) {
            // Keys are read in order, so a JSONException stops the reads and leaves the later
            // fields empty.
            try {
                if (objSearch.has("state-province")) stateName = objSearch.getString("state-province")
                if (objSearch.has("name")) shcoolName = objSearch.getString("name")
                if (objSearch.has("page")) page = objSearch.getString("page")
            } catch (e: JSONException) {
                ExceptionHandler.logException(e)
            }
        }

        // page is always appended, so a query without one sends an empty page parameter.
        var apiUrl = "https://api.data.gov/ed/collegescorecard/v1/schools?api_key=" +
                Cryptography.decrypt(AppSettings.props.api.yeKIPAboGveDsU,
                    AppSettings.cryptoParams()) +
                "&per_page=" + AppSettings.props.general.findCollegeItemsPerPage + "&page=" + page + "&fields=" + "school.name,school.city,school.school_url"

        // The state is sent exactly as given, with no conversion to a code.
        if (stateName.isNotEmpty()) apiUrl += "&school.state=$stateName"

        // URLEncoder writes spaces as "+", which are turned into %20. A literal plus is already
        // %2B, so the replace leaves it alone. For example, "Texas A&M" becomes "Texas%20A%26M".
        if (shcoolName.isNotEmpty()) apiUrl += "&school.name=" + URLEncoder.encode(shcoolName, "UTF-8").replace("+", "%20")

        // The school name is percent-encoded above; any remaining spaces are percent-encoded here.
        apiUrl = apiUrl.replace(" ", "%20")
        return Http.connect2Url(apiUrl)

    }

}
