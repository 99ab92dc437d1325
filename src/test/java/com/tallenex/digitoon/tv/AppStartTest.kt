/*
 * Robolectric tests that launch the app against TvSession's test server and check the first home
 * screen and the one-time device registration.
 */
package com.tallenex.digitoon.tv

import android.view.KeyEvent
import com.tallenex.digitoon.tv.support.TvSession
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A 960x540dp television screen at xhdpi, which is 1920x1080 pixels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-xhdpi")
class AppStartTest {

    @Test
    fun startsOnTheHomeScreenWithTheServersRows() = TvSession().use { tv ->
        tv.launch()
        val headers = tv.texts()
        assertEquals(tv.activity.getString(R.string.newest) + " <focus>", headers.first())
        assertTrue(headers.contains("Cartoons"))

        // The expected first product of Newest is read from the same server's home endpoint rather
        // than written into the test.
        val home = JSONObject(URL(tv.server.baseUrl() + "api/v3/home/8/?category_id=0&limit=15&page=1&limit_age=-1").readText())
        val rows = home.getJSONArray("results")
        val newest = (0 until rows.length()).map { rows.getJSONObject(it) }.first { it.getString("title") == "Newest" }
        val firstProduct = newest.getJSONArray("products").getJSONObject(0).getString("name")

        val screen = tv.press(KeyEvent.KEYCODE_DPAD_RIGHT).texts().map { it.removeSuffix(" <focus>") }
        // indexOf gives -1 when a text is missing, which empties the range or falls outside it, so
        // the check also fails when either text is absent.
        assertTrue(screen.toString(), screen.indexOf("Newest") in 0 until screen.indexOf(firstProduct))
    }

    @Test
    fun firstLaunchRegistersTheDeviceOnce() = TvSession().use { tv ->
        tv.launch()
        assertEquals(1, tv.server.dgIdRequests.size)
        val stored = tv.user.DGId
        assertEquals(tv.server.dgIdRequests[0], stored)

        tv.launch()
        assertEquals(1, tv.server.dgIdRequests.size)
    }
}
