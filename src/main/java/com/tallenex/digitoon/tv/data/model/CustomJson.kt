/*
 * Parcelable holder for related products, a url, a rotate value defaulting to 1 and a custom
 * video, read and written through Moshi.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CustomJson(
    @Json(name = "related_products") var relatedProducts: List<Product>? = null,
    var url: String? = null,
    var rotate: Int = 1,

    @Json(name = "custom_video") var customVideo: CustomVideo? = null
):Parcelable
