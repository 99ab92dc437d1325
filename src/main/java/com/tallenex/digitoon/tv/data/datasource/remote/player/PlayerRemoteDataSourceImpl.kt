/*
 * Passes id and avFile to ApiService.logMedia and discards whatever it returns. Callers learn of a
 * failure only through a thrown exception.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.player

import com.tallenex.digitoon.tv.data.model.AvFileRequestModel
import com.tallenex.digitoon.tv.data.remote.ApiService

import javax.inject.Inject

class PlayerRemoteDataSourceImpl @Inject constructor(private val apiService: ApiService) :
    PlayerRemoteDataSource {
    override suspend fun logMedia(id: Int, avFile: AvFileRequestModel) {
        apiService.logMedia(id, avFile)
    }
}
