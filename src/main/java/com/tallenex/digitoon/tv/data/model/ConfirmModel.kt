/*
 * Parcelable holder of a title, a description and positive and negative button labels, all
 * nullable with defaults.
 */
package com.tallenex.digitoon.tv.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmModel(
    var title: String? = "",
    var description: String? = "",
    var positiveBtn: String? = "",
    var negativeBtn: String? = ""
): Parcelable
