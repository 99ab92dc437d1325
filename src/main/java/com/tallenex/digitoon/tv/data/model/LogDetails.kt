/*
 * Holds the three optional sections of a log entry, each read from a snake_case JSON key, and can
 * be passed between Android components as a Parcelable.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LogDetails(
    @Json(name = "av_file_data")
    var avFileData: AvFileData?,
    @Json(name = "producer_data")
    var producerData: ProducerData?,
    @Json(name = "product_data")
    var productData: ProductData?
) : Parcelable
