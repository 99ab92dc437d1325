/*
 * Implements UserRemoteDataSource by passing each call straight to the injected ApiService. It
 * adds no caching, mapping or error handling, so network and parsing exceptions reach the caller
 * unchanged. DataSourceModule binds it as the interface.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.user

import com.tallenex.digitoon.tv.data.model.AgeLimit
import com.tallenex.digitoon.tv.data.model.dg_id.DGId
import com.tallenex.digitoon.tv.data.model.dg_id.DGIdRequestModel
import com.tallenex.digitoon.tv.data.remote.ApiService

import javax.inject.Inject

class UserRemoteDataSourceImpl @Inject constructor(
    private val apiService: ApiService
) : UserRemoteDataSource {
    override suspend fun getAgeLimit(): List<AgeLimit> {
        return apiService.getAgeLimit()
    }

    override suspend fun getDGId(dgIdRequestModel: DGIdRequestModel): DGId {
        return apiService.getDGId(dgIdRequestModel)
    }
}
