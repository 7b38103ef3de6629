/*
 * Holds one community user's id, email, alias, password and picture, with @Json names such as
 * "user" for alias setting the JSON keys.
 */
package com.quadevio.toeflsatactexamprep.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommunityUserDTO {
    @Json(name = "user_id")
    var userId: String = ""

    @Json(name = "email")
    var email: String = ""

    @Json(name = "user")
    var alias: String = ""

    @Json(name = "pass")
    var password: String = ""

    @Json(name = "picture")
    var picture: String = ""
}
