/*
 * Declares loading a Home model from a caller-supplied URL, delivered as a Flow of
 * RepositoryResult.
 */
package com.tallenex.digitoon.tv.data.repository.home

import com.tallenex.digitoon.tv.data.model.Home
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import kotlinx.coroutines.flow.Flow

interface HomeRepository {
    suspend fun getHome(url: String): Flow<RepositoryResult<Home>>
}
