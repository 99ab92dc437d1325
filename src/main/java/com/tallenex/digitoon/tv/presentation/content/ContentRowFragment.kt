/*
 * Shows one category's content as Leanback rows of cards and loads further pages as the user
 * reaches the last row. onCreate requests the first page from homeViewModel, and each non-empty
 * list it emits is appended by createHomeItemRows, with an optional category row first. The
 * selection listener asks for the next page using nextUrl, which is kept current from the view
 * model's nextUrl flow. Clicks open a category screen or a product details screen, and each
 * payment token emitted by paymentViewModel starts a wallet payment whose result is shown as a
 * toast.
 */
package com.tallenex.digitoon.tv.presentation.content

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.leanback.app.BackgroundManager
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.Category
import com.tallenex.digitoon.tv.data.model.HomeItem
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.leanback.presenters.CardPresenterSelector
import com.tallenex.digitoon.tv.leanback.row.HomeItemRow
import com.tallenex.digitoon.tv.presentation.category.CategoryActivity
import com.tallenex.digitoon.tv.presentation.home.HomeViewModel
import com.tallenex.digitoon.tv.presentation.payment.PaymentViewModel
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsActivity
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsFragment
import com.tallenex.digitoon.tv.presentation.user.UserViewModel
import com.tallenex.digitoon.tv.util.ext.doOnTrueOrFalse
import com.tallenex.digitoon.tv.util.ext.hideProgress
import com.tallenex.digitoon.tv.util.ext.showLongToast
import com.tallenex.digitoon.tv.util.ext.showProgress
import com.tallenex.digitoon.tv.util.ext.showToast
import com.tallenex.digitoon.tv.util.ext.updateBackground
import dagger.hilt.android.AndroidEntryPoint
import ir.huma.humawallet.lib.HumaWallet
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContentRowFragment : Hilt_ContentRowFragment() {

    //region properties
    // View models
    override val viewModel: ContentViewModel by viewModels()
    internal val homeViewModel: HomeViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    internal val paymentViewModel: PaymentViewModel by viewModels()

    // Members
    private val category: Category? get() = arguments?.getParcelable("Category")
    /**
     * Holds every HomeItem that has a row, in the same order as its rows, so the selection
     * listener can map a selected row back to its position in the loaded list.
     */
    private val mHomeItems = arrayListOf<HomeItem>()
    /**
     * Stays empty until the nextUrl flow emits, so a load triggered before then passes an empty
     * URL to getHome.
     */
    internal var nextUrl = ""
    private var mRowsAdapter: ArrayObjectAdapter? = null
    /**
     * Starting at -1 makes the first selected row count as a change. Moving between cards within
     * the same row never requests another page.
     */
    private var currentIndex: Int = -1
    //endregion

    //region initialization
    init {
        // Base Row Adapter configuration
        val rowPresenter = ListRowPresenter().apply {
            // Each row shows a single horizontal line of cards.
            setNumRows(1)
            shadowEnabled = true
        }
        mRowsAdapter = ArrayObjectAdapter(rowPresenter)
        // The adapter is set up during construction, so rows added later to mRowsAdapter appear
        // without setting it again.
        adapter = mRowsAdapter

        // setup view item clicked listener here
        setOnItemViewClickedListener(OnItemViewClickedListener { itemViewHolder, item, rowViewHolder, row ->
            when (item) {
                is Category -> {
                    // A Category with null childCategories shows a failure toast instead of
                    // opening a screen. An empty list still starts CategoryActivity.
                    item.childCategories?.let {
                        startActivity(
                            CategoryActivity.getStarter(
                                requireActivity(),
                                ArrayList(it)
                            )
                        )
                    } ?: run {
                        showLongToast(getString(R.string.failed))
                    }
                }
                is Product -> {
                    // This cast expects product cards to be drawn as ImageCardView. The card image
                    // becomes the shared element for the transition into product details.
                    val mainImageView = (itemViewHolder.view as ImageCardView).mainImageView
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        mainImageView,
                        ProductDetailsFragment.TRANSITION_NAME
                    ).toBundle()
                    startActivity(
                        ProductDetailsActivity.getStarter(
                            requireActivity(),
                            item
                        ), options
                    )
                }
            }
        })

        // setup view item selected listener here
        setOnItemViewSelectedListener { itemViewHolder, item, rowViewHolder, row ->

            val bgManager = BackgroundManager.getInstance(requireActivity())
            // The BackgroundManager must be attached to the window before updateBackground can
            // draw on it.
            if (!bgManager.isAttached) bgManager.attach(requireActivity().window)

            when (item) {
                is Product -> {
                    // If the product has no xxxdpi feature image, the background shown before
                    // stays in place.
                    item.featureAvatar?.xxxdpi?.let {
                        updateBackground(bgManager, it)
                    }

                    // Only rows built by createHomeRows are HomeItemRow, and only they hold
                    // Product cards. The category row is a plain ListRow of Category items, so it
                    // goes to the else branch. indexOf returns the first entry equal to the row's
                    // homeItem.
                    mHomeItems.indexOf((row as HomeItemRow).homeItem).let {
                        if (it != currentIndex) {
                            currentIndex = it
                            // For example, with 5 rows loaded, selecting a card in row 4 requests
                            // the next page once. Going to row 3 and back to row 4 requests it
                            // again.
                            if (currentIndex == mHomeItems.size - 1) {
                                // Fetch more data when scroll to last
                                homeViewModel.getHome(nextUrl, category?.id ?: 0)
                            }
                        }
                    }
                }
                else -> {
                    // Selecting a non-product card, such as the category card, restores the
                    // default background.
                    updateBackground(bgManager, R.drawable.background_browse_fragment)
                }
            }
        }
    }

    //endregion

    //region override
    override fun onResume() {
        super.onResume()
        val bgManager = BackgroundManager.getInstance(requireActivity())
        if (!bgManager.isAttached) bgManager.attach(requireActivity().window)
        // Restores the default background when the fragment comes back into view, for example
        // after returning from a details screen.
        updateBackground(bgManager, R.drawable.background_browse_fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same id is used for both the base URL and the request. It is 446 when isKhareji is
        // set; otherwise it is the category id, or 0 when there is no category.
        homeViewModel.getHome(
            homeViewModel.generateHomeBaseUrl(
                if (userViewModel.isKhareji) 446 else category?.id ?: 0,
                userViewModel.localAgeLimit
            ),
            if (userViewModel.isKhareji) 446 else category?.id ?: 0
        )

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission is appended after the existing rows rather than replacing them.
                homeViewModel.homeItems.collect { homeItems ->
                    if (homeItems.isEmpty()) {
                        // An empty list adds no rows and does not signal that the data is ready.
                        return@collect
                    }

                    createHomeItemRows(homeItems)
                    // Tells the hosting browse fragment that this fragment now has content to
                    // show.
                    mainFragmentAdapter.fragmentHost.notifyDataReady(
                        mainFragmentAdapter
                    )
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.nextUrl.collect { url ->
                    nextUrl = url
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted token creates a new wallet and sends a payment. Success shows the
                // returned code and failure shows the message.
                paymentViewModel.humaPaymentToken.collect { token ->
                    val wallet = HumaWallet(requireActivity())
                    wallet.setPaymentToken(token.token)
                        .setOnPayListener(object : HumaWallet.OnPayListener {
                            override fun onPayComplete(code: String) {
                                showLongToast("Hooray: $code")
                            }
                            override fun onPayFail(message: String) {
                                showLongToast("Shit: $message")
                            }
                        })
                    wallet.send()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error-toast and progress collectors are started here, after the view exists.
        initObservers()
    }

    private fun initObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.errorMessage.collect { message ->
                    showToast(message)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // true shows the progress indicator and false hides it.
                homeViewModel.showProgress.collect { isInProgress ->
                    doOnTrueOrFalse(
                        condition = isInProgress,
                        doOnTrue = {
                            showProgress()
                        },
                        doOnFalse = {
                            hideProgress()
                        }
                    )
                }
            }
        }
    }
    //endregion

    //region methods
    internal fun createHomeItemRows(homeItemsData: List<HomeItem>) {
        // The category row is added only when the category has a non-empty child list and no rows
        // exist yet, which is before the first page. Later pages find size() > 0 and skip it. Null
        // childCategories makes the test false.
        if (category?.childCategories?.isEmpty() == false && mRowsAdapter?.size() == 0) {
            // Category Row
            val context = requireContext()
            val cardPresenterSelector =
                CardPresenterSelector(context)
            val categoriesRowAdapter = ArrayObjectAdapter(cardPresenterSelector)
            // Builds a Category with id -1 whose title is the formatted categories string and
            // which carries the parent's childCategories. Clicking it therefore opens
            // CategoryActivity with those children.
            categoriesRowAdapter.add(
                Category(
                    -1,
                    getString(R.string.CATEGORY_categories, category?.title ?: ""),
                    false,
                    true,
                    category?.avatar,
                    category?.parentId,
                    category?.childCategories,
                    category?.showType
                )
            )

            mRowsAdapter?.add(
                ListRow(
                    categoriesRowAdapter
                )
            )
        }

        createHomeRows(homeItemsData)
    }

    private fun createHomeRows(homeItems: List<HomeItem>) {
        val context = requireContext()
        val cardPresenterSelector =
            CardPresenterSelector(context)

        homeItems.forEach { homeItem ->
            mHomeItems.add(homeItem)

            val listRowAdapter = ArrayObjectAdapter(cardPresenterSelector)

            // Each product becomes one card in this row, in list order.
            homeItem.products!!.forEach { product ->
                listRowAdapter.add(product)
            }

            val header = HeaderItem(homeItem.title)
            // Storing homeItem in the row lets the selection listener find its index in
            // mHomeItems.
            mRowsAdapter?.add(
                HomeItemRow(
                    header,
                    listRowAdapter,
                    homeItem
                )
            )
        }
    }
    //endregion

    companion object {
        fun getInstance(category: Category): ContentRowFragment {
            return ContentRowFragment().apply {
                // The category is held in the arguments Bundle, which a fragment the system
                // recreates gets back. An instance created another way has none and uses id 0.
                arguments = Bundle().apply { putParcelable("Category", category) }
            }
        }
    }
}
