/*
 * Turns a CustomVideo description into a video-link request, taking the HTTP method and target
 * address from the body, and passes campaign logs through to ApiService.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.customvideo

import com.tallenex.digitoon.tv.data.model.CampaignLoggerRequestModel
import com.tallenex.digitoon.tv.data.model.CustomLink
import com.tallenex.digitoon.tv.data.model.CustomVideo
import com.tallenex.digitoon.tv.data.remote.ApiService
import javax.inject.Inject

class CustomVideoRemoteDataSourceImpl @Inject constructor(private val apiService: ApiService) :
    CustomVideoRemoteDataSource {
    override suspend fun getCustomVideoLink(body: CustomVideo): List<CustomLink> {
        val map = HashMap<String, String>()

        // The single parameter is added only when both key and value are non-empty. A body with
        // just one of them sends an empty map.
        if (!(body.paramKey.isNullOrEmpty()) && !(body.paramValue.isNullOrEmpty())
        ) map[body.paramKey ?: ""] = body.paramValue ?: ""

        // Only the exact lowercase "post" selects postVideoLink; "GET", null or any other value
        // uses getVideoLink, and a null address becomes an empty string.
        return when (body.apiMethod) {
            "get" -> {
                apiService.getVideoLink(body.apiAddress ?: "", map)
            }

            "post" -> {
                apiService.postVideoLink(body.apiAddress ?: "", map)
            }

            else -> {
                apiService.getVideoLink(body.apiAddress ?: "", map)
            }
        }
    }

    override suspend fun sendCampaignLog(
        address: String,
        campaignLogger: CampaignLoggerRequestModel
    ) {
        apiService.campaignLogger(address, campaignLogger)
    }
}
