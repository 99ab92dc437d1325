/*
 * Implements the custom video contract by forwarding each call to the remote data source inside
 * runCommand, which is inherited from RepositoryCoroutineFriendly.
 */
package com.tallenex.digitoon.tv.data.repository.customvideo

import com.tallenex.digitoon.tv.data.datasource.remote.customvideo.CustomVideoRemoteDataSource
import com.tallenex.digitoon.tv.data.model.CampaignLoggerRequestModel
import com.tallenex.digitoon.tv.data.model.CustomVideo
import com.tallenex.digitoon.tv.data.repository.RepositoryCoroutineFriendly
import javax.inject.Inject

class CustomVideoRepositoryImpl @Inject constructor(private val customVideoRemoteDataSource: CustomVideoRemoteDataSource) :
    RepositoryCoroutineFriendly(), CustomVideoRepository {

    /**
     * There is no explicit return type, so the type inferred from runCommand must match the
     * interface's Flow<RepositoryResult<List<CustomLink>>>.
     */
    override suspend fun getCustomVideoLink(body: CustomVideo) =
        runCommand {
            customVideoRemoteDataSource.getCustomVideoLink(body)
        }

    /**
     * The address and the log model pass unchanged to the data source.
     */
    override suspend fun sendCampaignLog(address: String, campaignLogger: CampaignLoggerRequestModel) = runCommand {
        customVideoRemoteDataSource.sendCampaignLog(address, campaignLogger)
    }

}
