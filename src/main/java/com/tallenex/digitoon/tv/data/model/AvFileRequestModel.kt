/*
 * Holds nullable timing, traffic, ISP, platform and log fields that a Moshi-generated adapter
 * writes under snake_case JSON keys, and that parcelize makes Parcelable.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only platformVersion, userPlatform, additionalData, playerTime and encryptedData have defaults,
 * so every other parameter must be passed, even as null.
 */
@kotlinx.parcelize.Parcelize
@JsonClass(generateAdapter = true)
 data class AvFileRequestModel(
    @Json(name = "start_time")    var startTime: Long?,
    @Json(name ="end_time")       var endTime: Long?,
    @Json(name ="watched_length") var duration: Long?,
    @Json(name ="used_traffic")   var usedTraffic: Long?,
    @Json(name ="isp_data")       var isp: Isp?,
    @Json(name ="net_rate")       var netRateId: Int?,
    @Json(name ="platform_version") var platformVersion: String? = "2.2.5-lbt-ps",
    @Json(name ="user_platform") var userPlatform: String? = "AndroidTV",
    @Json(name ="additional_data") var additionalData: AdditionalData? = AdditionalData(),
    @Json(name ="log_details")    var logDetails: LogDetails?,
    @Json(name ="player_time")    var playerTime: Int? = null,
    @Json(name ="enc_data") var encryptedData: String? = null,

                             ) : Parcelable
