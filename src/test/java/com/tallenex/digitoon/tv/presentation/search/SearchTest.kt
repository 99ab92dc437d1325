/*
 * Tests the search page reached from the launcher's search orb. Each search starts the home
 * screen, opens the page and types into its field, and the tests check the results, the minimum
 * query length and the restricted-mode category filter.
 */
package com.tallenex.digitoon.tv.presentation.search

import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_UP
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsActivity
import com.tallenex.digitoon.tv.support.TvSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-xhdpi")
class SearchTest {

    /**
     * Launches the home screen and presses UP to the orb and then CENTER. type then appends the
     * text to the focused EditText and settles.
     */
    private fun TvSession.search(text: String) = launch().press(KEYCODE_DPAD_UP, KEYCODE_DPAD_CENTER).type(text)

    @Test
    fun theSearchOrbFindsAMovieThatOpens() = TvSession().use { tv ->
        tv.search("Dra")
        assertTrue(tv.activity is SearchActivity)
        assertTrue(tv.texts().contains("Dragon Valley"))
        tv.press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER)
        assertTrue(tv.activity is ProductDetailsActivity)
        assertTrue(tv.texts().contains("Dragon Valley"))
    }

    @Test
    fun shortQueriesSearchNothingAndAnEmptyAnswerIsSaid() = TvSession().use { tv ->
        tv.search("Dr")
        // After two letters, only the focused query field is left after the first text, which
        // means no results are listed.
        assertEquals(listOf("Dr <focus>"), tv.texts().drop(1))
        // Appending gives "Drx"; at three letters a search is made, and its empty answer is
        // reported with a toast.
        tv.type("x")
        assertEquals(listOf(tv.activity.getString(R.string.no_results)), tv.newToasts())
    }

    @Test
    fun theRestrictedModeSearchesOnlyItsCategory() = TvSession().use { tv ->
        tv.user.setIsKhareji(true)
        tv.search("Sun")
        assertTrue(tv.texts().contains("Sunny Days"))
        tv.search("Dra")
        assertEquals(listOf(tv.activity.getString(R.string.no_results)), tv.newToasts())
    }
}
