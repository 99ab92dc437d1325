/*
 * Holds an optional dg_id string that Moshi reads from JSON and that can be written to a Parcel.
 */
package com.tallenex.digitoon.tv.data.model.dg_id

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DGId(
    @Json(name = "dg_id")
    var DG: String? = null
) : Parcelable
