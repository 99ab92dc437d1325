/*
 * Sends playback and campaign logs for the player screen to repositories. Each call starts its own
 * coroutine in viewModelScope, which is cancelled when the ViewModel is cleared. Neither method
 * returns a result or reports failure to its caller. sendCampaignLog builds its request on the
 * calling thread, then launches the send.
 */
package com.tallenex.digitoon.tv.presentation.player

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.tallenex.digitoon.tv.data.model.AvFileRequestModel
import com.tallenex.digitoon.tv.data.model.CampaignLoggerRequestModel
import com.tallenex.digitoon.tv.data.model.ControllerType
import com.tallenex.digitoon.tv.data.model.CustomLink
import com.tallenex.digitoon.tv.data.model.UTM
import com.tallenex.digitoon.tv.data.repository.customvideo.CustomVideoRepository
import com.tallenex.digitoon.tv.data.repository.player.PlayerRepository
import com.tallenex.digitoon.tv.data.repository.user.UserRepository
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.tallenex.digitoon.tv.util.serverUrl

/**
 * Dependencies come through the injected constructor; the user repository is only read for the
 * device and user ids.
 */
class PlayerViewModel @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val customVideoRepository: CustomVideoRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    companion object {
        private const val TAG = "PlayerViewModel"
    }
    /**
     * Fire-and-forget: repeated calls each send their own log.
     */
    fun logMedia(fileId: Int, avFileRequestModel: AvFileRequestModel) {
        viewModelScope.launch {
            playerRepository.logMedia(fileId, avFileRequestModel)
        }
    }

    fun sendCampaignLog(
        campaignId: Int,
        content: CustomLink,
        trafficUsed: Long,
        duration: Long,
        utm: UTM?
    ) {
        // Maps the numeric type 1 to VOD and 2 to LIVE; any other value, such as 0 or 3, becomes
        // NOT_DEFINED.
        val videoType = when (content.controllerType) {
            1 -> ControllerType.VOD.toString()
            2 -> ControllerType.LIVE.toString()
            else -> ControllerType.NOT_DEFINED.toString()
        }
        // manufacturer, model, OS version, device id and user id joined by commas
        val userAgent: String =
            "${Build.MANUFACTURER},${Build.MODEL},Android-${Build.VERSION.RELEASE},${userRepository.deviceId},${userRepository.userId}"
        viewModelScope.launch {
            // A null content name is sent as an empty string, and a null utm leaves source, medium
            // and campaign null. The platform and version values are fixed literals.
            customVideoRepository.sendCampaignLog(
                serverUrl("https://campaign-log.example/api/campaign-logger/"),
                CampaignLoggerRequestModel(
                    campaignId,
                    content.name ?: "",
                    userAgent,
                    "AndroidTV",
                    "2.2.5-lbt-ps",
                    trafficUsed,
                    duration,
                    utm?.source,
                    utm?.medium,
                    utm?.campaign,
                    videoType,
                    content.provider,
                    content.link
                )
            )
        }
    }
}
