/*
 * Describes the login request body; Moshi writes each property under its snake_case JSON name, and
 * the device model, OS label and version fields take defaults when the caller omits them.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HumaLoginRequest(
    var code: String,
    @Json(name = "device_id")var deviceId: String,
    @Json(name = "device_model")var deviceModel: String = Build.MODEL,
    @Json(name = "device_os")var deviceOs: String = "Android ${Build.VERSION.SDK_INT}",
    @Json(name = "version_name")var versionName: String = "2.2.5-lbt-ps",
    @Json(name = "version_code")var versionCode: Int = 225
)
