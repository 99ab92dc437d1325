package com.tallenex.digitoon.tv.data.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for the first login step.
 */
@JsonClass(generateAdapter = true)
data class LoginStepOneRequest(
    @Json(name = "mobile")
    var phoneNumber: String,
    @Json(name = "device_id")
    var deviceId: String,
    var resend: Boolean,
    @Json(name = "device_model")
    var deviceModel: String = Build.MODEL,
    @Json(name = "device_os")
    var deviceOs: String = "Android ${Build.VERSION.SDK_INT}",
    @Json(name = "app_ver_n")
    var appVerN: String = "2.2.5-lbt-ps",
    @Json(name = "version_name")
    var versionName: String = "2.2.5-lbt-ps",
    @Json(name = "version_code")
    var versionCode: Int = 225,
)
