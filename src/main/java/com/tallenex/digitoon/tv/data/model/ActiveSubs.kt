/*
 * Holds the active_subs list and the isp object; both default to null when absent.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveSubs(
    @Json(name = "active_subs") val activeSubs: List<ActiveSub>? = null,
    val isp: Isp? = null
)
