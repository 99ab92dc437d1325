/*
 * Walks the login flow on the test server: phone entry, the code, an optional child choice and the
 * hand-off to MainActivity, then checks what was stored on tv.user. openLogin reaches the login
 * card from the home, and submit types a number and fires the Done IME action. onHumaDevice runs a
 * session with the huma.device system property set, so the login screen offers its extra choice.
 * The stored mobile, user id and age limit are compared as strings in one list, so a failure shows
 * all three at once.
 */
package com.tallenex.digitoon.tv

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import com.tallenex.digitoon.tv.presentation.MainActivity
import com.tallenex.digitoon.tv.presentation.login.LoginActivity
import com.tallenex.digitoon.tv.support.TvSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-xhdpi")
class LoginTest {
    /** Account, then its Login card. */
    private fun TvSession.openLogin() =
        launch().press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)

    /**
     * Typing goes to the focused field, and the Done action is what submits it; no button is
     * pressed.
     */
    private fun TvSession.submit(number: String) = type(number).imeAction(EditorInfo.IME_ACTION_DONE)

    @Test
    fun phoneAndPrintedCodeLogInAndStoreTheAgeLimit() = TvSession().use { tv ->
        tv.openLogin().submit("09122222222")
        assertTrue(tv.texts().contains(tv.activity.getString(R.string.verify_description, "09122222222")))

        // This user has no children, so the choice is skipped.
        tv.type(tv.code).until { tv.activity is MainActivity }
        // The stored age limit is the user's own, because there was no child to pick.
        assertEquals(listOf("09122222222", "102", "4"), with(tv.user) { listOf(userMobile, "$userId", "$userAgeLimit") })
        assertTrue(tv.user.userToken.isNotEmpty() && tv.user.userRefreshToken.isNotEmpty())
        assertTrue(tv.texts().contains(tv.activity.getString(R.string.bookmarks)))
    }

    @Test
    fun shortNumberShowsTheErrorAndAWrongCodeIsClearedWithAToast() = TvSession().use { tv ->
        val error = tv.openLogin().activity.getString(R.string.mobile_error)
        tv.submit("0912222222")
        assertTrue(tv.texts().contains(error))
        // No SMS was recorded, so the short number was rejected before any request.
        assertTrue(tv.server.sms.isEmpty())

        // The second submit appends to the field that still has focus: ten digits plus "2" give a
        // valid eleven-digit number. The five zeros typed next are a wrong code.
        tv.submit("2").type("00000")
        assertTrue(tv.newToasts().contains(tv.activity.getString(R.string.verify_input_code_error)))
        // The wrong code is cleared from the focused field so it can be typed again.
        assertEquals("", (tv.focused() as EditText).text.toString())
        assertTrue(tv.activity is LoginActivity && tv.user.userToken.isEmpty())
    }

    /**
     * The property is cleared in finally, so a failing test does not leave later tests on the
     * device path.
     */
    private fun onHumaDevice(test: (TvSession) -> Unit) {
        System.setProperty("huma.device", "true")
        try {
            TvSession().use(test)
        } finally {
            System.clearProperty("huma.device")
        }
    }

    @Test
    fun humaLoginThroughTheSignInServiceGoesToMain() = onHumaDevice { tv ->
        val buttons = tv.openLogin().texts()
        // On this path the mobile login button has the focus first.
        assertTrue(buttons.toString(), buttons.contains(tv.activity.getString(R.string.login_with_mobile) + " <focus>"))
        // Down moves to the sign-in service button below it. The stored user is then the service's
        // account, not a typed number.
        tv.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER).until { tv.activity is MainActivity }
        assertEquals(listOf("09124444444", "104", "4"), with(tv.user) { listOf(userMobile, "$userId", "$userAgeLimit") })
    }

    @Test
    fun backFromMobileLoginReturnsToTheHumaChoice() = onHumaDevice { tv ->
        tv.openLogin().press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertNotNull(tv.activity.findViewById<EditText>(R.id.et_mobile))
        // Back from phone entry stays in LoginActivity and shows the chooser again.
        val chooser = tv.press(KeyEvent.KEYCODE_BACK).texts()
        assertTrue(chooser.toString(), tv.activity is LoginActivity && chooser.any { it.startsWith(tv.activity.getString(R.string.login_with_mobile)) })
    }

    @Test
    fun pickedChildsTokenAndAgeLimitReachTheHomeRows() = TvSession().use { tv ->
        tv.openLogin().submit("09121111111").type(tv.code).until { tv.texts().contains("Mina") }
        val list = tv.activity.findViewById<ViewGroup>(R.id.rv_child)
        fun avatar(i: Int) = list.getChildAt(i).findViewById<ImageView>(R.id.img_avatar)
        // Only the focused child's avatar has no color filter and is scaled above 1; the others
        // are dimmed.
        assertNull(avatar(0).colorFilter)
        assertNotNull(avatar(1).colorFilter)
        assertTrue((avatar(0).parent as View).scaleX > 1f)

        // Right moves the focus to the second child, so the first avatar now gets a filter.
        tv.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertNotNull(avatar(0).colorFilter)
        tv.press(KeyEvent.KEYCODE_DPAD_CENTER).until { tv.activity is MainActivity }
        // The picked child's id and age limit replace the parent's.
        assertEquals(listOf("202", "3"), listOf("${tv.user.userId}", "${tv.user.userAgeLimit}"))
        // Up to 12 years: the newest cartoon, for 15, is left out of the rows.
        val rows = tv.press(KeyEvent.KEYCODE_DPAD_RIGHT).texts().toString()
        // The clip within the child's limit is shown, while the cartoon rated for 15 is left out.
        assertTrue(rows, rows.contains("Test Clip"))
        assertFalse(rows, rows.contains("Teen Detectives"))
    }

    @Test
    fun storedTokenFetchesTheAgeLimitAndLeavesForMain() = TvSession().use { tv ->
        tv.signIn("09121111111")
        val home = tv.launch().activity
        // until waits for a new MainActivity, not the home started above.
        tv.start(Intent(home, LoginActivity::class.java)).until { tv.activity is MainActivity && tv.activity !== home }
        assertEquals(4, tv.user.userAgeLimit)
        // The login activity is gone: Back leads to the first home screen.
        assertSame(home, tv.press(KeyEvent.KEYCODE_BACK).activity)
    }
}
