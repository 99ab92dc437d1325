/*
 * Declares how custom video links are fetched and campaign logs are sent, each as a Flow of
 * RepositoryResult wrapping its payload.
 */
package com.tallenex.digitoon.tv.data.repository.customvideo

import com.tallenex.digitoon.tv.data.model.CampaignLoggerRequestModel
import com.tallenex.digitoon.tv.data.model.CustomLink
import com.tallenex.digitoon.tv.data.model.CustomVideo
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import kotlinx.coroutines.flow.Flow

interface CustomVideoRepository {
    suspend fun getCustomVideoLink(body: CustomVideo): Flow<RepositoryResult<List<CustomLink>>>
    /**
     * The payload is Unit, so callers learn only whether the log succeeded or failed.
     */
    suspend fun sendCampaignLog(address: String, campaignLogger: CampaignLoggerRequestModel): Flow<RepositoryResult<Unit>>
}
