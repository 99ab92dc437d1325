/*
 * Wraps one nullable token that Moshi serializes under the refresh_token key.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenRequest(
    @Json(name = "refresh_token")
    var refreshToken: String? = null
)
