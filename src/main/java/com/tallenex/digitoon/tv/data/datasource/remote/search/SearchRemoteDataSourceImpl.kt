/*
 * Sends the SearchRequestModel body to ApiService.search unchanged and returns the Search it
 * produces. Exceptions from the call are not caught here.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.search

import com.tallenex.digitoon.tv.data.model.Search
import com.tallenex.digitoon.tv.data.model.SearchRequestModel
import com.tallenex.digitoon.tv.data.remote.ApiService

import javax.inject.Inject

class SearchRemoteDataSourceImpl @Inject constructor(private val apiService: ApiService) :
    SearchRemoteDataSource {
    override suspend fun search(body: SearchRequestModel): Search {
        return apiService.search(body)
    }
}
