/*
 * Implements the product contract by delegating each of the three calls to the injected
 * ProductRemoteDataSource inside runCommand, inherited from RepositoryCoroutineFriendly, and
 * returning the Flow it produces. The class holds no state beyond that data source, so the methods
 * can be called in any order.
 */
package com.tallenex.digitoon.tv.data.repository.product

import com.tallenex.digitoon.tv.data.datasource.remote.product.ProductRemoteDataSource
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.repository.RepositoryCoroutineFriendly
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ProductRepositoryImpl
@Inject
constructor(
    private val productRemoteDataSource: ProductRemoteDataSource
) : RepositoryCoroutineFriendly(), ProductRepository {
    override suspend fun getProductDetails(productId: Int): Flow<RepositoryResult<Product>> {
        return runCommand {
            productRemoteDataSource.getProductDetails(productId)
        }
    }

    override suspend fun getRelatedProducts(productId: Int): Flow<RepositoryResult<List<Product>>> {
        return runCommand { productRemoteDataSource.getRelatedProducts(productId) }
    }

    override suspend fun getCategoryProducts(
        categoryId: Int,
        limit: Int,
        offset: Int
    ): Flow<RepositoryResult<List<Product>>> {
        return runCommand {
            // The arguments keep their order, and limit and offset are passed through unchecked,
            // so zero or negative values reach the remote source as given.
            productRemoteDataSource.getCategoryProducts(
                categoryId,
                limit,
                offset
            )
        }
    }
}
