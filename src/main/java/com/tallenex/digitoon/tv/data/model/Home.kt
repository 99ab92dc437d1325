/*
 * Nullable HomeItem results plus next, previous and count, all null by default; parcelable and
 * given a generated Moshi adapter.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Home(
        var results: List<HomeItem>? = null,
        var next: String? = null,
        var previous: String? = null,
        var count: Int ?= null
) : Parcelable
