/*
 * Adapts an ExoPlayer instance to Leanback's PlayerAdapter, so a playback glue can drive HLS
 * playback of a list of MediaMetaData items while the adapter gathers audit data. setDataSource
 * picks an item, and prepareMediaForPlaying builds an HLS source and seeks to the saved watch
 * position. The player's state callbacks then set mInitialized and forward prepared, play-state,
 * buffering and completion events to the glue's callback. The surface callback feeds setDisplay,
 * and mInitialized together with mHasDisplay decide whether the glue sees the adapter as prepared.
 * Analytics callbacks feed a timer and a byte counter, which sendAnalyticsLogs reports and then
 * resets.
 */
package com.tallenex.digitoon.tv.presentation.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.SurfaceHolder
import androidx.leanback.media.PlaybackGlueHost
import androidx.leanback.media.PlayerAdapter
import androidx.leanback.media.SurfaceHolderGlueHost
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.AvFileRequestModel
import com.tallenex.digitoon.tv.data.model.ControllerType
import com.tallenex.digitoon.tv.data.model.CustomLink
import com.tallenex.digitoon.tv.data.model.Isp
import com.tallenex.digitoon.tv.data.model.UTM
import com.tallenex.digitoon.tv.util.avaudit.TimerUtil
import com.tallenex.digitoon.tv.util.avaudit.UsedTrafficUtil
import com.tallenex.digitoon.tv.util.ext.calcPercent

/**
 * Registered with the player in init both as a Player.Listener and as an AnalyticsListener.
 * InternalVideoListener receives finish, next-episode suggestion and audit events.
 */
