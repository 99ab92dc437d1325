package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for the second login step, carrying the verification code.
 */
@JsonClass(generateAdapter = true)
data class LoginStepTwoRequest(
    @Json(name = "mobile")
    var phoneNumber: String,
    @Json(name = "device_id")
    var deviceId: String,
    @Json(name = "verification_code")
    var verificationCode: String,
)
