/*
 * Implements search by handing the remote data source's search call to the inherited runCommand,
 * which builds the returned flow of wrapped results. The class keeps no state of its own.
 */
package com.tallenex.digitoon.tv.data.repository.search

import com.tallenex.digitoon.tv.data.datasource.remote.search.SearchRemoteDataSource
import com.tallenex.digitoon.tv.data.model.Search
import com.tallenex.digitoon.tv.data.model.SearchRequestModel
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.repository.RepositoryCoroutineFriendly
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchRepositoryImpl @Inject constructor(
    private val searchRemoteDataSource: SearchRemoteDataSource
): RepositoryCoroutineFriendly(), SearchRepository {
    override suspend fun search(body: SearchRequestModel): Flow<RepositoryResult<Search>> {
        // The request body goes to the remote source unchanged. The call sits in the block given
        // to runCommand, so runCommand decides when it runs and how its result or failure is
        // wrapped.
        return runCommand {
            searchRemoteDataSource.search(body)
        }
    }

}
