/*
 * Moshi model of a JSON reply that carries an error string, a token and refresh token, a user id
 * and account details such as nickname, mobile and email.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * error has no default and a non-null type, so its key must be present with a string value for
 * parsing to succeed.
 */
@JsonClass(generateAdapter = true)
class ChildTokenResponse(
    @Json(name = "error") var error: String,

    @Json(name = "user_id") var userId: Int? = 0,

    @Json(name = "token") var token: String? = "",

    @Json(name = "refresh_token") var refreshToken: String?,

    @Json(name = "message") var message: String? = "",

    @Json(name = "nickname") var nickname: String? = "",

    @Json(name = "is_parent") var isParent: Boolean = false,

    @Json(name = "has_password") var hasPassword: Boolean? = false,

    @Json(name = "mobile") var mobile: String? = "",

    @Json(name = "email") var email: String? = ""

)
