package com.tallenex.digitoon.tv.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelable product record whose snake-case JSON keys map to camel-case properties; every
 * property is nullable and has no default, so any absent key simply yields null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ProductData(
    @Json(name = "approved_age") var approvedAge: Int?,
    var category: List<Int>?,
    var id: Int?,
    var name: String?,
    @Json(name = "name_english") var nameEnglish: String?,
    @Json(name = "root_category") var rootCategory: List<Int>?
) : Parcelable
