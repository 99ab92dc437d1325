/*
 * Declares suspend calls for a product's details, its related products, and a limit/offset page of
 * a category's products.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.product

import com.tallenex.digitoon.tv.data.model.Product

interface ProductRemoteDataSource {
    suspend fun getProductDetails(productId: Int): Product

    suspend fun getRelatedProducts(productId: Int): List<Product>

    suspend fun getCategoryProducts(categoryId: Int, limit: Int, offset: Int): List<Product>
}
