/*
 * Search query: tag, limit and offset are required; category defaults to null.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchRequestModel(
    val category: Int? = null,
    val tag: String,
    val limit:Int,
    val offset:Int
)
