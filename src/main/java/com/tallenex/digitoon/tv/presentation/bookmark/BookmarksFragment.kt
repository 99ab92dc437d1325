/*
 * Shows the user's bookmarked products as a four-column grid of cards and removes a card when the
 * product details screen returns that product with RESULT_OK. onAttach registers the result
 * launcher. onCreate then builds the adapter and listeners, asks the view model for bookmarks and
 * collects its bookmarks flow while the fragment is started. Each non-empty emission is added both
 * to bookmarkedVideos and to the adapter, and the result callback removes the matching product
 * from both.
 */
package com.tallenex.digitoon.tv.presentation.bookmark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.leanback.presenters.CardPresenterSelector
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsActivity
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsFragment
import com.tallenex.digitoon.tv.util.ext.updateBackground
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BookmarksFragment : Hilt_BookmarksFragment() {
    override val viewModel: BookmarkViewModel by viewModels()

    private var mAdapter: ArrayObjectAdapter? = null
    /**
     * Holds the products shown in the grid so the result callback can find a card's object by
     * product id.
     */
    val bookmarkedVideos = ArrayList<Product>()

    private val COLUMNS = 4
    private val ZOOM_FACTOR = FocusHighlight.ZOOM_FACTOR_SMALL
    /**
     * Stays null until onAttach, which runs before any click can launch it.
     */
    private var resultLauncher:ActivityResultLauncher<Intent>? = null

    companion object {
        fun getInstance(): BookmarksFragment {
            return BookmarksFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAdapter()
        viewModel.getBookmarks()
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and starts again when it
            // returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.bookmarks.collect {
                    // An empty emission leaves the grid and list as they are; it never clears
                    // existing cards.
                    if (it.isEmpty()) {
                        return@collect
                    } else {
                        bookmarkedVideos.addAll(it)
                        createRows(it)
                    }
                }
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The launcher is registered in onAttach, before the fragment is created, which
        // registerForActivityResult requires.
        resultLauncher = this.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultCallback { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // There are no request codes
                        val data: Intent? = result.data
                        // Returns early when the result has no extras or no product under the
                        // "Product" key.
                        val product = data?.extras?.get("Product") as Product? ?: return@ActivityResultCallback
                        // Matches by id because the returned product need not be the same object
                        // that the adapter holds.
                        val currentProduct = bookmarkedVideos.find { it.id == product.id } ?: return@ActivityResultCallback
                        mAdapter?.remove(currentProduct)
                        bookmarkedVideos.remove(currentProduct)
                        // Tells the hosting fragment that the grid's data has changed after the
                        // removal.
                        mainFragmentAdapter?.fragmentHost?.notifyDataReady(mainFragmentAdapter)
                    }
                })
    }

    private fun setupAdapter() {
        val presenter = VerticalGridPresenter(ZOOM_FACTOR)
        presenter.numberOfColumns = COLUMNS
        gridPresenter = presenter
        val presenterSelector = CardPresenterSelector(requireContext())
        mAdapter = ArrayObjectAdapter(presenterSelector)
        adapter = mAdapter
        onItemViewClickedListener =
            OnItemViewClickedListener { itemViewHolder, item, _, _ ->
                if (item !is Product) return@OnItemViewClickedListener
                // Assumes the clicked card's view is an ImageCardView; its main image becomes the
                // shared element under TRANSITION_NAME.
                val card = (itemViewHolder.view as ImageCardView)
                val sharedImage = card.mainImageView
                val myActivity: Activity = requireActivity()
                val sceneTransitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    myActivity,
                    sharedImage,
                    ProductDetailsFragment.TRANSITION_NAME
                )
                // Launches through the registered launcher so the details screen's result reaches
                // the callback set in onAttach.
                resultLauncher?.launch(
                    ProductDetailsActivity.getStarter(myActivity, item),
                    sceneTransitionAnimation
                )
            }
        onItemViewSelectedListener =
            OnItemViewSelectedListener { _, item, _, _ ->
                val backgroundManager = BackgroundManager.getInstance(requireActivity())
                // Attaches the background manager to the activity window only once; later
                // selections reuse it.
                if (!backgroundManager.isAttached) {
                    backgroundManager.attach(requireActivity().window)
                }
                if (item is Product) {
                    // Changes the background only when the product has an xxxdpi feature avatar;
                    // otherwise the previous background stays.
                    item.featureAvatar?.xxxdpi?.let { updateBackground(backgroundManager, it) }
                }
            }
    }

    private fun createRows(products: List<Product>) {
        // Inserts each batch at index 0, so newer emissions appear first: [A, B] followed by [C]
        // shows C, A, B.
        mAdapter?.addAll(0, products)
        mainFragmentAdapter?.fragmentHost
            ?.notifyDataReady(mainFragmentAdapter)
    }
}
