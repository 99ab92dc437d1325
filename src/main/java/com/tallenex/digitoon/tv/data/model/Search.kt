/*
 * Search results holding optional product and category lists, both null when absent.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Search(
        var products: List<Product>? = null,
        var categories: List<Category>? = null
)
