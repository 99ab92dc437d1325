/*
 * Shows one category as a four-column grid of cards and loads more products in pages as the
 * selection nears the end. onCreate builds the grid and its adapter, asks ProductViewModel for the
 * first page, and appends each non-empty list from categoryProducts through createProductItemRows.
 * When the category has child categories, the first batch is preceded by a header card with id -1
 * that opens them. The selection listener changes the background and calls
 * checkIfNeedFetchNewData, whose flag lets only one page request go out each time the selection
 * reaches the last row. The click listener sends the header and categories to CategoryActivity and
 * other products to ProductDetailsActivity.
 */
package com.tallenex.digitoon.tv.presentation.content

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.leanback.app.BackgroundManager
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.Avatar
import com.tallenex.digitoon.tv.data.model.Category
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.leanback.presenters.CardPresenterSelector
import com.tallenex.digitoon.tv.presentation.category.CategoryActivity
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsActivity
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsFragment
import com.tallenex.digitoon.tv.presentation.product.ProductViewModel
import com.tallenex.digitoon.tv.util.ext.doOnTrueOrFalse
import com.tallenex.digitoon.tv.util.ext.hideProgress
import com.tallenex.digitoon.tv.util.ext.showLongToast
import com.tallenex.digitoon.tv.util.ext.showProgress
import com.tallenex.digitoon.tv.util.ext.showToast
import com.tallenex.digitoon.tv.util.ext.updateBackground
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContentGridFragment : Hilt_ContentGridFragment() {

    companion object {
        fun getInstance(category: Category): ContentGridFragment {
            val fragment = ContentGridFragment()
            // The category goes in the arguments, which a fragment the system recreates gets back;
            // without one, products are requested for category id 0.
            fragment.arguments = Bundle().apply { putParcelable("Category", category) }
            return fragment
        }
    }

    override val viewModel: ContentViewModel by viewModels()
    private val productViewModel: ProductViewModel by viewModels()
    /**
     * Sets both the grid width and the load-more threshold, so a page is requested once the
     * selection is within the last row.
     */
    private val COLUMNS = 4
    private val ZOOM_FACTOR = FocusHighlight.ZOOM_FACTOR_SMALL
    /**
     * Read from the arguments on every access, so it is null when the fragment was built without
     * getInstance.
     */
    private val category: Category? get() = arguments?.getParcelable("Category")
    /**
     * Set when a page request goes out and cleared when the selection moves back out of the last
     * row, so repeated selections near the end send one request.
     */
    private var isLoadMoreInvokedOnce = false

    /**
     * The same adapter handed to the grid, kept with its concrete type so items can be added and
     * looked up.
     */
    private var mAdapter: ArrayObjectAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter must exist before any product list arrives, because createHomeRows writes
        // into mAdapter.
        setupRowAdapter()
        productViewModel.getCategoryProducts(category?.id ?: 0, 0)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                productViewModel.categoryProducts.collect {
                    // An empty list adds nothing, not even the header card.
                    if (it.isEmpty()) return@collect
                    createProductItemRows(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    override fun onResume() {
        super.onResume()

        // The manager is attached to the window only once, then reset to the default background
        // whenever the fragment resumes.
        val backgroundManager = BackgroundManager.getInstance(requireActivity())
        if (!backgroundManager.isAttached) {
            backgroundManager.attach(requireActivity().window)
        }
        updateBackground(backgroundManager, R.drawable.background_browse_fragment)
    }

    fun createProductItemRows(products: List<Product>) {
        createHomeRows(products)
        // notifyDataReady is only called while the adapter holds at most 21 items, so later
        // appended pages do not call it again.
        if ((mAdapter?.size() ?: 0) <= 21) {
            mainFragmentAdapter.fragmentHost.notifyDataReady(mainFragmentAdapter)
        }
    }

    private fun setupRowAdapter() {
        val presenter = VerticalGridPresenter(ZOOM_FACTOR)
        presenter.numberOfColumns = this.COLUMNS
        gridPresenter = presenter

        val cardPresenter = CardPresenterSelector(requireContext())
        mAdapter = ArrayObjectAdapter(cardPresenter)
        adapter = mAdapter

        // Cards are either Category items or Product items, and only the Product header with id -1
        // opens categories from the product branch.
        onItemViewClickedListener =
            OnItemViewClickedListener { itemViewHolder, item, rowViewHolder, row ->
                if (item is Category) {
                    val childCategories = item.childCategories
                    if (childCategories != null) {
                        startActivity(
                            CategoryActivity.getStarter(
                                requireActivity(),
                                ArrayList(childCategories)
                            )
                        )
                    } else {
                        showLongToast(getString(R.string.failed))
                    }
                } else if (item is Product) {
                    val productId = item.id
                    // Any id other than -1, including a null id, counts as a real product and
                    // opens its details.
                    if (productId == null || productId != -1) {
                        // The cast assumes the presenter selector renders products as
                        // ImageCardView.
                        val cardView = itemViewHolder.view as ImageCardView
                        val imageView: ImageView = cardView.mainImageView
                        // The card image becomes the shared element under
                        // ProductDetailsFragment.TRANSITION_NAME, so the details screen can
                        // animate from it.
                        val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            requireActivity(),
                            imageView,
                            ProductDetailsFragment.TRANSITION_NAME
                        ).toBundle()

                        startActivity(
                            ProductDetailsActivity.getStarter(requireActivity(), item),
                            bundle
                        )
                    } else {
                        // For the header card this field holds the category's child categories,
                        // set when the header is built in createHomeRows.
                        val categories = item.categories
                        if (categories != null) {
                            startActivity(
                                CategoryActivity.getStarter(
                                    requireActivity(),
                                    ArrayList(categories)
                                )
                            )
                        } else {
                            showLongToast(getString(R.string.failed))
                        }
                    }
                }
            }

        onItemViewSelectedListener =
            OnItemViewSelectedListener { itemViewHolder, item, rowViewHolder, row ->

                val backgroundManager = BackgroundManager.getInstance(requireActivity())

                if (!backgroundManager.isAttached) {
                    backgroundManager.attach(requireActivity().window)
                }

                backgroundManager?.apply {
                    if (item is Product) {
                        // The header card resets the background and never starts paging.
                        if (item.id == -1) {
                            updateBackground(backgroundManager, R.drawable.background_browse_fragment)
                        } else {
                            val featureAvatar = item.featureAvatar
                            featureAvatar?.apply {
                                // When the avatar has no xxxdpi url, the previous background
                                // stays.
                                val url = xxxdpi ?: return@apply
                                updateBackground(backgroundManager, url)
                            }
                            // Only real product cards can start paging.
                            checkIfNeedFetchNewData(item)
                        }
                    } else {
                        updateBackground(backgroundManager, R.drawable.background_browse_fragment)
                    }
                }
            }
    }

    private fun checkIfNeedFetchNewData(product: Product) {
        mAdapter?.apply {
            // Example: with 21 items and the selected product at index 18, itemsToEnd is 3, which
            // is at most 4, so a page is requested.
            val itemsToEnd = (this.size() - (this.indexOf(product)))
            if (itemsToEnd <= COLUMNS) {
                if (!isLoadMoreInvokedOnce) {
                    isLoadMoreInvokedOnce = true
                    // The offset counts products only. If the category has child categories, the
                    // header card is subtracted, so 21 items give an offset of 20.
                    var offset = this.size()
                    category?.childCategories?.let {
                        if (it.isNotEmpty()) {
                            offset = this.size() - 1
                        }
                    }
                    productViewModel.getCategoryProducts(category?.id ?: 0, offset)
                }
            } else {
                // Moving away from the last row allows the next approach to request another page.
                isLoadMoreInvokedOnce = false
            }
        }
    }

    private fun createHomeRows(products: List<Product>) {
        // The header is added only for the first batch of a category with child categories, and
        // the products then go in after it at index 1.
        if (!category?.childCategories.isNullOrEmpty() && mAdapter?.size() == 0) {
            mAdapter?.apply {
                // header item (id -1) that opens the child categories
                add(Product(-1, getString(R.string.CATEGORY_categories, category?.title ?: ""), avatar = Avatar(category?.avatar ?: ""), featureAvatar = Avatar(category?.avatar ?: ""), categories = category?.childCategories))
            }
            mAdapter?.addAll(1, products)
        } else {
            // Later batches are added at the current end, and the changed range is reported
            // starting at the old size.
            val before = mAdapter?.size() ?: 0
            mAdapter?.addAll(before, products)
            mAdapter?.notifyArrayItemRangeChanged(before, products.size)
        }
    }

    private fun initObservers() {

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each error message from the product view model is shown as a toast.
                productViewModel.errorMessage.collect {
                    showToast(it)
                }
            }
        }
        lifecycleScope.launch {

            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The progress indicator follows the view model's loading flag, shown on true and
                // hidden on false.
                productViewModel.showProgress.collect {
                    it.doOnTrueOrFalse(
                        onTrue = {
                            showProgress()
                        },
                        onFalse = {
                            hideProgress()
                        }
                    )
                }
            }
        }
    }
}
