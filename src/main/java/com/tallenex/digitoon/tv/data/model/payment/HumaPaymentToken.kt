/*
 * Holds one nullable token string that Moshi reads from and writes to JSON.
 */
package com.tallenex.digitoon.tv.data.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HumaPaymentToken(
    @Json(name = "token")
    var token: String?
)
