/*
 * Holds access and refresh tokens; a token whose JSON key is missing defaults to an empty string.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenResponse(
    @Json(name = "access_token")
    var token:String="",
    @Json(name="refresh_token")
    var refreshToken:String=""

    )
