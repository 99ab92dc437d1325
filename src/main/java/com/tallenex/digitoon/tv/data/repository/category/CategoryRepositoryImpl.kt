/*
 * Loads categories under rootCategoryId from the remote data source through runCommand, so a
 * thrown Exception comes back as an ErrorHandler result instead of escaping.
 */
package com.tallenex.digitoon.tv.data.repository.category

import com.tallenex.digitoon.tv.data.datasource.remote.category.CategoryRemoteDataSource
import com.tallenex.digitoon.tv.data.model.Category
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.repository.RepositoryCoroutineFriendly
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CategoryRepositoryImpl @Inject constructor(
    private val categoryRemoteDataSource: CategoryRemoteDataSource
) : RepositoryCoroutineFriendly(), CategoryRepository {

    /**
     * The request completes before the flow is returned, and each collection emits that same
     * single result.
     */
    override suspend fun getCategories(rootCategoryId: Int): Flow<RepositoryResult<List<Category>>> =
        runCommand { categoryRemoteDataSource.getCategories(rootCategoryId) }
}
