/*
 * Describes one campaign log record as a JSON object, using Moshi annotations to map each Kotlin
 * property to its snake_case wire name.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The seven non-null properties must be present in incoming JSON, while the six nullable ones may
 * be absent or null; note that videoType travels as link_type.
 */
@JsonClass(generateAdapter = true)
data class CampaignLoggerRequestModel(
    @Json(name = "campaign_id")
    val campaignId: Int,
    @Json(name = "content_name")
    val contentName: String,
    @Json(name = "user_agent")
    val userAgent: String,
    val platform: String,
    @Json(name = "version_name")
    val versionName: String,
    @Json(name = "traffic")
    val traffic: Long,
    val duration: Long,
    @Json(name = "utm_source")
    val utmSource: String?,
    @Json(name = "utm_medium")
    val utmMedium: String?,
    @Json(name = "utm_campaign")
    val utmCampaign: String?,
    @Json(name = "link_type")
    val videoType: String?,
    val provider: String?,
    @Json(name = "link")
    val contentLink: String?
)
