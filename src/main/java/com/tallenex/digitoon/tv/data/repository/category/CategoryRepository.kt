/*
 * Declares loading the categories under a root category id, reported as a RepositoryResult flow.
 */
package com.tallenex.digitoon.tv.data.repository.category

import com.tallenex.digitoon.tv.data.model.Category
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import kotlinx.coroutines.flow.Flow

interface CategoryRepository {

    suspend fun getCategories(rootCategoryId: Int): Flow<RepositoryResult<List<Category>>>
}
