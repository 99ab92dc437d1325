/*
 * Declares one suspend call that turns a SearchRequestModel body into a Search result.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.search

import com.tallenex.digitoon.tv.data.model.Search
import com.tallenex.digitoon.tv.data.model.SearchRequestModel

interface SearchRemoteDataSource {
    suspend fun search(body: SearchRequestModel): Search
}
