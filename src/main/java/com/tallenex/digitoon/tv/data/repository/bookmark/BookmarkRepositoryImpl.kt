/*
 * Serves bookmark reads and edits by handing each call to the remote data source through
 * runCommand, which wraps the value as a success or maps a thrown Exception through ErrorHandler.
 */
package com.tallenex.digitoon.tv.data.repository.bookmark

import com.tallenex.digitoon.tv.data.datasource.remote.bookmark.BookmarkRemoteDataSource
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.repository.RepositoryCoroutineFriendly
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BookmarkRepositoryImpl @Inject constructor(
    private val bookmarkRemoteDataSource: BookmarkRemoteDataSource
) : RepositoryCoroutineFriendly(), BookmarkRepository {

    /**
     * The remote request runs when this method is called, before anything collects the flow;
     * collecting only emits its one stored result.
     */
    override suspend fun getBookmarks(): Flow<RepositoryResult<List<Product>>> =
        runCommand { bookmarkRemoteDataSource.getBookmarks() }

    override suspend fun addToBookmarks(productId: Int): Flow<RepositoryResult<Unit>> =
        runCommand { bookmarkRemoteDataSource.addToBookmarks(productId) }

    override suspend fun removeFromBookmarks(productId: Int): Flow<RepositoryResult<Unit>> =
        runCommand { bookmarkRemoteDataSource.removeFromBookmarks(productId) }
}
