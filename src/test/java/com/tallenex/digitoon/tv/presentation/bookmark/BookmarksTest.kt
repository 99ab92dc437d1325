/*
 * Adds and removes bookmarks through the details screen and the bookmarks page, and checks the
 * server's list after each step. bookmarkedIds asks the bookmarks endpoint directly through the
 * session and maps the JSON array to product ids in order. The assertions therefore read the
 * server's state, not the screen.
 */
package com.tallenex.digitoon.tv.presentation.bookmark

import android.app.Activity
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import androidx.test.core.app.ApplicationProvider
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.Avatar
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsActivity
import com.tallenex.digitoon.tv.support.TvSession
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-xhdpi")
class BookmarksTest {

    /**
     * A body that is not a JSON array throws and fails the test, and every element must have an
     * integer id.
     */
    private fun TvSession.bookmarkedIds() = JSONArray(call("api/v3/bookmarks/")).let { list ->
        (0 until list.length()).map { list.getJSONObject(it).getInt("id") }
    }

    @Test
    fun theBookmarkActionAddsAndRemovesTheProduct() = TvSession().use { tv ->
        tv.signIn("09121111111").start(
            ProductDetailsActivity.getStarter(
                ApplicationProvider.getApplicationContext(),
                Product(id = 1001, productType = 1, avatar = Avatar(tv.server.baseUrl() + "img/1001.png"),
                    featureAvatar = Avatar(tv.server.baseUrl() + "img/1001-feature.png"))
            )
        )
        // Two Rights reach the bookmark action, and Center turns it on.
        tv.press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER)
        assertEquals(listOf(1001), tv.bookmarkedIds())
        // The activity result is read while the screen is still open. It must be RESULT_OK with a
        // Product marked as bookmarked, so the screen that started it can update.
        val result = shadowOf(tv.activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(true, result.resultIntent.getParcelableExtra<Product>("Product")?.isBookmarked)

        // The focus stays on the action, so a second Center removes the bookmark.
        tv.press(KEYCODE_DPAD_CENTER)
        assertEquals(emptyList<Int>(), tv.bookmarkedIds())
    }

    @Test
    fun theBookmarksPageListsThemAndDropsOneUnbookmarked() = TvSession().use { tv ->
        tv.signIn("09121111111")
        // These two calls set up bookmarks for two products before launch, so the page lists both.
        tv.call("api/v3/bookmarks/1001/", "")
        tv.call("api/v3/bookmarks/1010/", "")
        tv.launch().press(KEYCODE_DPAD_DOWN)
        // One Down from the first header reaches Bookmarks, which is the second header for a
        // signed-in user.
        assertTrue(tv.texts().contains(tv.activity.getString(R.string.bookmarks) + " <focus>"))
        tv.press(KEYCODE_DPAD_RIGHT)
        assertTrue(tv.texts().containsAll(listOf("Little Penguin <focus>", "Captain Pooya")))

        // Opens the focused product, turns its bookmark off and goes Back to the page. The page
        // must drop that product and keep the other.
        tv.press(KEYCODE_DPAD_CENTER, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER, KEYCODE_BACK)
        assertEquals(listOf(1001), tv.bookmarkedIds())
        val page = tv.texts()
        assertFalse(page.toString(), page.any { it.startsWith("Little Penguin") })
        assertTrue(page.any { it.startsWith("Captain Pooya") })
    }
}
