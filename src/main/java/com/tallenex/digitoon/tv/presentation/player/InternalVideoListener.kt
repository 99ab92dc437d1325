/*
 * Declares the callbacks through which player code reports video completion, shows or hides the
 * next-video suggestion, and sends media and campaign logs; utm may be null.
 */
package com.tallenex.digitoon.tv.presentation.player

import com.tallenex.digitoon.tv.data.model.AvFileRequestModel
import com.tallenex.digitoon.tv.data.model.CustomLink
import com.tallenex.digitoon.tv.data.model.UTM

interface InternalVideoListener {

    fun onVideoFinished()

    fun onShowNextVideoSuggestion()

    fun onHideNextVideoSuggestion()

    fun sendMediaLog(fileId: Int, avFileRequestModel: AvFileRequestModel)

    fun sendCampaignLog(campaignId: Int, customLink: CustomLink, usedTraffic: Long, duration: Long, utm: UTM?)

}
