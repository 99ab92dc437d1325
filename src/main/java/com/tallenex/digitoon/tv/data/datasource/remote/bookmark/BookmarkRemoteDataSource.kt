/*
 * Contract for fetching the user's bookmarked products and for adding or removing one by product
 * id.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.bookmark

import com.tallenex.digitoon.tv.data.model.Product

interface BookmarkRemoteDataSource {
    suspend fun getBookmarks(): List<Product>
    suspend fun addToBookmarks(productId: Int)
    suspend fun removeFromBookmarks(productId: Int)
}
