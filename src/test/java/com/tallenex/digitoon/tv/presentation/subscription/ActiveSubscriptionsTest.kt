package com.tallenex.digitoon.tv.presentation.subscription

import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.icu.util.ULocale
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.support.TvSession
import java.time.LocalDate
import java.util.Date
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-xhdpi")
class ActiveSubscriptionsTest {

    private val page = Intent(ApplicationProvider.getApplicationContext(), ActiveSubscriptionsActivity::class.java)

    private fun TvSession.cards() = texts().map { it.removeSuffix(" <focus>") }

    /** A server time as ICU writes the day in the Persian calendar with Persian digits. */
    private fun persian(time: String) = SimpleDateFormat("d MMMM y", ULocale("fa_IR@calendar=persian;numbers=arabext"))
        .apply { timeZone = TimeZone.GMT_ZONE }.format(Date(LocalDate.parse(time.take(10)).toEpochDay() * 86_400_000))

    @Test
    fun eachSubscriptionShowsItsPaymentTypeAndPersianDates() = TvSession().use { tv ->
        tv.signIn("09121111111")
        val subs = JSONObject(tv.call("api/v3/user-active-subs/")).getJSONArray("active_subs")
        val dates = (0..1).map { subs.getJSONObject(it) }
            .map { "از  ${persian(it.getString("date_added"))} تا  ${persian(it.getString("expire_time"))}" }
        // From the launcher, these keys reach the subscriptions entry and open it.
        tv.launch().press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER)
        // Each card gives its title, its payment type and then its date line, in drawing order.
        assertEquals(listOf("3-month subscription", "خرید بانکی", dates[0], "Gift week", "کد هدیه", dates[1]), tv.cards())
        val date = tv.activity.findViewById<TextView>(R.id.txt_subscription_date)
        // The date view must be at least one line tall, or its text is clipped.
        assertTrue("the date line is cut off", date.height >= date.lineHeight)
    }

    @Test
    fun anIspShowsAloneAndNoSubscriptionShowsTheEmptyCard() = TvSession().use { tv ->
        tv.signIn("09123333333").start(page)
        assertEquals(listOf("Free cartoons for ParsNet customers"), tv.cards())
        tv.signIn("09122222222").start(page)
        assertEquals(listOf(tv.activity.getString(R.string.no_active_sub_yet)), tv.cards())
    }

    @Test
    fun aRecreatedPageShowsItsCardOnce() = TvSession().use { tv ->
        tv.signIn("09122222222").start(page).recreate()
        // Exactly one card after recreate shows that the restored fragment does not add its card a
        // second time.
        assertEquals(listOf(tv.activity.getString(R.string.no_active_sub_yet)), tv.cards())
    }

    @Test
    fun anAnswerThatArrivesWhileThePageIsStoppedStillFillsIt() = TvSession().use { tv ->
        tv.signIn("09122222222").launch()
        // The page asks as it opens, and the user leaves it before the answer is handed on.
        val left = Robolectric.buildActivity(ActiveSubscriptionsActivity::class.java, page)
            .create().start().postCreate(null).resume().pause().stop()
        tv.settle()
        left.restart().start().resume().visible()
        tv.settle()
        val fragment = left.get().supportFragmentManager.findFragmentByTag(ActiveSubscriptionsFragment.TAG) as ActiveSubscriptionsFragment
        // The adapter holds one item, the empty card, because the answer was still applied after
        // the restart.
        assertEquals(1, fragment.mAdapter!!.size())
    }

    @Test
    fun aStaleTokenIsRefreshedAndThePageStillFills() = TvSession().use { tv ->
        val stale = tv.signIn("09122222222").user.userToken
        // With a 1.5 s lifetime and a 1.6 s sleep, the token stored at sign-in is past its
        // lifetime before the page makes its request.
        tv.server.accessTokenTtlMillis = 1500
        Thread.sleep(1600)
        tv.start(page)
        assertEquals(listOf(tv.activity.getString(R.string.no_active_sub_yet)), tv.cards())
        // A different stored token shows that the app refreshed it rather than failing the
        // request.
        assertNotEquals(stale, tv.user.userToken)
    }
}
