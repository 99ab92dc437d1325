package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An icon card of the account page. localImageResource is a drawable id of the app.
 */
@JsonClass(generateAdapter = true)
data class Card(
    var title: String = "",
    var description: String = "",
    var extraText: String = "",
    @Json(name = "card") var imageUrl: String? = null,
    var footerColor: String? = null,
    var selectedColor: String? = null,
    var localImageResource: Int? = null,
    @Json(name = "footerIconLocalImageResource") var footerLocalImageResourceName: String? = null,
    var id: Int = 0,
    var width: Int = 0,
    var height: Int = 0
)
