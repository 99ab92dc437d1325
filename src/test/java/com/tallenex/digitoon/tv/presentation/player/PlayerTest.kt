package com.tallenex.digitoon.tv.presentation.player

import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import androidx.leanback.widget.SeekBar
import androidx.test.core.app.ApplicationProvider
import com.tallenex.digitoon.tv.data.model.Avatar
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsActivity
import com.tallenex.digitoon.tv.support.TvSession
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-xhdpi")
class PlayerTest {

    /** Signs the subscribed user in and plays the product's episode at the given place. */
    private fun TvSession.play(productId: Int, episode: Int = 0, mobile: String = "09121111111"): TvSession {
        signIn(mobile).start(
            ProductDetailsActivity.getStarter(
                ApplicationProvider.getApplicationContext(),
                Product(id = productId, productType = 1, avatar = Avatar(server.baseUrl() + "img/$productId.png"),
                    featureAvatar = Avatar(server.baseUrl() + "img/$productId-feature.png"))
            )
        )
        press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN)
        repeat(episode) { press(KEYCODE_DPAD_RIGHT) }
        return press(KEYCODE_DPAD_CENTER)
    }

    /**
     * The player, whose controls hide by themselves a while after playback starts (the focus then
     * goes back to the seek bar). A key pressed while they are hidden or hiding only shows them.
     */
    private val TvSession.player get() = fragments().filterIsInstance<VideoPlayerFragment>().first()

    /** The playing position in seconds as the controls show it. */
    private fun TvSession.shownSeconds(): Int {
        until {
            if (!player.isControlsOverlayVisible) press(KEYCODE_DPAD_UP)
            texts().any { it.matches(TIME) }
        }
        return texts().first { it.matches(TIME) }.split(":").let { it[0].toInt() * 60 + it[1].toInt() }
    }

    /**
     * Goes the path from the seek bar to the control so labelled and presses it. Each key waits for
     * the controls to be shown, and the way is gone again until the focus lands on the control;
     * from elsewhere, Back hides the controls, which puts the focus back on the seek bar.
     */
    private fun TvSession.pressControl(label: String, vararg path: Int): TvSession {
        until {
            val focus = focused()
            when {
                !player.isControlsOverlayVisible -> if (focus == null || focus is SeekBar) press(KEYCODE_DPAD_UP)
                focus?.contentDescription == label -> return@until true
                focus is SeekBar -> path.forEach { if (player.isControlsOverlayVisible) press(it) }
                else -> press(KEYCODE_BACK)
            }
            false
        }
        return press(KEYCODE_DPAD_CENTER)
    }

    @Test
    fun anEpisodePlaysAndLeavingLogsTheWatchedTimeForTheDetailsPage() = TvSession().use { tv ->
        tv.play(1001)
        assertTrue(tv.activity is VideoPlayerActivity)
        // Recreated (e.g. on a configuration change), it keeps one player.
        assertEquals(1, tv.recreate().fragments().filterIsInstance<VideoPlayerFragment>().size)
        tv.until { tv.shownSeconds() >= 3 }
        assertTrue(tv.texts().contains("Episode 1"))

        // Back hides the controls when they are shown, then leaves.
        tv.until { tv.press(KEYCODE_BACK).activity is ProductDetailsActivity }
        val log = tv.server.playbackLogs.single()
        assertEquals(100101, (log["file_id"] as Number).toInt())
        assertTrue(log.toString(), (log["watched_length"] as Number).toInt() >= 3 && (log["used_traffic"] as Number).toLong() > 0)
        val watched = (log["end_time"] as Number).toInt()
        assertTrue(tv.texts().contains("شما ۰:۰${"۰۱۲۳۴۵۶۷۸۹"[watched]} از Episode ۱ را مشاهده کرده اید. "))
        val last = JSONObject(tv.call("api/v3/product/1001/")).getJSONObject("last_watched_file")
        assertEquals(100101 to watched, last.getInt("id") to last.getInt("watch_length"))
    }

    @Test
    fun theQualityDialogListsTheStreamsVariantsAndAppliesTheChoice() = TvSession().use { tv ->
        tv.play(1001).settle(2000).pressControl(QUALITY, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_RIGHT)
        val options = tv.texts().takeLast(3).map { it.substringBefore(" <") }
        assertEquals(listOf("خودکار", "180p", "360p"), options)
        tv.press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER).settle(5000)
        tv.pressControl(QUALITY, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_RIGHT)
        assertTrue(tv.texts().toString(), tv.texts().any { it.startsWith("180p <checked>") })
    }

    @Test
    fun playbackResumesWhereItStoppedUnlessNearlyAllWasWatched() = TvSession().use { tv ->
        tv.signIn("09121111111")
        tv.call("api/v3/avfile-logger/100101/", """{"end_time":6}""")
        tv.call("api/v3/avfile-logger/100102/", """{"end_time":12}""")
        tv.play(1001).until { tv.shownSeconds() >= 6 }
        // Next, from the seek bar: up to play/pause, then right past previous to next.
        tv.pressControl("Skip Next", KEYCODE_DPAD_UP, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT).settle(500)
        assertTrue(tv.texts().contains("Episode 2"))
        assertTrue(tv.shownSeconds() < 6)
    }

    @Test
    fun theEndMovesToTheNextEpisodeUnlessRepeatIsOn() = TvSession().use { tv ->
        tv.signIn("09121111111")
        tv.call("api/v3/avfile-logger/100101/", """{"end_time":9}""")
        // Past 90 % the next episode is offered; at the end it plays, and the first is logged.
        tv.play(1001).until { tv.texts().contains("Episode 2") }
        fun logs(file: Int) = tv.server.playbackLogs.count { (it["file_id"] as Number).toInt() == file }
        tv.until { logs(100101) == 2 }

        // Repeat is the first action below the seek bar.
        tv.pressControl("تکرار روشن", KEYCODE_DPAD_DOWN)
        assertTrue(tv.newToasts().contains("تکرار روشن"))
        var last = tv.shownSeconds()
        tv.until { tv.shownSeconds().let { (it < last).also { _ -> last = it } } }
        assertTrue(tv.texts().contains("Episode 2"))
        assertEquals(0, logs(100102))
    }

    @Test
    fun aLiveStreamHasNoControls() = TvSession().use { tv ->
        tv.play(1052).settle(2000)
        assertTrue(tv.texts().contains("Free for campaign 77 viewers"))
        tv.press(KEYCODE_DPAD_UP, KEYCODE_DPAD_CENTER)
        assertFalse(tv.texts().any { it.matches(TIME) })
        tv.press(KEYCODE_BACK)
        assertEquals(listOf(77), tv.server.campaignLogs.map { (it["campaign_id"] as Number).toInt() })
    }

    @Test
    fun aPlayerErrorShowsLeanbacksErrorText() = TvSession().use { tv ->
        tv.play(1059).settle(3000)
        assertTrue(tv.newToasts().single().startsWith("MediaPlayer error code "))
    }

    private companion object {
        val TIME = Regex("\\d+:\\d\\d")
        const val QUALITY = "کیفیت تصویر"
    }
}
