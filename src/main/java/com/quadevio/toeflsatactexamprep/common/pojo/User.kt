/*
 * Holds a user's account data. Only id, email, password, alias and picture map to JSON keys; the
 * @Transient fields stay in the app and UserJsonAdapter never reads or writes them.
 */
package com.quadevio.toeflsatactexamprep.common.pojo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class User() {
    @Json(name = "user_id")
    var id: String = ""

    @Json(name = "email")
    var email: String = ""

    @Json(name = "pass")
    var password: String = ""

    /**
     * Excluded from JSON, so this field keeps its default after parsing and is never sent.
     */
    @Transient
    var repeatPassword: String = ""

    @Json(name = "user")
    var alias: String = ""

    @Json(name = "picture")
    var picture: String = ""

    @Transient
    var loginResult: String = ""

    @Transient
    var activationCode: Int = 0

    @Transient
    var registerResult: Int = 0

    @Transient
    var rescueCode: Int = 0

    constructor(id: String) : this() {
        this.id = id
    }

    /**
     * Sets the five JSON-mapped fields plus two transient ones; loginResult, registerResult and
     * rescueCode keep their defaults.
     */
    constructor(userId: String, email: String, password: String, alias: String, picture: String,
                repeatPassword: String = "", activationCode: Int = 0) : this() {
        this.id = userId
        this.email = email
        this.password = password
        this.alias = alias
        this.picture = picture
        this.repeatPassword = repeatPassword
        this.activationCode = activationCode
    }

    /**
     * Returns only the alias, so displaying a User shows its alias, or an empty string if none is
     * set.
     */
    override fun toString(): String {
        return alias
    }
}
