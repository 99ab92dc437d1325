/*
 * Drives the home screen through a TvSession against its test server and checks what the browse
 * headers, the content row page and the card presenters show. The helpers read row titles from a
 * Leanback ObjectAdapter, the headers from the single BrowseSupportFragment and the rows from the
 * single ContentRowFragment. Each test first sets up the session (guest, signed-in user, age
 * limit, restricted flag or stopped server), then launches, presses keys and reads those adapters
 * again. Every test runs inside use, so the session is closed when the test ends, even after a
 * failed assertion.
 */
package com.tallenex.digitoon.tv

import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Row
import com.tallenex.digitoon.tv.data.model.Category
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.leanback.presenters.CardPresenterSelector
import com.tallenex.digitoon.tv.presentation.content.ContentRowFragment
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsActivity
import com.tallenex.digitoon.tv.support.TvSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J1 home browsing and J16 the Huma wallet, with the rules the home screen rests on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-xhdpi")
class HomeTest {

    /**
     * Rows without a header item give null and are dropped by mapNotNull, so the list holds only
     * named rows and can be shorter than adapter.size(). The cast to Row fails the test if the
     * adapter holds anything else.
     */
    private fun titles(adapter: ObjectAdapter) = (0 until adapter.size()).mapNotNull { (adapter.get(it) as Row).headerItem?.name }
    /**
     * single() fails the test when there is no browse fragment or more than one, so each call also
     * checks that the home shows exactly one.
     */
    private fun TvSession.headers() = titles(fragments().filterIsInstance<BrowseSupportFragment>().single().adapter)
    /**
     * The same single() rule applies to the row page. rows() reads its adapter at the moment of
     * the call, so a later call also sees rows that were paged in since.
     */
    private fun TvSession.rowPage() = fragments().filterIsInstance<ContentRowFragment>().single()
    private fun TvSession.rows() = titles(rowPage().adapter)

