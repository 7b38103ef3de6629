/*
 * Converts college records between two JSON shapes and one College object. The Moshi adapter
 * object in the companion converts through CollegeIntermediate. That class accepts either a
 * name/state-province/country shape or a school.name/school.city shape. When writing, a non-null
 * country selects the first shape and a null country selects the second.
 */
package com.quadevio.toeflsatactexamprep.common.pojo

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

class College(
    val college: String,
    val state: String,
    val page: Int? = null,
    val country: String? = null,
    var url: String? = null,
    val webPages: Array<String>? = null
) {
    companion object {
        @Suppress("UNUSED")
        val JSON_ADAPTER: Any = object {
            @ToJson
            private fun toJson(college: College): CollegeIntermediate {
                // With country "US", name and state are filled and schoolName and schoolCity stay
                // null. With no country, the college goes to schoolName and state goes to
                // schoolCity. url and webPages keep their null defaults, so they are not written
                // back.
                return CollegeIntermediate(
                    name = college.country?.let { college.college },
                    schoolName = if (college.country == null) college.college else null,
                    country = college.country?.let { it },
                    state = college.country?.let { college.state },
                    schoolCity = if (college.country == null) college.state else null,
                    page = college.page
                )
            }

            @FromJson
            private fun fromJson(intermediate: CollegeIntermediate): College {
                // name wins over schoolName, and parsing fails if both are absent. A missing state
                // falls back to school.city and then to an empty string.
                return College(
                    college = intermediate.name ?: intermediate.schoolName
                    ?: throw JsonDataException("No school.name or name key found."),
                    state = intermediate.state ?: intermediate.schoolCity ?: "",
                    page = intermediate.page,
                    country = intermediate.country,
                    url = intermediate.url,
                    webPages = intermediate.webPages
                )
            }
        }
    }

    @JsonClass(generateAdapter = true)
    @Suppress("UNUSED")
    class CollegeIntermediate(
        @Json(name = "name")  val name: String?,
        @Json(name = "school.name") val schoolName: String?,
        val country: String?,
        @Json(name = "state-province") val state: String?,
        @Json(name = "school.city") val schoolCity: String?,
        val page: Int? = null,
        @Json(name = "school.school_url") var url: String? = null,
        @Json(name = "web_pages") val webPages: Array<String>? = null
    )
}
