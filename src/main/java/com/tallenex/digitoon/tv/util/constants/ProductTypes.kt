package com.tallenex.digitoon.tv.util.constants

import com.tallenex.digitoon.tv.data.model.ProductType

/**
 * The product types the app shows, with the server's product_type codes.
 */
enum class ProductTypes(val value: Int) {
    MOVIE(ProductType.MOVIE)
}
