/*
 * Declares the search contract: one suspending call that takes a request model and returns a flow
 * of wrapped search results.
 */
package com.tallenex.digitoon.tv.data.repository.search

import com.tallenex.digitoon.tv.data.model.Search
import com.tallenex.digitoon.tv.data.model.SearchRequestModel
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
   suspend fun search(body: SearchRequestModel) : Flow<RepositoryResult<Search>>
}
