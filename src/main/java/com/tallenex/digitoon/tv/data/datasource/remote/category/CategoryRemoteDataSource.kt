/*
 * Contract for loading the categories under a given root category id.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.category

import com.tallenex.digitoon.tv.data.model.Category

interface CategoryRemoteDataSource {
    suspend fun getCategories(rootCategoryId: Int): List<Category>
}
