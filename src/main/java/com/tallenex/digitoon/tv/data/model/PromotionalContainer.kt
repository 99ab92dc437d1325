/*
 * Holds one promotional item's media references, flags and ordering numbers, all nullable and
 * defaulting to null, so it can be built from partial JSON and passed between Android components.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize supplies the Parcelable code, and JsonClass has Moshi use an adapter class that maps
 * the snake_case keys.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PromotionalContainer (
    var id: Int? = null,
    var video: String? = null,
    @Json(name = "external_video")
    var externalVideo: String? = null,
    @Json(name = "external_frame")
    var externalFrame: String? = null,
    var img: String? = null,
    var length: Long? = null,
    @Json(name = "video_path")
    var videoPath: String? = null,
    var banner: Boolean? = null,
    @Json(name = "is_confirmed")
    var isConfirmed: Boolean? = null,
    var priority: Int? = null,
    var product: Int? = null,
    @Json(name = "video_redirect")
    var videoRedirect: String? = null
): Parcelable
