/*
 * Holds the fields of a login reply. Every property has a default, so JSON that omits any key
 * still yields an instance with zeros or nulls.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse (
    var errorCode: Int = 0,
    var message: String? = null,
    var nickname: String? = null,
    var mobile: String? = null,
    @Json(name = "token")
    var token: String? = null,
    @Json(name = "refresh_token")
    var refreshToken: String? = null,
    @Json(name = "user_id")
    var userId:Int = 0
    )
