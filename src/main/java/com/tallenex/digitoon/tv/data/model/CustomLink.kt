package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key link_type maps to controllerType, and every property defaults to null.
 */
@JsonClass(generateAdapter = true)
data class CustomLink(
    var id: Int? = null,
    var name: String? = null,
    var link: String? = null,
    var message: String? = null,
    @Json(name = "link_type") var controllerType: Int? = null,
    var provider: String? = null
){
  /**
   * Leaves id and message null.
   */
  constructor(name: String, link: String, controllerType: Int, provider: String) : this(null,
      name, link, null, controllerType, provider)

  /** Stores the given link as both the name and the link; message and the rest stay null. */
  constructor(link: String) : this(null, link, link, null)

}
