package com.tallenex.digitoon.tv.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Producer with a nullable id and a name that defaults to an empty string when not passed.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ProducerData(
    var id: Int?,
    var name: String? = ""
) : Parcelable
