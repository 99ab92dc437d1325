/*
 * Runs a Leanback search screen that sends query text to the view model once it reaches three
 * characters, and shows the results in a single row. The view model's result stream is filtered
 * down to movie products before it reaches that row. One rows adapter holds one ListRow, and the
 * row's item adapter is refilled or cleared on each result. setupAdapter therefore runs in
 * onCreate before result collection starts, since otherwise updates on the null item adapter would
 * be skipped. Clicking a product card opens the details activity with a shared-element transition
 * from the card image, and the result, error and progress streams are collected only while the
 * fragment is at least STARTED.
 */
package com.tallenex.digitoon.tv.presentation.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.app.SearchSupportFragment.SearchResultProvider
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.SearchBar
import androidx.leanback.widget.SpeechOrbView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.databinding.FragmentEmptyBinding
import com.tallenex.digitoon.tv.leanback.adapter.ListAdapter
import com.tallenex.digitoon.tv.leanback.presenters.ProductCardPresenter
import com.tallenex.digitoon.tv.presentation.base.BaseViewGroup
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsActivity
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsFragment
import com.tallenex.digitoon.tv.util.constants.ProductTypes
import com.tallenex.digitoon.tv.util.ext.doOnTrueOrFalse
import com.tallenex.digitoon.tv.util.ext.hideProgress
import com.tallenex.digitoon.tv.util.ext.showLongToast
import com.tallenex.digitoon.tv.util.ext.showProgress
import com.tallenex.digitoon.tv.util.ext.showToast
import com.tallenex.digitoon.tv.util.ext.updateBackground
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Acts as its own SearchResultProvider, so the search fragment gets its results adapter from here
 * and forwards query changes and submissions to it.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(), BaseViewGroup<SearchViewModel, FragmentEmptyBinding>,
    SearchResultProvider {

    // Read from the arguments, which a fragment the system recreates gets back.
    private val rootCategoryId: Int get() = requireArguments().getInt("Category")

    override var binding: FragmentEmptyBinding? = null

    override val viewModel: SearchViewModel by viewModels()
    private var mRowsAdapter: ArrayObjectAdapter? = null
    private var mProductsAdapter: ListAdapter<Product>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val drawable = ResourcesCompat.getDrawable(
            requireContext().resources,
            R.drawable.ic_add_row_circle_black_24dp,
            context?.theme
        )
        setBadgeDrawable(drawable)
        title = getString(R.string.search)
        setSearchResultProvider(this)

        // Only Product items react to clicks, and any other item type is ignored.
        setOnItemViewClickedListener(OnItemViewClickedListener { itemViewHolder, item, _, _ ->
            when (item) {
                is Product -> {
                    // Assumes the card presenter produces an ImageCardView, since any other view
                    // type would make this cast throw ClassCastException.
                    val cardView = itemViewHolder.view as ImageCardView

                    val imageView: ImageView = cardView.mainImageView
                    // The transition name must match the one the details screen gives its image so
                    // that the card image animates into it.
                    val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(), imageView, ProductDetailsFragment.TRANSITION_NAME
                    ).toBundle()

                    startActivity(
                        ProductDetailsActivity.getStarter(requireActivity(), item),
                        bundle
                    )
                }
            }
        })

        setupAdapter()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchResults.collect {
                    // A result whose product list is null is skipped, so the row keeps whatever it
                    // showed before.
                    val products = it.products ?: return@collect
                    createRows(products)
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
        // Attaches to the activity window only when not already attached, then resets the
        // background on every resume.
        val backgroundManager = BackgroundManager.getInstance(requireActivity())
        if (!backgroundManager.isAttached) {
            backgroundManager.attach(requireActivity().window)
        }
        updateBackground(backgroundManager, R.drawable.background_browse_fragment)
    }

    /**
     * Errors are shown as toasts, and each progress value maps true to showProgress and false to
     * hideProgress.
     */
    private fun initObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorMessage.collect {
                    showToast(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showProgress.collect {
                    it.doOnTrueOrFalse(
                        {
                            showProgress()
                        },
                        {
                            hideProgress()
                        }
                    )
                }
            }
        }

    }

    /**
     * Keeps only products whose type equals the movie value, so five results containing two movies
     * leave just those two in the row.
     */
    fun createRows(products: List<Product>) {
        var prodList = ArrayList<Product>()
        for (prod in products) {
            if (prod.productType == ProductTypes.MOVIE.value) {
                prodList.add(prod)
            }
        }
        // When filtering leaves nothing, a toast is shown and the results of an earlier query are
        // cleared.
        if (prodList.isEmpty()) {
            showLongToast(getString(R.string.no_results))
            mProductsAdapter?.clear()
        } else {
            // The first comparator matches items by id and the second by full equality, each
            // returning 0 for a match and -1 otherwise.
            mProductsAdapter?.setItems(
                prodList,
                { prod1, prod2 -> if (prod1?.id == prod2?.id) 0 else -1 },
                { prod1, prod2 -> if (prod1 == prod2) 0 else -1 }
            )
        }
    }

    /**
     * Hides the voice-search orb by finding the search frame, then the search bar, then the orb;
     * if any lookup returns null, the orb stays visible.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)


// hide the voice search button

        val titleView =
            view?.findViewById<FrameLayout>(R.id.lb_search_frame)?.findViewById<SearchBar>(R.id.lb_search_bar)
        val speechOrbView = titleView?.findViewById<SpeechOrbView>(R.id.lb_search_bar_speech_orb)
        speechOrbView?.visibility = View.GONE
        return view
    }

    /**
     * The single row keeps a reference to mProductsAdapter, so later setItems or clear calls show
     * up in it without the row being rebuilt.
     */
    private fun setupAdapter() {

        val presenter = ProductCardPresenter(requireContext())
        mProductsAdapter = ListAdapter(presenter)
        mRowsAdapter = ArrayObjectAdapter(ListRowPresenter())
        val listRowAdapter = mProductsAdapter

        val header = HeaderItem(getString(R.string.search_results))
        val row = ListRow(header, listRowAdapter)
        mRowsAdapter?.add(row)
    }

    /**
     * Returns the rows adapter built in onCreate, which is null if called before setupAdapter has
     * run.
     */
    override fun getResultsAdapter(): ObjectAdapter? {
        return mRowsAdapter
    }

    override fun onQueryTextChange(newQuery: String): Boolean {
        // Shorter queries are ignored, so "ab" sends nothing while "abc" searches within the
        // category id from the arguments; true marks the change as handled either way.
        if (newQuery.length >= 3) {
            viewModel.search(newQuery, rootCategoryId)
        }
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Submission uses the same three-character threshold and category as typing, so submitting
        // a short query does nothing.
        if (query.length >= 3) {
            viewModel.search(query, rootCategoryId)
        }
        return true
    }

    companion object {
        const val TAG = "SearchFragment"
    }
}
