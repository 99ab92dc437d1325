/*
 * Holds an age-limit entry whose every property has a default, so JSON input may omit any key.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgeLimit(
        var id: Int = 0,

        var title: String? = null,

        var age: Int = 0,

        var logo: String? = null,

        @Json(name = "is_set")
        var isSet: Boolean = false
)
