/*
 * Hosts the video player screen: it adds a VideoPlayerFragment on first creation and passes back
 * presses to it. It slides overlays over the player: an ISP banner, a short message and a
 * next-episode prompt, all written through the inherited binding. The two timed overlays hide
 * themselves after 10 seconds. getStarter builds the launch intent, and onNewIntent swaps it in so
 * later reads of intent see the newest extras.
 */
package com.tallenex.digitoon.tv.presentation.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.Isp
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper

@AndroidEntryPoint
class VideoPlayerActivity : Hilt_VideoPlayerActivity() {
    /**
     * Callback passed to showNextEpisodeContainer and run when the next-episode button is clicked.
     */
    interface OnNextEpisodeClickListener {
        fun onNextEpisodeClicked()
    }

    /**
     * viewModels() creates the model lazily and scopes it to this activity, so it outlives
     * configuration changes.
     */
    override val viewModel: PlayerViewModel by viewModels()

    /**
     * Kept as a field so showMessageOverPlayer can cancel its own pending hide. Only the message
     * overlay uses it.
     */
    private val messageHandler = Handler(Looper.getMainLooper())

    override fun attachBaseContext(newBase: Context?) {
        // Routes view inflation through ViewPump. A null base stays null.
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated activity gets its player fragment back from the saved state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.videoFragment, VideoPlayerFragment(), "VideoPlayerFragment")
            commit()
        }
    }

    override fun onBackPressed() {
        // Each VideoPlayerFragment handles the back press before super applies the default
        // behaviour.
        supportFragmentManager.fragments.forEach {
            if (it is VideoPlayerFragment) {
                it.onBackPressed()
            }
        }
        super.onBackPressed()

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, intent would still return the extras from the first launch.
        setIntent(intent)
    }

    /**
     * Does nothing when isp is null. An isp without a name shows the not_specified string.
     */
    fun showISPBanner(isp: Isp?) {

        if (isp == null) return
        val slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down)
        val slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up)

        binding?.layoutIsp?.txtIspShortDescription?.text = isp.formattedNetRateMessage
        binding?.layoutIsp?.txtIspName?.text =
            isp.name ?: getString(R.string.not_specified)
        isp.icon?.let {
            // The !! throws if the binding or the icon view is null while an icon is present.
            Glide.with(this).asBitmap().load(it).into(binding?.layoutIsp?.imgIspIcon!!)
        }
        binding?.layoutIsp?.root?.startAnimation(slideDown)
        binding?.layoutIsp?.root?.visibility = View.VISIBLE

        // Slide the banner back out after 10 seconds
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.layoutIsp?.root?.startAnimation(slideUp)
            binding?.layoutIsp?.root?.visibility = View.GONE
        }, 10000
        )
    }

    fun showMessageOverPlayer(message: String?) {
        if (message.isNullOrEmpty()) return

        val slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down)
        val slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up)

        binding?.layoutMessage?.txtMessage?.text =
            message
        binding?.layoutMessage?.root?.startAnimation(slideDown)
        binding?.layoutMessage?.root?.visibility = View.VISIBLE

        // The message is hidden after 10000 ms. A new message cancels the earlier timer.
        messageHandler.removeCallbacksAndMessages(null)
        messageHandler.postDelayed({
            binding?.layoutMessage?.root?.startAnimation(slideUp)
            binding?.layoutMessage?.root?.visibility = View.GONE
        }, 10000
        )
    }

    fun showNextEpisodeContainer(
        nextEpisodeTitle: String?,
        onNextEpisodeClickListener: OnNextEpisodeClickListener
    ) {
        // A null or empty title leaves the container as it was.
        if (nextEpisodeTitle.isNullOrEmpty()) return

        binding?.layoutNextEpisode?.root?.visibility = View.VISIBLE
        binding?.layoutNextEpisode?.btnNextEpisodeTitle?.text = nextEpisodeTitle
        // The listeners are set again on every call, so only the most recent callback fires.
        binding?.layoutNextEpisode?.btnNextEpisodeTitle?.setOnClickListener {
            onNextEpisodeClickListener.onNextEpisodeClicked()
        }
        binding?.layoutNextEpisode?.imgClose?.setOnClickListener {
            // Closing only hides the container and never calls the listener.
            hideNextEpisodeContainer()
        }
    }

    fun hideNextEpisodeContainer() {
        binding?.layoutNextEpisode?.root?.visibility = View.GONE
    }

    companion object {
        /**
         * The extra keys "MediaMetaData", "position" and "isp" must match the ones the player
         * reads back.
         */
        fun getStarter(
            activity: Activity,
            metaData: ArrayList<MediaMetaData>,
            position: Int,
            userISP: Isp?
        ): Intent {
            return Intent(activity, VideoPlayerActivity::class.java).apply {
                putParcelableArrayListExtra("MediaMetaData", metaData)
                putExtra("position", position)
                putExtra("isp", userISP)
            }
        }
    }
}
