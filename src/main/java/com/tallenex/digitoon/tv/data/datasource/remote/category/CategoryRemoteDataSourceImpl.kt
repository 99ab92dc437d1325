/*
 * Fetches categories by passing the root category id straight to ApiService.getCategories and
 * returning its list as is, with no filtering or caching.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.category

import com.tallenex.digitoon.tv.data.model.Category
import com.tallenex.digitoon.tv.data.remote.ApiService
import javax.inject.Inject

class CategoryRemoteDataSourceImpl @Inject constructor(private val apiService: ApiService) :
    CategoryRemoteDataSource {

    override suspend fun getCategories(rootCategoryId: Int): List<Category> =
        apiService.getCategories(rootCategoryId)
}
