package com.tallenex.digitoon.tv

import android.view.KeyEvent
import com.tallenex.digitoon.tv.support.TvSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-xhdpi")
class TokenRefreshTest {
    @Test
    fun staleTokenIsRefreshedAndTheCallRetried() = TvSession().use { tv ->
        tv.signIn("09122222222").call("api/v3/bookmarks/", "{\"product_id\":1005}")
        val stale = tv.user.userToken
        // The token is over 2.5 s old when its life is cut to 2 s; the new one then lives 2 s.
        tv.launch().settle(2500)
        tv.server.accessTokenTtlMillis = 2000

        // The Bookmarks page: its first call is answered 401.
        tv.press(KeyEvent.KEYCODE_DPAD_DOWN).until { tv.texts().any { it.startsWith("The Red Kite") } }
        assertNotEquals(stale, tv.user.userToken)
        assertTrue(tv.user.userToken.isNotEmpty())
    }

    @Test
    fun failedRefreshLogsTheUserOut() = TvSession().use { tv ->
        tv.signIn("09122222222").launch()
        // Another client uses the refresh token up.
        tv.server.refreshReuseGraceMillis = 0
        tv.call("refresh-token/", "{\"refresh_token\":\"${tv.user.userRefreshToken}\"}")

        tv.press(KeyEvent.KEYCODE_DPAD_DOWN).until { tv.user.userMobile.isEmpty() }
        assertEquals(listOf("", "", "-1"), listOf(tv.user.userToken, tv.user.userRefreshToken, "${tv.user.userId}"))
    }
}