class ExoPlayerAdapter(
    val mContext: Context,
    private val internalVideoListener: InternalVideoListener
) : PlayerAdapter(), Player.Listener, AnalyticsListener {
    val TAG = "ExoPlayerAdapter"

    /**
     * Reposts itself every getUpdatePeriod() ms, so the loop runs until setProgressUpdatingEnabled
     * removes it from mHandler.
     */
    private val mRunnable = object : Runnable {
        override fun run() {
            callback.onCurrentPositionChanged(this@ExoPlayerAdapter)
            callback.onBufferedPositionChanged(this@ExoPlayerAdapter)
            mHandler.postDelayed(this, getUpdatePeriod().toLong())
        }
    }
    val mHandler = Handler(Looper.getMainLooper())
    private var mPlayer: SimpleExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null

    /**
     * Set on the first STATE_READY after a prepare and cleared by reset; while false, duration and
     * position read as -1 and play() is ignored.
     */
    var mInitialized = false
    var mHasDisplay = false
    /**
     * URI of the prepared item, compared in setDataSource to skip re-preparing; cleared at
     * STATE_ENDED so the same item can be set again.
     */
    var mMediaSourceUri: Uri? = null
    var mAudioAttributes: AudioAttributes? = null
    /**
     * True only while the last reported player state was STATE_BUFFERING.
     */
    var mBufferingStart = false
    private var mSurfaceHolderGlueHost: SurfaceHolderGlueHost? = null

    /**
     * Resume point in seconds, taken from watchedLength; reported as startTime in the AV_File log.
     */
    var videoStartTimeInSecond: Long = 0

    /**
     * Set by setDataSource; currentIndex selects the item used for the resume position and the
     * audit logs.
     */
    var videosList: ArrayList<MediaMetaData>? = null
    var currentIndex: Int = 0

    private val timerUtil = TimerUtil()
    /**
     * Pending threshold message from the last READY state, kept so the next READY can cancel it.
     */
    private var nextEpisodeMessage: PlayerMessage? = null
    private val usedTrafficUtil = UsedTrafficUtil()

    init {
        // Kept as a field so getQualityDialog can read the mapped track info and hand the selector
        // to the dialog.
        trackSelector = DefaultTrackSelector(mContext)
        mPlayer = SimpleExoPlayer.Builder(mContext)
            .setTrackSelector(trackSelector!!)
            .setLoadControl(DefaultLoadControl())
            .build()
        mPlayer?.addListener(this)
        mPlayer?.addAnalyticsListener(this)
    }

    /**
     * Routes the surface lifecycle into setDisplay: a created surface attaches the display, a
     * destroyed one detaches it.
     */
    inner class VideoPlayerSurfaceHolderCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
            setDisplay(surfaceHolder)
        }

        override fun surfaceChanged(
            surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int
        ) {
        }

        override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
            setDisplay(null)
        }
    }

    /**
     * Only a SurfaceHolderGlueHost gets a surface callback; with other hosts
     * mSurfaceHolderGlueHost stays null, which isPrepared treats as needing no display.
     */
    override fun onAttachedToHost(host: PlaybackGlueHost) {
        if (host is SurfaceHolderGlueHost) {
            mSurfaceHolderGlueHost = host
            mSurfaceHolderGlueHost?.setSurfaceHolderCallback(VideoPlayerSurfaceHolderCallback())
        }
    }

    /**
     * Marks the adapter uninitialized before stopping, so the glue is told it is buffering and no
     * longer prepared.
     */
    fun reset() {
        changeToUninitialized()
        mPlayer?.stop()
    }

    /**
     * Acts only when initialized, so repeated resets send no duplicate callbacks. The prepared
     * change is reported only with a display, because without one the glue never saw the adapter
     * as prepared.
     */
    private fun changeToUninitialized() {
        if (mInitialized) {
            mInitialized = false
            notifyBufferingStartEnd()
            if (mHasDisplay) {
                callback.onPreparedStateChanged(this)
            }
        }
    }

    /**
     * Reports buffering whenever uninitialized, so the glue shows buffering from prepare until the
     * first STATE_READY.
     */
    private fun notifyBufferingStartEnd() {
        callback.onBufferingStateChanged(this, mBufferingStart || !mInitialized)
    }


    private fun release() {
        changeToUninitialized()
        mHasDisplay = false
        mPlayer?.release()
    }

    /**
     * Detaches the surface callback, then resets and releases the player; a released ExoPlayer
     * cannot be prepared again, so the adapter is not reusable after this.
     */
    override fun onDetachedFromHost() {
        if (mSurfaceHolderGlueHost != null) {
            mSurfaceHolderGlueHost?.setSurfaceHolderCallback(null)
            mSurfaceHolderGlueHost = null
        }
        reset()
        release()
    }

    /**
     * Returns early when display presence does not change. A prepared-state callback is sent only
     * when initialized, since isPrepared depends on mHasDisplay only in that case.
     */
    fun setDisplay(surfaceHolder: SurfaceHolder?) {
        val hadDisplay = mHasDisplay
        mHasDisplay = surfaceHolder != null
        if (hadDisplay == mHasDisplay) {
            return
        }
        mPlayer?.setVideoSurfaceHolder(surfaceHolder)
        if (mHasDisplay) {
            if (mInitialized) {
                callback.onPreparedStateChanged(this)
            }
        } else {
            if (mInitialized) {
                callback.onPreparedStateChanged(this)
            }
        }
    }

    override fun setProgressUpdatingEnabled(enabled: Boolean) {
        // Removing first keeps a second enable from starting a parallel update loop.
        mHandler.removeCallbacks(mRunnable)
        if (!enabled) {
            return
        }
        mHandler.postDelayed(mRunnable, getUpdatePeriod().toLong())
    }

    /**
     * Needs STATE_READY and playWhenReady; buffering with playWhenReady true counts as not
     * playing.
     */
    override fun isPlaying(): Boolean {
        val playing =
            mPlayer != null && mPlayer?.playbackState == Player.STATE_READY
                    && mPlayer?.playWhenReady!!
        return mInitialized && playing
    }

    override fun getDuration(): Long {
        return if (mInitialized) {
            mPlayer?.duration ?: -1
        } else {
            -1
        }
    }

    override fun getCurrentPosition(): Long {
        return if (mInitialized) {
            mPlayer?.currentPosition ?: -1
        } else {
            -1
        }
    }

    override fun play() {
        // Sets playWhenReady and tells the glue at once, without waiting for a state change from
        // the player.
        if (mInitialized && !isPlaying) {
            mPlayer?.playWhenReady = true
            callback.onPlayStateChanged(this)
            callback.onCurrentPositionChanged(this)
        }
    }

    override fun pause() {
        if (isPlaying) {
            mPlayer?.playWhenReady = false
            callback.onPlayStateChanged(this)
        }
    }

    override fun seekTo(newPosition: Long) {
        if (mPlayer != null) mPlayer?.seekTo(newPosition)
    }

    /**
     * Returns 0 when there is no player, unlike duration and position, which return -1.
     */
    override fun getBufferedPosition(): Long {
        return mPlayer?.bufferedPosition ?: 0
    }

    fun playFromTheBeginning() {
        seekTo(0)
        play()
    }

    /**
     * Stores the list and index even when it returns false. Returns false when the item's URI
     * equals the prepared one; for example, calling twice with the same index prepares once.
     */
    fun setDataSource(videos: ArrayList<MediaMetaData>, position: Int): Boolean {
        videosList = videos
        currentIndex = position
        val uri = Uri.parse(videos[position].mediaSourcePath)
        if (if (mMediaSourceUri != null) mMediaSourceUri == uri else uri == null) {
            return false
        }
        mMediaSourceUri = uri
        prepareMediaForPlaying()
        return true
    }

    fun setAudioStreamType(audioAttributes: AudioAttributes) {
        mAudioAttributes = audioAttributes
    }

    override fun isPrepared(): Boolean {
        // With a surface host, being initialized is not enough: a display must also be attached.
        return mInitialized && (mSurfaceHolderGlueHost == null || mHasDisplay)
    }

    /**
     * Builds an HLS source for every URI, with a user agent derived from TAG.
     */
    private fun onCreateMediaSource(uri: Uri): MediaSource = HlsMediaSource.Factory(
        DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, TAG))
    ).createMediaSource(MediaItem.fromUri(uri))


    private fun prepareMediaForPlaying() {
        // Clears the initialized state from any earlier item before the new source is prepared.
        reset()
        if (mMediaSourceUri != null) {
            val mediaSource = onCreateMediaSource(mMediaSourceUri!!)
            mPlayer?.prepare(mediaSource)
            if (mAudioAttributes != null) {
                mPlayer?.setAudioAttributes(mAudioAttributes!!, true)
            }
            // Forwards only non-empty video sizes to the glue and leaves first-frame events
            // unused.
            mPlayer?.addListener(object : Player.Listener {
                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    // ExoPlayer reports VideoSize.UNKNOWN (0x0) when a source is switched; the
                    // glue host divides by the size, so only real sizes are passed on.
                    if (videoSize.width == 0 || videoSize.height == 0) return
                    callback.onVideoSizeChanged(
                        this@ExoPlayerAdapter, videoSize.width, videoSize.height
                    )
                }

                override fun onRenderedFirstFrame() {

                }
            })

            // Reports buffering as true, since reset cleared mInitialized and the player has not
            // reached STATE_READY yet.
            notifyBufferingStartEnd()
            callback.onPlayStateChanged(this)
            // With no list, videoStartTimeInSecond falls back to 0.
            val currentMediaMetaData = videosList?.get(currentIndex)
            videoStartTimeInSecond = currentMediaMetaData?.watchedLength ?: 0
            Log.d(
                "prepareMediaForPlaying", "prepareMediaForPlaying: " +
                        "videoStartTimeInSecond: $videoStartTimeInSecond"
            )

            // Restart from the beginning when the video was almost fully watched
            val percent = (currentMediaMetaData?.watchedLength ?: 0).calcPercent(
                    currentMediaMetaData?.totalLength ?: 0
            )
            if (percent >= 95) {
                seekTo(0)
            } else {
                // Converts seconds to milliseconds; a watchedLength of 120 seeks to 120000 ms. The
                // seek is issued before READY, while position still reads as -1.
                seekTo(videoStartTimeInSecond * 1000)
            }
        }
    }
    /**
     * Returns null until the selector has mapped track info for a prepared source. Renderer 0 is
     * passed to the dialog; adaptive selection is allowed when that renderer is video, or is audio
     * while video reports no tracks. The current video bitrate is passed, or 0 with no video
     * format.
     */
    fun getQualityDialog(): QualityDialogFragment? {
        if (mPlayer != null && trackSelector != null) {
            val info = trackSelector?.currentMappedTrackInfo
            if (info != null) {
                val rendererType = info.getRendererType(0)
                val allowAdaptiveSelections = (rendererType == C.TRACK_TYPE_VIDEO
                        || rendererType == C.TRACK_TYPE_AUDIO
                        && info.getTypeSupport(C.TRACK_TYPE_VIDEO)
                        == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS)
                return QualityDialogFragment.newInstance(
                    trackSelector!!,
                    0,
                    if ((mPlayer?.videoFormat == null)) 0L else mPlayer?.videoFormat?.bitrate!!.toLong(),
                    allowAdaptiveSelections
                )
            }
        }
        return null
    }

    /**
     * The timer runs only while the player is actually playing, so paused and buffering time is
     * left out of the logged duration.
     */
    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        if (isPlaying) {
            timerUtil.resumeTimer()
        } else {
            timerUtil.pauseTimer()
        }
    }

    override fun onLoadCompleted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // Adds the bytes of each completed load to the total reported as usedTraffic.
        usedTrafficUtil.addLoadedBytes(loadEventInfo.bytesLoaded)
    }

    ////////////////////////// av audit related codes /////////////////////////////////
    fun sendAnalyticsLogs(userISP: Isp?, utm: UTM?) {
        // A mediaId of -1 marks a custom link. endTime is the position in seconds; when
        // uninitialized the position is -1 and Long division gives 0.
        val currentMediaMetaData = videosList?.get(currentIndex)
        if (currentMediaMetaData != null) {
            if (currentMediaMetaData.mediaId != -1) {
                // AV_File
                val stopTimerAndReturnDurationInSecond = timerUtil.stopTimerAndReturnDurationInSecond()
                val videoMetrics = AvFileRequestModel(
                    startTime = videoStartTimeInSecond,
                    endTime = this.currentPosition / 1000,
                    duration = stopTimerAndReturnDurationInSecond,
                    usedTraffic = usedTrafficUtil.getTotalLoadedBytes(),
                    isp = userISP,
                    netRateId = userISP?.netRateId,
                    logDetails = currentMediaMetaData.logDetails
                )
                // Sends the AV_File log through the listener, keyed by the item's mediaId.
                internalVideoListener.sendMediaLog(
                    currentMediaMetaData.mediaId,
                    videoMetrics,
                )
            } else {
                // AV_CustomLink
                val customLink = CustomLink(
                    name = currentMediaMetaData.mediaTitle ?: "",
                    link = currentMediaMetaData.mediaSourcePath ?: "",
                    controllerType = (currentMediaMetaData.controllerType ?: ControllerType.NOT_DEFINED).value,
                    provider = currentMediaMetaData.customLinkProvider ?: "",
                )
                // Sends the AV_CustomLink log, using campaign id 0 when the item has none.
                internalVideoListener.sendCampaignLog(
                    currentMediaMetaData.customLinkCampaignId ?: 0,
                    customLink,
                    usedTraffic = usedTrafficUtil.getTotalLoadedBytes(),
                    utm = utm,
                    duration = timerUtil.stopTimerAndReturnDurationInSecond()
                )
            }
            // Both counters restart, so the next report covers only time and traffic after this
            // one.
            timerUtil.reset()
            usedTrafficUtil.reset()
        }
    }

    /**
     * Progress refresh interval in milliseconds, about 60 updates per second.
     */
    fun getUpdatePeriod(): Int = 16

    /////////////////////////// Player Listener Methods ////////////////////////////

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Cleared first, so only a BUFFERING state leaves it true.
        mBufferingStart =
            false
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                mBufferingStart = true
                callback.onPlayStateChanged(this)
            }
            Player.STATE_READY -> {
                // Only the first READY after a prepare marks the adapter initialized. The prepared
                // callback goes out only when no surface host is used or a display is attached.
                if (!mInitialized) {
                    mInitialized = true
                    if (mSurfaceHolderGlueHost == null || mHasDisplay) {
                        callback.onPreparedStateChanged(this)
                    }
                }
                callback.onPlayStateChanged(this)
                // Runs on every READY, including after seeks and rebuffering, so the suggestion
                // state follows the current position.
                handleShowingNextEpisodeSuggestion()
            }
            Player.STATE_ENDED -> {
                // Clearing the URI lets setDataSource accept the same item again.
                mMediaSourceUri = null
                internalVideoListener.onVideoFinished()
                callback.onPlayStateChanged(this)
                callback.onPlayCompleted(this)
            }
            Player.STATE_IDLE -> {}
        }
        notifyBufferingStartEnd()
    }

    // Shows the suggestion once playback passes 90% of the duration
    private fun handleShowingNextEpisodeSuggestion() {
        // With a duration of 600000 ms the threshold is 540000; at position 550000 the suggestion
        // shows at once.
        if (currentPosition > (mPlayer?.duration?.times(0.9) ?: 0L).toLong()) {
            internalVideoListener.onShowNextVideoSuggestion()
        } else {
            internalVideoListener.onHideNextVideoSuggestion()
            // Otherwise the suggestion is hidden now, and a player message fires at the threshold
            // position, delivered on the main looper. It replaces the one an earlier READY sent.
            nextEpisodeMessage?.cancel()
            nextEpisodeMessage = mPlayer
                ?.createMessage { _, _ -> internalVideoListener.onShowNextVideoSuggestion() }
                ?.setPosition((mPlayer?.duration?.times(0.9) ?: 0L).toLong())
                ?.setLooper(Looper.getMainLooper())
                ?.send()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Passes the PlaybackException code and a message formatted from the code and its
        // timestamp.
        callback.onError(
            this@ExoPlayerAdapter,
            error.errorCode,
            mContext.getString(
                R.string.lb_media_player_error,
                error.errorCode,
                error.timestampMs
            )
        )
    }

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
}