    @Test
    fun homeRowsPageOnTheLastRowAndAProductOpensItsDetails() = TvSession().use { tv ->
        tv.launch()
        // Expected header names come from the launched activity's resources, so they follow the
        // test's configuration.
        val app = tv.activity
        // Root categories 215 and 133 and the invisible 50 are hidden; Bookmarks is not for a guest.
        assertEquals(listOf(app.getString(R.string.newest), app.getString(R.string.account), "Cartoons", "Series", "Learning", "Songs", "Foreign"), tv.headers())

        // Right moves the focus from the header list into the row page, whose adapter the next
        // assertion counts.
        tv.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // The server's first page has 15 rows; "Featured" (row mode 1) and "Songs" (not MOVIE) are left out.
        assertEquals(13, tv.rows().size)
        // Fifteen presses go past the thirteenth row. The expected list then has sixteen names: 13
        // from page one and 3 from page two, with no row repeated.
        repeat(15) { tv.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        // Page two came with the last row of page one, and only once.
        val all = listOf("Newest", "Top rated", "Cartoons", "Adventure", "Comedy", "Animals", "Series", "Classics", "New series",
            "Learning", "Letters", "Numbers", "Foreign cartoons", "For little ones", "Learning A to Z", "Series A to Z")
        assertEquals(all, tv.rows())

        // The focused card's text ends with the focus marker. Stripping it leaves the product
        // name, which must match the Product extra that the details screen was started with.
        val name = tv.texts().single { it.endsWith(" <focus>") }.removeSuffix(" <focus>")
        tv.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(tv.activity is ProductDetailsActivity)
        assertEquals(name, tv.activity.intent.getParcelableExtra<Product>("Product")!!.name)
    }

    @Test
    fun aRecycledCardShowsItsNewItemsImage() = TvSession().use { tv ->
        val cards = CardPresenterSelector(tv.launch().activity)
        // getPresenter chooses by item type: a Category gets the category card presenter here, and
        // a Product gets its own presenter below.
        val category = cards.getPresenter(Category())!!
        val categoryCard = category.onCreateViewHolder(FrameLayout(tv.activity))
        // The first bind has no avatar and the second, on the same view holder, has one. The
        // avatar view must be visible after the second bind, so state from the first bind must not
        // stay on a reused card.
        category.onBindViewHolder(categoryCard, Category())
        category.onBindViewHolder(categoryCard, Category().apply { avatar = tv.server.baseUrl() + "img/category-10.png" })
        assertEquals(View.VISIBLE, categoryCard.view.findViewById<View>(R.id.img_avatar).visibility)

        // The first product of the first row, so it carries the test server's image URLs.
        val product = (tv.rowPage().adapter.get(0) as ListRow).adapter.get(0) as Product
        val products = cards.getPresenter(product)!!
        val productCard = products.onCreateViewHolder(FrameLayout(tv.activity))
        val image = (productCard.view as ImageCardView).mainImageView
        products.onBindViewHolder(productCard, product)
        // The image loads asynchronously, so until waits for the drawable before the rebind.
        tv.until { image.drawable != null }
        // Rebinding the same holder with featureAvatar set to null must clear the old image
        // instead of keeping it.
        products.onBindViewHolder(productCard, product.copy(featureAvatar = null))
        assertNull(image.drawable)
    }

    @Test
    fun aLoggedInUserGetsBookmarksAndRowsWithinTheAgeLimit() = TvSession().use { tv ->
        tv.signIn("09121111111")
        // Set before launch, so the limit is already in place when the home loads. Every product
        // in every row must then be approved for 3 or less.
        tv.user.userAgeLimit = 1 // up to 3 years
        tv.launch()
        assertEquals(tv.activity.getString(R.string.bookmarks), tv.headers()[1])
        // Flattens all rows into their products' approvedAge. The !! fails the test for any
        // product without an age.
        val ages = tv.rowPage().adapter.let { rows -> (0 until rows.size()).flatMap { r -> (rows.get(r) as ListRow).adapter.let { a -> (0 until a.size()).map { (a.get(it) as Product).approvedAge!! } } } }
        // isNotEmpty keeps the check from passing when there are no rows at all, because all() on
        // an empty list is true.
        assertTrue(ages.isNotEmpty() && ages.all { it <= 3 })
    }

    @Test
    fun aRecreatedHomeKeepsTheCategoryPageItShows() = TvSession().use { tv ->
        val rows = tv.launch().press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN).rows()
        assertTrue(rows.toString(), "Adventure" in rows && "Newest" !in rows)
        // recreate must restore the same category page, not the first header's page.
        assertEquals(rows, tv.recreate().rows())
    }

    @Test
    fun restrictedModeShowsOnlyTheForeignCategory() = TvSession().use { tv ->
        tv.user.setIsKhareji(true)
        tv.launch()
        assertEquals(listOf(tv.activity.getString(R.string.newest), tv.activity.getString(R.string.account)), tv.headers())
        assertEquals(listOf("Foreign cartoons"), tv.rows())
    }

    @Test
    fun theWalletsUnpaidAnswerReachesTheUser() = TvSession().use { tv ->
        tv.signIn("09121111111").launch().newToasts()
        // Called directly on the row page's payment view model. settle lets the request finish
        // before the server's record of it is read.
        tv.rowPage().paymentViewModel.getHumaPaymentToken()
        tv.settle()
        // The token the app sent is taken from the server's single recorded request and must
        // appear in the toast.
        val token = tv.server.paymentTokenRequests.single()["token"]
        assertEquals(listOf("Shit: unpaid: the wallet took no payment for $token"), tv.newToasts())
    }

    @Test
    fun aStoppedServerShowsTheConnectionError() = TvSession().use { tv ->
        tv.server.stop()
        val toasts = tv.launch().newToasts()
        // Any one toast only has to start with the connection message. The toast list is given as
        // the failure message.
        assertTrue(toasts.toString(), toasts.any { it.startsWith("Failed to connect") })
    }
}
