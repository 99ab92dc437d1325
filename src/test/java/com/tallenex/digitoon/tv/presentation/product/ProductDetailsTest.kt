/*
 * Exercises the product details screen end to end under Robolectric by driving a TvSession. Each
 * test either signs in or stays a guest, opens the page from a built Product or a deep link,
 * presses remote keys, and checks the visible texts, the new toasts and which activity is on top.
 * Every session call settles the looper and the network before it returns, so an assertion made
 * right after a press sees the finished screen.
 */
package com.tallenex.digitoon.tv.presentation.product

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import androidx.test.core.app.ApplicationProvider
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.Avatar
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.presentation.login.LoginActivity
import com.tallenex.digitoon.tv.presentation.player.VideoPlayerActivity
import com.tallenex.digitoon.tv.support.TvSession
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-xhdpi")
class ProductDetailsTest {

    private fun TvSession.openDetails(id: Int) = start(
        ProductDetailsActivity.getStarter(
            ApplicationProvider.getApplicationContext(),
            Product(
                id = id, productType = 1, avatar = Avatar(server.baseUrl() + "img/$id.png"),
                featureAvatar = Avatar(server.baseUrl() + "img/$id-feature.png")
            )
        )
    )

    /**
     * Strips only the focus marker, so a checked view still ends in its checked marker.
     */
    private fun TvSession.plainTexts() = texts().map { it.removeSuffix(" <focus>") }

    @Test
    fun showsTheProductWatchedTimeEpisodesAndRelatedProducts() = TvSession().use { tv ->
        tv.signIn("09121111111")
        // Posts an end time of 9 for this file with the stored token before the page opens, so the
        // page has a watched position; the expected line shows it as ۰:۰۹.
        tv.call("api/v3/avfile-logger/100102/", """{"end_time":9}""")
        tv.openDetails(1001)
        assertTrue(tv.plainTexts().containsAll(listOf("Captain Pooya", "A brave boy and his paper boat sail the Caspian Sea.",
            "شما ۰:۰۹ از Episode ۲ را مشاهده کرده اید. ")))

        // Play moves to the episodes, Related to the related row, and a related product opens.
        tv.press(KEYCODE_DPAD_CENTER)
        assertEquals("Episode 1 <focus>", tv.texts().first { it.startsWith("Episode 1") })
        tv.press(KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER)
        // The related item about to be opened is the text that carries the focus marker after
        // these keys.
        val related = tv.texts().first { it.endsWith(" <focus>") }.removeSuffix(" <focus>")
        tv.press(KEYCODE_DPAD_CENTER)
        assertTrue(tv.activity is ProductDetailsActivity)
        // On the newly opened details page, the opened item's name is the third visible text.
        assertEquals(related, tv.plainTexts()[2])

        // Bookmarking it changes the related list, which replaces the row when Back returns.
        tv.press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER, KEYCODE_BACK, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN)
        // Seeing the related header exactly once shows that the refreshed list replaced the row
        // instead of adding a second one.
        assertEquals(1, tv.plainTexts().count { it == tv.activity.getString(R.string.header_related) })
    }

    @Test
    fun deepLinksOpenTheProductOrCloseOnABadId() = TvSession().use { tv ->
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // TvSession.start needs an explicit component, so the view intent is resolved through the
        // package manager, the way the system routes a link; the !! fails the test if no activity
        // takes the link.
        fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            component = app.packageManager.resolveActivity(this, 0)!!.activityInfo.let {
                android.content.ComponentName(it.packageName, it.name)
            }
        }
        // A slug without a trailing numeric id brings up the error toast, and the activity
        // finishes.
        tv.start(link("https://video-app.example/product/captain-pooya"))
        assertEquals(listOf(app.getString(R.string.error_playing_cartoon)), tv.newToasts())
        assertTrue(tv.activity.isFinishing)

        tv.start(link("https://video-app.example/product/captain-pooya-1001"))
        assertTrue(tv.plainTexts().contains("Captain Pooya"))

        // A product of another type is not opened.
        tv.start(ProductDetailsActivity.getStarter(app, Product(id = 1046, productType = 2)))
        assertEquals(listOf(app.getString(R.string.error_playing_cartoon)), tv.newToasts())
        assertTrue(tv.plainTexts().isEmpty())
    }

    @Test
    fun customVideoLinksBecomeTheEpisodes() = TvSession().use { tv ->
        for ((id, episodes) in listOf(
            1052 to listOf("Kids channel (live)", "Morning show replay"),
            1058 to listOf("Other campaign clip"),
            1053 to listOf(tv.server.baseUrl() + "hls/master.m3u8"),
        )) {
            // Two DOWN presses come before each product's episode texts are checked.
            tv.openDetails(id).press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN)
            assertTrue("$id: ${tv.texts()}", tv.plainTexts().containsAll(episodes))
        }
    }

    @Test
    fun aCustomVideoWithoutCampaignLoadsAndAFailedLinkRequestIsShown() {
        // The stand-in's data, with 1053's fixed link lacking a campaign and 1052's link address gone.
        val data = File("target/changed-data.json")
        data.writeText(File("stubs/standin/api/data.json").readText()
            .replace("""hls/master.m3u8", "api_param1": "campaign", "api_param1_value": "78"}""", """hls/master.m3u8"}""")
            .replace("""custom-links/", "api_method": "get""", """gone/", "api_method": "get"""))
        // The property is set only around the construction of TvSession, whose default server
        // comes from ApiStandIn.start(0), and it is cleared at once so later sessions are not
        // affected.
        System.setProperty("standin.data", data.path)
        TvSession().use { tv ->
            System.clearProperty("standin.data")
            tv.openDetails(1053).press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN)
            assertTrue(tv.plainTexts().contains(tv.server.baseUrl() + "hls/master.m3u8"))
            tv.openDetails(1052)
            assertEquals(listOf("No endpoint GET /gone"), tv.newToasts())
        }
    }

    @Test
    fun theServersAgeAndLockAnswersAreShown() = TvSession().use { tv ->
        tv.signIn("09125555555").openDetails(1003)
        assertEquals(listOf("این محصول برای شما قفل شده، لطفا کارتون دیگه ای رو انتخاب کنید"), tv.newToasts())
        tv.signIn("09126666666").openDetails(1004)
        assertEquals(listOf("این کارتون مناسب رده سنی شما نیست"), tv.newToasts())
    }

    @Test
    fun onlyAnEpisodeWithAUrlPlays() = TvSession().use { tv ->
        // A guest is asked to log in, and Yes opens the login.
        tv.openDetails(1001).press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER)
        // A fresh session has no stored token, so pressing CENTER on an episode raises the login
        // prompt instead of playing it.
        assertTrue(tv.plainTexts().contains(tv.activity.getString(R.string.sub_confirm_login_desc)))
        tv.press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER)
        assertTrue(tv.activity is LoginActivity)

        // A user without a subscription gets no URL and is told so.
        tv.signIn("09122222222").openDetails(1001).press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER)
        assertEquals(listOf("need eshterak"), tv.newToasts())

        // This account's request returns a URL, so the player opens on top of the stack.
        tv.signIn("09121111111").openDetails(1001).press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER)
        assertTrue(tv.activity is VideoPlayerActivity)
    }
}
