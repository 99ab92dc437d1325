/*
 * Implements ProductRemoteDataSource by forwarding each call, with its arguments unchanged, to the
 * injected ApiService and returning the result. Errors from ApiService propagate.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.product

import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.data.remote.ApiService

import javax.inject.Inject

class ProductRemoteDataSourceImpl @Inject constructor(private val apiService: ApiService) :
    ProductRemoteDataSource {
    /**
     * Maps onto ApiService.getProductDetail, the singular name on the service side.
     */
    override suspend fun getProductDetails(productId: Int): Product {
        return apiService.getProductDetail(productId)
    }

    override suspend fun getRelatedProducts(productId: Int): List<Product> {
        return apiService.getRelatedProducts(productId)
    }

    override suspend fun getCategoryProducts(
        categoryId: Int,
        limit: Int,
        offset: Int,
    ): List<Product> {
        // limit and offset pass through here without any bounds check.
        return apiService.getCategoryProducts(categoryId, limit, offset)
    }
}
