/*
 * Plays a list of media items from the host activity's intent through a leanback playback
 * fragment, using an ExoPlayer-backed adapter and a custom glue. onCreate builds the adapter,
 * requests audio focus, attaches the glue to the host, loads the list and start index, then asks
 * for playback once the player is prepared. Items change on next/previous actions, when a video
 * ends, or from the activity's next-episode prompt, and the adapter's currentIndex is the shared
 * pointer into the list. The three once-flags keep the ISP banner, the item's message and the
 * next-episode container from showing again until they are reset. Media and campaign logs go to
 * the view model, and the adapter's analytics are sent before each item switch and on back.
 */
package com.tallenex.digitoon.tv.presentation.player

import android.app.Activity
import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.app.PlaybackSupportFragment
import androidx.leanback.app.VideoSupportFragmentGlueHost
import androidx.leanback.media.PlaybackGlue
import androidx.leanback.widget.Action
import androidx.leanback.widget.PlaybackSeekDataProvider
import com.google.android.exoplayer2.audio.AudioAttributes
import com.tallenex.digitoon.tv.data.model.AvFileRequestModel
import com.tallenex.digitoon.tv.data.model.ControllerType
import com.tallenex.digitoon.tv.data.model.CustomLink
import com.tallenex.digitoon.tv.data.model.Isp
import com.tallenex.digitoon.tv.data.model.UTM
import com.tallenex.digitoon.tv.databinding.FragmentEmptyBinding
import com.tallenex.digitoon.tv.presentation.base.BaseViewGroup
import com.tallenex.digitoon.tv.util.InstallReferer
import com.tallenex.digitoon.tv.util.ext.showLongToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoPlayerFragment : Hilt_VideoPlayerFragment(), InternalVideoListener,
    OnPlayerActionClickListener, BaseViewGroup<PlayerViewModel, FragmentEmptyBinding> {

    override val viewModel: PlayerViewModel by viewModels()
    override var binding: FragmentEmptyBinding? = null
    /**
     * Gives the glue this fragment's video surface and controls. It takes effect only when
     * assigned to the glue in onCreate.
     */
    private val mHost = VideoSupportFragmentGlueHost(this)
    private var mMediaPlayerGlue: VideoMediaPlayerGlue<ExoPlayerAdapter>? = null
    /**
     * Replaced in onCreate by the intent's list, or by an empty list if the extra is missing.
     * Every lookup indexes it with the adapter's currentIndex, falling back to 0.
     */
    private var allVideos: ArrayList<MediaMetaData> = ArrayList()
    private var playerAdapter: ExoPlayerAdapter? = null

    /**
     * Read from the "isp" intent extra and passed to the banner and to every analytics call.
     */
    private var userIsp: Isp? = null

    private var utm: UTM? = null

    // It's needed to prevent showing the isp banner when switching between videos
    private var isIspBannerShownOnce = false

    // Prevents showing the current video's message more than once
    private var isMessageShownOnce = false

    // Prevents showing the next episode container again until it is hidden
    private var isNextEpisodeContainerShownOnce = false

    /**
     * Plays at once if the glue is prepared. Otherwise a callback waits for preparation, toggles
     * play/pause, plays and then shows the ISP banner. So the banner comes up only on this
     * deferred path.
     */
    private fun playWhenReady() {
        mMediaPlayerGlue?.let { glue ->
            if (glue.isPrepared) {
                glue.play()
            } else {
                // This callback is added each time playback is requested before preparation
                // finishes, and removes itself once preparation completes.
                glue.addPlayerCallback(object : PlaybackGlue.PlayerCallback() {
                    override fun onPreparedStateChanged(glue: PlaybackGlue) {
                        if (glue.isPrepared) {
                            glue.removePlayerCallback(this)
                            mMediaPlayerGlue?.onPlayPauseActionClicked()
                            glue.play()
                            showIspBanner()
                        }
                    }
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This fragment is passed in as the adapter's listener. The adapter must exist before the
        // glue, which receives it through playerAdapter!!.
        playerAdapter = ExoPlayerAdapter(requireActivity(), this).apply {
            setAudioStreamType(AudioAttributes.DEFAULT)
        }

        // Below Android O the stream-type focus request is used; from O on, an AudioFocusRequest
        // with media attributes is used. The granted result is not checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            (activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .requestAudioFocus(
                    mOnAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
        } else {
            val audioAttributes = android.media.AudioAttributes.Builder()
                .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MOVIE).build()

            val audioFocusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setWillPauseWhenDucked(true)
                    .setOnAudioFocusChangeListener(mOnAudioFocusChangeListener)
                    .build()
            (activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .requestAudioFocus(audioFocusRequest)
        }

        mMediaPlayerGlue = VideoMediaPlayerGlue(
            requireContext(), playerAdapter!!, this
        ).apply {
            host = mHost
        }

        hideControlsOverlay(false)

        val intent = requireActivity().intent
        // The start index defaults to 0. The list must be non-empty and contain this index,
        // because allVideos[position] below indexes it directly.
        val position = intent.getIntExtra("position", 0)
        allVideos = intent.getParcelableArrayListExtra(
            "MediaMetaData"
        ) ?: arrayListOf()
        userIsp = intent.getParcelableExtra("isp")

        mMediaPlayerGlue?.let {
            it.title = allVideos[position].mediaTitle
            it.playerAdapter?.setDataSource(allVideos, position)
            // With only one item there is nowhere to move, so both episode actions are removed.
            if (allVideos.size == 1) {
                it.hideNextVideoAction()
                it.hidePreviousVideoAction()
            }
        }

        getInstallReferer()

        // Each item gets a fresh seek provider, and the same happens on every item switch.
        mMediaPlayerGlue?.seekProvider = PlaybackSeekDataProvider()
        playWhenReady()

        backgroundType = PlaybackSupportFragment.BG_LIGHT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the starting item's custom message over the player once the view exists.
        handleShowingMessageIfNeeded()
    }

    /**
     * The overlay appears only for VOD items. An empty list suppresses it entirely.
     */
    override fun showControlsOverlay(runAnimation: Boolean) {
        if (allVideos.isEmpty()) return
        if (allVideos[playerAdapter?.currentIndex ?: 0].controllerType == ControllerType.VOD) {
            super.showControlsOverlay(runAnimation)
        }
    }

    private var installReferer: InstallReferer = InstallReferer()

    /**
     * utm is filled asynchronously by the referrer callback. Until that runs, analytics receive a
     * null utm.
     */
    private fun getInstallReferer() {
        installReferer.setup(requireContext()) { installReferrerModel ->
            utm = installReferrerModel
        }
    }

    /**
     * The player's error (leanback's media player error text) reaches the host here; leanback
     * itself shows nothing, so it is shown to the user.
     */
    override fun onError(errorCode: Int, errorMessage: CharSequence?) {
        showLongToast(errorMessage.toString())
    }

    override fun onPause() {
        mMediaPlayerGlue?.pause()
        super.onPause()
    }

    /**
     * Closes the referrer and gives up audio focus using the same listener passed when it was
     * requested.
     */
    override fun onDestroy() {
        installReferer.close()
        (activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .abandonAudioFocus(mOnAudioFocusChangeListener)
        super.onDestroy()
    }

    /**
     * Does nothing for a single item or the last index. For example, with 3 items, index 1 moves
     * to 2, but index 2 stops here. Analytics are sent before setDataSource so they describe the
     * outgoing item. After that, the overlay follows the new item's type and the message flag is
     * reset so the new item's message can show.
     */
    private fun tryToPlayNextEpisode(videos: ArrayList<MediaMetaData>, lastIndex: Int) {
        playerAdapter ?: return
        if (videos.size == 1 || lastIndex == videos.size - 1) {
            return
        }

        onHideNextVideoSuggestion()
        playerAdapter?.sendAnalyticsLogs(userIsp, utm)
        val nextIndex = lastIndex + 1
        val nextVideo = videos[nextIndex]
        mMediaPlayerGlue?.title = nextVideo.mediaTitle

        mMediaPlayerGlue?.playerAdapter?.setDataSource(videos, nextIndex)
        mMediaPlayerGlue?.seekProvider = PlaybackSeekDataProvider()
        playWhenReady()

        if (nextVideo.controllerType == ControllerType.VOD) {
            showControlsOverlay(false)
        } else {
            hideControlsOverlay(false)
        }
        isMessageShownOnce = false
        handleShowingMessageIfNeeded()
    }

    /**
     * Mirror of the next-episode path; index 0 is a no-op.
     */
    private fun tryToPlayPreviousEpisode(videos: ArrayList<MediaMetaData>, lastIndex: Int) {
        playerAdapter ?: return
        if (videos.size == 1 || lastIndex == 0) {
            return
        }

        onHideNextVideoSuggestion()
        playerAdapter?.sendAnalyticsLogs(userIsp, utm)
        val previousIndex = lastIndex - 1
        val previousVideo = videos[previousIndex]
        mMediaPlayerGlue?.title = previousVideo.mediaTitle

        mMediaPlayerGlue?.playerAdapter?.setDataSource(videos, previousIndex)
        mMediaPlayerGlue?.seekProvider = PlaybackSeekDataProvider()
        playWhenReady()

        if (previousVideo.controllerType == ControllerType.VOD) {
            showControlsOverlay(false)
        } else {
            hideControlsOverlay(false)
        }
        isMessageShownOnce = false
        handleShowingMessageIfNeeded()
    }

    /**
     * Matches the clicked action's id against the glue's actions. If the glue is null, every
     * branch value is null and nothing matches.
     */
    override fun onPlayerActionClicked(action: Action) {
        when (action.id) {
            mMediaPlayerGlue?.getNextEpisodeAction()?.id -> {
                tryToPlayNextEpisode(allVideos, playerAdapter?.currentIndex ?: 0)
            }

            mMediaPlayerGlue?.getPreviousEpisodeAction()?.id -> {
                tryToPlayPreviousEpisode(allVideos, playerAdapter?.currentIndex ?: 0)
            }

            mMediaPlayerGlue?.getSelectQualityAction()?.id -> {
                showSelectQualityDialog()
            }
        }
    }

    private fun showSelectQualityDialog() {
        playerAdapter?.getQualityDialog()?.show(childFragmentManager, "playerQuality")
    }

    /**
     * Sends analytics, then stores the watched length and the current item's id in the activity's
     * own intent as an OK result. The length is whole seconds, so 125400 ms becomes 125. It does
     * not finish the activity.
     */
    fun onBackPressed() {
        playerAdapter?.sendAnalyticsLogs(userIsp, utm)
        val data = requireActivity().intent
        data.putExtra(KEY_WATCHED_LENGTH, playerAdapter?.currentPosition?.div(1000))
        data.putExtra(KEY_WATCHED_ID, allVideos[playerAdapter?.currentIndex ?: 0].mediaId)
        requireActivity().setResult(Activity.RESULT_OK, data)
    }

    /**
     * The banner and the custom message exclude each other: an item with a message gets no banner.
     * The flag is never reset, so the banner shows at most once per fragment.
     */
    private fun showIspBanner() {
        val customLinkMessage =
            allVideos[playerAdapter?.currentIndex ?: 0].customLinkMessage
        if (!customLinkMessage.isNullOrEmpty()) return

        (activity as? VideoPlayerActivity)?.apply {
            if (!isIspBannerShownOnce) {
                showISPBanner(userIsp)
                isIspBannerShownOnce = true
            }
        }
    }

    /**
     * The flag is set before the container appears and is cleared only by
     * onHideNextVideoSuggestion. The click handler reads currentIndex at click time, not at show
     * time.
     */
    override fun onShowNextVideoSuggestion() {
        val activity = (activity as? VideoPlayerActivity)
        if (isNextEpisodeContainerShownOnce) {
            return
        }
        activity?.run {
            isNextEpisodeContainerShownOnce = true
            showNextEpisodeContainer(
                allVideos[playerAdapter?.currentIndex ?: 0].nextEpisodeTitle,
                object : VideoPlayerActivity.OnNextEpisodeClickListener {
                    override fun onNextEpisodeClicked() {
                        tryToPlayNextEpisode(allVideos, playerAdapter?.currentIndex ?: 0)
                    }
                },
            )
        }
    }

    /**
     * Clears the flag only when the host is a VideoPlayerActivity.
     */
    override fun onHideNextVideoSuggestion() {
        (activity as? VideoPlayerActivity)?.apply {
            hideNextEpisodeContainer()
            isNextEpisodeContainerShownOnce = false
        }
    }

    /**
     * The flag is set only when the host is a VideoPlayerActivity, so another host never blocks
     * later attempts.
     */
    private fun showMessage(message: String) {
        if (isMessageShownOnce) {
            return
        }
        (activity as? VideoPlayerActivity)?.apply {
            showMessageOverPlayer(message)
            isMessageShownOnce = true
        }
    }

    private fun handleShowingMessageIfNeeded() {
        val customLinkMessage =
            allVideos[playerAdapter?.currentIndex ?: 0].customLinkMessage
        if (customLinkMessage.isNullOrEmpty()) return

        showMessage(customLinkMessage)
    }

    /**
     * With repeat on, the same item restarts and the suggestion is hidden. Otherwise playback
     * advances, which does nothing on the last item.
     */
    override fun onVideoFinished() {
        if (mMediaPlayerGlue?.isRepeatEnabled() == true) {
            onHideNextVideoSuggestion()
            playerAdapter?.playFromTheBeginning()
            return
        }
        tryToPlayNextEpisode(allVideos, playerAdapter?.currentIndex ?: 0)
    }

    /**
     * Forwards the adapter's media log to the view model unchanged.
     */
    override fun sendMediaLog(fileId: Int, avFileRequestModel: AvFileRequestModel) {
        viewModel.logMedia(fileId, avFileRequestModel)
    }

    override fun sendCampaignLog(
        campaignId: Int,
        customLink: CustomLink,
        usedTraffic: Long,
        duration: Long,
        utm: UTM?,
    ) {
        viewModel.sendCampaignLog(
            campaignId,
            customLink,
            usedTraffic,
            duration,
            utm,
        )
    }

    // Audio focus changes are ignored
    var mOnAudioFocusChangeListener: OnAudioFocusChangeListener = OnAudioFocusChangeListener { }

    /**
     * The two keys name the extras in the result intent written by onBackPressed.
     */
    companion object {
        const val KEY_WATCHED_LENGTH = "KEY_WATCHED_LENGTH"
        const val KEY_WATCHED_ID = "KEY_WATCHED_ID"
        const val TAG = "VideoPlayerFragment"
    }
}
