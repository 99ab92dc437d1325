/*
 * Contract for resolving playable links from a custom video request description, and for posting a
 * campaign log to an address the caller supplies.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.customvideo

import com.tallenex.digitoon.tv.data.model.CampaignLoggerRequestModel
import com.tallenex.digitoon.tv.data.model.CustomLink
import com.tallenex.digitoon.tv.data.model.CustomVideo

interface CustomVideoRemoteDataSource {
    suspend fun getCustomVideoLink(body: CustomVideo): List<CustomLink>

    suspend fun sendCampaignLog(
        address: String,
        campaignLogger: CampaignLoggerRequestModel
    )
}
