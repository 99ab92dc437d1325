package com.tallenex.digitoon.tv

import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import com.tallenex.digitoon.tv.data.local.pref.UserPref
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
    private val user get() = UserPref(ApplicationProvider.getApplicationContext())

    @Test
    fun staleTokenIsRefreshedAndTheCallRetried() = TvSession().use { tv ->
        tv.signIn("09122222222").call("api/v3/bookmarks/", "{\"product_id\":1005}")
        val stale = user.userToken
        // The token is over 2.5 s old when its life is cut to 2 s; the new one then lives 2 s.
        tv.launch().settle(2500)
        tv.server.accessTokenTtlMillis = 2000

        // The Bookmarks page: its first call is answered 401.
        tv.press(KeyEvent.KEYCODE_DPAD_DOWN).until { tv.texts().any { it.startsWith("The Red Kite") } }
        assertNotEquals(stale, user.userToken)
        assertTrue(user.userToken.isNotEmpty())
    }

    @Test
    fun failedRefreshLogsTheUserOut() = TvSession().use { tv ->
        tv.signIn("09122222222").launch()
        // Another client uses the refresh token up.
        tv.server.refreshReuseGraceMillis = 0
        tv.call("refresh-token/", "{\"refresh_token\":\"${user.userRefreshToken}\"}")

        tv.press(KeyEvent.KEYCODE_DPAD_DOWN).until { user.userMobile.isEmpty() }
        assertEquals(listOf("", "", "-1"), listOf(user.userToken, user.userRefreshToken, "${user.userId}"))
    }
}
