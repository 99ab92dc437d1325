/*
 * Holds nullable score and count values, is Parcelable, and Moshi generates its JSON adapter.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CommentsSummery(
    var score: Int? = null,
    var count: Int? = null
) : Parcelable
