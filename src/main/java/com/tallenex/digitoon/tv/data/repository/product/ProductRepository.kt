/*
 * Contract for reading products: one product's details, its related products, and a limit/offset
 * page of a category's products, each returned as a Flow of RepositoryResult.
 */
package com.tallenex.digitoon.tv.data.repository.product

import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import kotlinx.coroutines.flow.Flow

interface ProductRepository {
    suspend fun getProductDetails(productId: Int): Flow<RepositoryResult<Product>>
    suspend fun getRelatedProducts(productId: Int): Flow<RepositoryResult<List<Product>>>
    suspend fun getCategoryProducts(categoryId: Int, limit: Int, offset: Int): Flow<RepositoryResult<List<Product>>>
}
