/*
 * Implements bookmark access by forwarding each call to ApiService, with removal going to its
 * deleteFromBookmarks call. Returned lists and any thrown exceptions reach the caller unchanged.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.bookmark

import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.data.remote.ApiService
import javax.inject.Inject

class BookmarkRemoteDataSourceImpl @Inject constructor(private val apiService: ApiService) :
    BookmarkRemoteDataSource {

    override suspend fun getBookmarks(): List<Product> = apiService.getBookmarks()

    override suspend fun addToBookmarks(productId: Int) {
        apiService.addToBookmarks(productId)
    }

    override suspend fun removeFromBookmarks(productId: Int) {
        apiService.deleteFromBookmarks(productId)
    }
}
