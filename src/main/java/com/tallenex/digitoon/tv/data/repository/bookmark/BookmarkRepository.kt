/*
 * Declares bookmark operations on products by id, each answered as a flow of RepositoryResult, so
 * callers handle success and failure through one type.
 */
package com.tallenex.digitoon.tv.data.repository.bookmark

import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import kotlinx.coroutines.flow.Flow

interface BookmarkRepository {

    suspend fun getBookmarks(): Flow<RepositoryResult<List<Product>>>

    suspend fun addToBookmarks(productId: Int): Flow<RepositoryResult<Unit>>

    suspend fun removeFromBookmarks(productId: Int): Flow<RepositoryResult<Unit>>
}
