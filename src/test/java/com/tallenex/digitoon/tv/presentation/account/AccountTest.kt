/*
 * Checks the account row for a guest and for a signed-in user, and the logout confirmation screen,
 * by reading screen text through the session. The helper s fetches a string resource through the
 * current activity, with format arguments. Both expected lists end with the same panel texts, so
 * any change in the order or content of the account row fails the comparison.
 */
package com.tallenex.digitoon.tv.presentation.account

import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import androidx.leanback.widget.ImageCardView
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.presentation.MainActivity
import com.tallenex.digitoon.tv.presentation.login.LoginActivity
import com.tallenex.digitoon.tv.presentation.login.LogoutActivity
import com.tallenex.digitoon.tv.support.TvSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-xhdpi")
class AccountTest {

    private fun TvSession.s(id: Int, vararg args: Any) = activity.getString(id, *args)

    @Test
    fun aGuestGetsLoginAndAUserLogoutAndSubscriptionsWithTheMobile() = TvSession().use { tv ->
        tv.launch().press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_RIGHT)
        // The panel follows the cards in both states: a fixed text and the formatted device id.
        val panel = listOf("2.2.5-lbt-ps", tv.s(R.string.app_dgid, tv.user.DGId))
        assertEquals(listOf(tv.s(R.string.account), tv.s(R.string.login_title) + " <focus>") + panel, tv.texts())
        // The login card must have its image set.
        assertNotNull((tv.focused() as ImageCardView).mainImage)
        tv.press(KEYCODE_DPAD_CENTER)
        assertTrue(tv.activity is LoginActivity)

        // Signing in and launching again shows the user's account row. It needs one more Down
        // because Bookmarks now sits before Account.
        tv.signIn("09121111111").launch().press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_RIGHT)
        assertEquals(listOf(tv.s(R.string.account_NUMBER, "09121111111"), tv.s(R.string.logout_confirm) + " <focus>",
            tv.s(R.string.subscriptions)) + panel, tv.texts())
    }

    @Test
    fun cancelKeepsTheUserAndExitClearsItAndRestartsAsAGuest() = TvSession().use { tv ->
        tv.signIn("09121111111").launch().press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER)
        assertTrue(tv.activity is LogoutActivity)
        // Cancel has the focus first, so a plain Center cancels.
        assertEquals(listOf(tv.s(R.string.logout_confirm), tv.s(R.string.cancel) + " <focus>"), tv.texts())
        val account = tv.press(KEYCODE_DPAD_CENTER).activity
        assertTrue(account is MainActivity)
        // Cancelling returns to MainActivity and keeps the stored mobile.
        assertEquals("09121111111", tv.user.userMobile)

        // Center opens the logout screen again, Left moves to the confirm button, and Center
        // confirms.
        tv.press(KEYCODE_DPAD_CENTER, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_CENTER)
        // Every stored field is cleared, and the id goes back to -1.
        assertEquals(listOf("", "", "", -1), with(tv.user) { listOf(userMobile, userToken, userRefreshToken, userId) })
        // The old home finishes and a new one starts. Its first headers have no bookmarks entry,
        // as for a guest.
        assertTrue(account.isFinishing)
        assertNotSame(account, tv.activity)
        assertEquals(listOf(tv.s(R.string.newest) + " <focus>", tv.s(R.string.account), "Cartoons"), tv.texts().take(3))
    }
}
