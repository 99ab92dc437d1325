/*
 * Robolectric tests that use D-pad presses through TvSession to drive a category's rows,
 * sub-category pages, paged grid and scoped search, including activity recreation. Each
 * expectation about names and counts follows the test server's category data.
 */
package com.tallenex.digitoon.tv

import android.view.KeyEvent
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.Row
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.presentation.category.CategoryActivity
import com.tallenex.digitoon.tv.presentation.content.ContentGridFragment
import com.tallenex.digitoon.tv.presentation.search.SearchActivity
import com.tallenex.digitoon.tv.presentation.search.SearchFragment
import com.tallenex.digitoon.tv.support.TvSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J2 a category's sub-categories and J3 a category's product grid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-xhdpi")
class CategoryTest {

    /**
     * single() fails unless exactly one BrowseSupportFragment is attached; each row's header name
     * is read in adapter order.
     */
    private fun TvSession.headers() = fragments().filterIsInstance<BrowseSupportFragment>().single().adapter
        .let { a -> (0 until a.size()).map { (a.get(it) as Row).headerItem.name } }
    /**
     * Every grid item, the header card included, is read as a Product, so the header card's name
     * shows up as the first entry.
     */
    private fun TvSession.grid() = fragments().filterIsInstance<ContentGridFragment>().single().adapter
        .let { a -> (0 until a.size()).map { (a.get(it) as Product).name } }

    @Test
    fun aCategoryCardOpensOnePagePerChildWithSearchInTheRoot() = TvSession().use { tv ->
        tv.launch().press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)
        // Cartoons is shown as rows, its card of sub-categories first.
        assertEquals(tv.activity.getString(R.string.CATEGORY_categories, "Cartoons") + " <focus>", tv.texts().first())

        tv.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(tv.activity is CategoryActivity)
        assertEquals(listOf("Adventure", "Comedy", "Animals"), tv.headers())
        // Adventure's show type is a grid.
        assertEquals(listOf("Captain Pooya", "Lost Island", "Dragon Valley", "Star Sailors", "The Red Kite"), tv.grid())

        // UP reaches the search entry of the root page; the search it opens carries the opened
        // category's id, 10, in the Category extra.
        tv.press(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(tv.activity is SearchActivity)
        assertEquals(10, tv.activity.intent.getIntExtra("Category", -1))
    }

    @Test
    fun aGridCategoryLoadsMoreNearTheEndAndItsHeaderCardOpensTheSubCategories() = TvSession().use { tv ->
        tv.launch()
        repeat(4) { tv.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        tv.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // Learning: its header card and the first 20 of its 24 products.
        val header = tv.activity.getString(R.string.CATEGORY_categories, "Learning")
        assertEquals(header, tv.grid().first())
        // The 20 products of the first page plus the header card.
        assertEquals(21, tv.grid().size)

        repeat(5) { tv.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        // Moving near the end loads the rest: 24 products plus the header card. distinct makes a
        // repeated item count only once.
        assertEquals(25, tv.grid().distinct().size)

        repeat(5) { tv.press(KeyEvent.KEYCODE_DPAD_UP) }
        // Five presses up return focus to the header card at the top.
        assertEquals("$header <focus>", tv.texts().first())
        tv.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(tv.activity is CategoryActivity)
        assertEquals(listOf("Letters", "Numbers"), tv.headers())
    }

    @Test
    fun recreatedSubCategoryAndSearchPagesKeepWhatTheyShow() = TvSession().use { tv ->
        // Recreated while a product's blurred background shows.
        tv.launch().press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        // Recreation must keep the same sub-category headers and grid.
        tv.press(KeyEvent.KEYCODE_DPAD_RIGHT).recreate()
        assertTrue(tv.activity is CategoryActivity)
        assertEquals(listOf("Adventure", "Comedy", "Animals"), tv.headers())
        assertEquals(listOf("Captain Pooya", "Lost Island", "Dragon Valley", "Star Sailors", "The Red Kite"), tv.grid())

        // The toasts collected so far are taken and dropped, so only toasts raised by typing are
        // checked below.
        tv.press(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER).recreate().newToasts()
        // Exactly one search fragment after recreation, not a second one stacked on the restored
        // one.
        assertEquals(1, tv.fragments().filterIsInstance<SearchFragment>().size)
        // Still the search of Cartoons: Sunny Days, a foreign cartoon, is not found.
        tv.type("Sun")
        assertEquals(listOf(tv.activity.getString(R.string.no_results)), tv.newToasts())
    }
}
