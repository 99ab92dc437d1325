/*
 * Declares one suspend call that sends an AvFileRequestModel for a media id.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.player

import com.tallenex.digitoon.tv.data.model.AvFileRequestModel

interface PlayerRemoteDataSource {
    suspend fun logMedia(id: Int, avFile: AvFileRequestModel)
}
