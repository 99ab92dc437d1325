/*
 * Shows a leanback details screen for one product: an overview row with play, related and bookmark
 * actions, a row of the product's files and a row of related movies. The fragment starts from a
 * partial Product in its arguments, asks ProductViewModel for full details, and rebuilds the rows
 * from each successful result; when the argument had no avatar, the rows are built only once those
 * details arrive. Clicking a file turns the whole file list into MediaMetaData and starts the
 * player through a launcher registered in onAttach, whose result writes the watched length back
 * into the shared product. Row positions carry meaning throughout: 0 is the overview, 1 the files
 * and 2 the related products.
 */
package com.tallenex.digitoon.tv.presentation.product

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.leanback.app.DetailsSupportFragmentBackgroundController
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter
import androidx.leanback.widget.FullWidthDetailsOverviewSharedElementHelper
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.AvFileData
import com.tallenex.digitoon.tv.data.model.File
import com.tallenex.digitoon.tv.data.model.LastWatchedFile
import com.tallenex.digitoon.tv.data.model.LogDetails
import com.tallenex.digitoon.tv.data.model.ProducerData
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.data.model.ProductData
import com.tallenex.digitoon.tv.databinding.FragmentEmptyBinding
import com.tallenex.digitoon.tv.leanback.presenters.ProductCardPresenter
import com.tallenex.digitoon.tv.leanback.presenters.ProductDetailsPresenter
import com.tallenex.digitoon.tv.leanback.presenters.ProductFilePresenter
import com.tallenex.digitoon.tv.presentation.base.BaseViewGroup
import com.tallenex.digitoon.tv.presentation.bookmark.BookmarkViewModel
import com.tallenex.digitoon.tv.presentation.login.LoginActivity
import com.tallenex.digitoon.tv.presentation.player.MediaMetaData
import com.tallenex.digitoon.tv.presentation.player.VideoPlayerActivity
import com.tallenex.digitoon.tv.presentation.user.UserViewModel
import com.tallenex.digitoon.tv.util.DataState
import com.tallenex.digitoon.tv.util.constants.ProductTypes
import com.tallenex.digitoon.tv.util.ext.showLongToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The fragment is its own click and selection listener for every row. The mutable product field is
 * shared by all callbacks and is replaced each time details arrive.
 */
@AndroidEntryPoint
class ProductDetailsFragment : Hilt_ProductDetailsFragment(), OnItemViewClickedListener,
    OnItemViewSelectedListener, BaseViewGroup<ProductViewModel, FragmentEmptyBinding> {


    companion object {
        /**
         * Used both for this screen's shared-element enter transition and as the name given when a
         * related card opens another details screen, so the two sides match.
         */
        const val TRANSITION_NAME = "t_for_transition"

        /**
         * Stores the product under the key "Product", which onCreate reads back. A null product
         * leads to a details request for id 0 and to deeplink mode.
         */
        fun newInstance(product: Product?): ProductDetailsFragment {
            val fragment = ProductDetailsFragment()
            val args = Bundle()
            args.putParcelable("Product", product)
            fragment.arguments = args
            return fragment
        }
    }

    override var binding: FragmentEmptyBinding? = null
    /**
     * All three view models are scoped to this fragment, so each details screen gets its own
     * instances.
     */
    override val viewModel by viewModels<ProductViewModel>()
    private val bookmarkViewModel by viewModels<BookmarkViewModel>()
    private val userViewModel by viewModels<UserViewModel>()

    /**
     * These ids are compared in onItemClicked. The bookmark action is also reached by index 2 of
     * the actions adapter, because it is the third action added.
     */
    private val ACTION_PLAY = 1L
    private val ACTION_RELATED = 2L
    private val ACTION_BOOKMARK = 3L

    /**
     * Created lazily, on first use inside a posted Glide callback, after the fragment already
     * exists.
     */
    private val mDetailsBackground: DetailsSupportFragmentBackgroundController by lazy {
        DetailsSupportFragmentBackgroundController(this)
    }

    /**
     * Stays null until initAdapters runs. In deeplink mode that happens only on the first
     * successful details result.
     */
    private var mRowsAdapter: ArrayObjectAdapter? = null
    private var detailsOverview: DetailsOverviewRow? = null
    var product: Product? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * A snapshot of product.files taken in handleResults. File clicks build the player playlist
     * from this list, in the same order as the files row.
     */
    private var productFiles: List<File>? = null

    // Decided once, from the product passed in the arguments
    private val isInDeeplinkMode: Boolean by lazy {
        // The value is first read in onCreate, before a details result replaces product. A later
        // product that does have an avatar therefore never switches the mode back.
        product?.avatar == null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the argument written by newInstance. The details request is sent at once, with id
        // 0 when no product was given.
        product = arguments?.getParcelable("Product")
        viewModel.getProductDetails(product?.id ?: 0)

        // When an avatar is already present, the rows and cover are built now from the partial
        // product and refreshed later by handleResults.
        if (!isInDeeplinkMode) {
            initAdapters()
        }

        lifecycleScope.launch {
            // Each collector is cancelled when the fragment drops below STARTED and relaunched
            // when it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                bookmarkViewModel.productBookmarkState.collectLatest { state ->
                    when (state) {
                        is DataState.Success -> {}
                        is DataState.Error -> {}

                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                bookmarkViewModel.removeFromBookmarkState.collectLatest { state ->
                    when (state) {
                        is DataState.Success -> {}
                        is DataState.Error -> {}
                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                bookmarkViewModel.addToBookmarkState.collectLatest { state ->
                    when (state) {
                        is DataState.Success -> {}
                        is DataState.Error -> {}
                        else -> {}
                    }
                }
            }
        }

        // Leanback sends selections and clicks from all rows, including the action buttons, to
        // this fragment's overrides.
        setOnItemViewSelectedListener(this)
        setOnItemViewClickedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    private fun initObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest would cancel handling of an older state when a newer one arrives.
                // handleResults does not suspend, so each call runs to its end.
                viewModel.productDetailsState.collectLatest { state ->
                    when (state) {
                        is DataState.Loading -> {
                        }

                        is DataState.Error -> {
                            // The server's own message, e.g. the age limit (451) or a lock (423).
                            showLongToast(state.error.errorMessage)
                        }

                        is DataState.Success -> {
                            // The full server object replaces the argument product. Bookmark
                            // toggles, file clicks and player results all read this instance from
                            // now on.
                            product = state.data
                            handleResults()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Related products are requested only at the end of handleResults, so this
                // collector follows a details success.
                viewModel.relatedProductsState.collectLatest { state ->
                    when (state) {
                        is DataState.Loading -> {
                        }

                        is DataState.Error -> {
                        }

                        is DataState.Success -> {
                            handleRelatedProducts(state.data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the presenter selector, the overview row with its three actions, and the rows
     * adapter. It is called from onCreate outside deeplink mode, and otherwise from every
     * handleResults call.
     */
    private fun initAdapters() {
        val selector = ClassPresenterSelector()
        val detailsPresenter = ProductDetailsPresenter(requireContext())

        // These views are captured by the row presenter when its view holder is created, which
        // happens when the row is first laid out, not during this method.
        var actionsView: View? = null
        var detailsView: View? = null
        val mDetailsRowPresenter = object : FullWidthDetailsOverviewRowPresenter(detailsPresenter) {
            override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
                val viewHolder = super.createRowViewHolder(parent)
                actionsView = viewHolder.view.findViewById<View>(
                    androidx.leanback.R.id.details_overview_actions_background
                )
                detailsView = viewHolder.view.findViewById<View>(androidx.leanback.R.id.details_frame)
                // Palette colouring is started once for each overview view holder created, using
                // whatever product holds at that moment.
                tryToSetPalette(actionsView!!, detailsView!!, detailsPresenter)
                return viewHolder
            }
        }
        val mHelper = FullWidthDetailsOverviewSharedElementHelper()
        // Pairs the overview with the view that carried TRANSITION_NAME in the activity that
        // started this one.
        mHelper.setSharedElementEnterTransition(activity, TRANSITION_NAME)
        mDetailsRowPresenter.setListener(mHelper)
        mDetailsRowPresenter.isParticipatingEntranceTransition = false
        // The entrance transition is prepared here and started by the delayed post below. The
        // overview row does not take part in it.
        prepareEntranceTransition()

        val mRecommendationsPresenter = ListRowPresenter()
        mRecommendationsPresenter.shadowEnabled = false
        // The row starts with the current product. handleResults later swaps in the full product
        // as its item.
        detailsOverview = DetailsOverviewRow(product)
        // In deeplink mode this runs after product has been replaced by the details result, so the
        // full product's avatar is used. An empty string means no cover image.
        val imageUrl = product?.avatar?.hdpi ?: ""
        loadCover(detailsOverview!!, imageUrl)

        val actionAdapter = ArrayObjectAdapter()
        actionAdapter.add(
            Action(
                ACTION_PLAY,
                getString(R.string.action_play_files)
            )
        )
        actionAdapter.add(
            Action(
                ACTION_RELATED,
                getString(R.string.action_related)
            )
        )
        // The bookmark action has no label. Its icon is set in handleResults and on each click.
        actionAdapter.add(Action(ACTION_BOOKMARK, null, null, null))

        detailsOverview?.actionsAdapter = actionAdapter

        selector.addClassPresenter(DetailsOverviewRow::class.java, mDetailsRowPresenter)
        selector.addClassPresenter(ListRow::class.java, mRecommendationsPresenter)
        selector.addClassPresenter(ListRow::class.java, ListRowPresenter())
        mRowsAdapter = ArrayObjectAdapter(selector)
        // The overview sits at position 0, which onItemSelected treats as the row with no
        // background.
        mRowsAdapter?.add(detailsOverview)
        adapter = mRowsAdapter

        // Starts the prepared entrance transition after a fixed 500 ms on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            startEntranceTransition()
        }, 500)

        // The backdrop uses the larger feature image, while the cover uses the hdpi avatar.
        initializeBackground(product)
    }

    /**
     * Loads the feature image, takes its dark muted swatch and paints both the action strip and
     * the details frame with it. Nothing changes when there is no feature avatar or no such
     * swatch, so the default colours stay.
     */
    internal fun tryToSetPalette(
        actionsView: View,
        detailsView: View,
        detailsPresenter: ProductDetailsPresenter
    ) {
        product?.featureAvatar?.hdpi?.let {
            Glide.with(requireActivity())
                .asBitmap()
                .load(it)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Palette generation runs asynchronously, and its callback sets the
                        // colours.
                        Palette.from(resource).generate { palette ->
                            val swatch = palette?.darkMutedSwatch ?: return@generate
                            actionsView.setBackgroundColor(swatch.rgb)
                            detailsView.setBackgroundColor(swatch.rgb)
                        }
                    }

                    // The bitmap is not kept anywhere, so there is nothing to release.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * Uses submit() with a listener instead of a view target, so the bitmap reaches the overview
     * row through setImageBitmap.
     */
    private fun loadCover(mDetailsOverview: DetailsOverviewRow, imageUrl: String) {
        Glide.with(requireActivity())
            .asBitmap()
            .load(imageUrl)
            .listener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any, target: Target<Bitmap?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide, and the overview simply
                    // has no image.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?, model: Any,
                    target: Target<Bitmap?>, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Listener runs off the main thread when the request is submitted, and the
                    // screen may be gone by the time the post runs.
                    Handler(Looper.getMainLooper()).post {
                        // requireContext would throw once the fragment is detached, which is why
                        // isAdded is checked first.
                        if (resource != null && isAdded) {
                            mDetailsOverview.setImageBitmap(requireContext(), resource)
                        }
                    }
                    return false
                }
            })
            .submit()
    }

    /**
     * Loads the feature image as the parallax backdrop. A null URL from a missing feature avatar
     * also ends in onLoadFailed and so gets the bundled background.
     */
    private fun initializeBackground(data: Product?) {
        Glide.with(requireActivity())
            .asBitmap()
            .load(data?.featureAvatar?.xxxdpi)
            .listener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any, target: Target<Bitmap?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Falls back to the bundled browse background when the feature image cannot
                    // load, on the main thread as in onResourceReady.
                    Handler(Looper.getMainLooper()).post {
                        // A detached fragment has no resources to decode the fallback from.
                        if (!isAdded) {
                            return@post
                        }
                        mDetailsBackground?.enableParallax()
                        mDetailsBackground?.coverBitmap = BitmapFactory.decodeResource(
                            resources,
                            R.drawable.background_browse_fragment
                        )
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?, model: Any,
                    target: Target<Bitmap?>, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    Handler(Looper.getMainLooper()).post {
                        // Only an attached fragment updates the backdrop, in the same way as the
                        // failure path.
                        if (mDetailsBackground == null || !isAdded) {
                            return@post
                        }
                        mDetailsBackground?.enableParallax()
                        mDetailsBackground?.coverBitmap = resource
                    }
                    return false
                }
            })
            .submit()
    }

    /**
     * Runs in this order: build adapters in deeplink mode, set the bookmark icon, rebuild the
     * files row, rebind the overview, and then request related products. The adapters must exist
     * before the actions adapter is read below.
     */
    internal fun handleResults() {
        if (isInDeeplinkMode) {
            initAdapters()
        }

        // The icon follows the server's bookmark flag for the full product.
        val bookmarkDrawable = if (product?.isBookmarked == true) {
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_bookmark_fill_64
            )
        } else {
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_bookmark_unfill_64
            )
        }

        (detailsOverview?.actionsAdapter?.get(2) as Action).setIcon(bookmarkDrawable)
        // Only index 2 is notified, so only the bookmark button is rebound.
        detailsOverview?.actionsAdapter?.notifyItemRangeChanged(2, 1)

        // Replacing the snapshot here keeps file clicks in line with the files row built just
        // below.
        productFiles = product?.files
        val fileRowAdapter = ArrayObjectAdapter(
            ProductFilePresenter(requireContext())
        )
        for (file in productFiles!!) {
            fileRowAdapter.add(file)
        }
        // Header id 0 marks the files row, and the related row uses id 1.
        val header = HeaderItem(0, getString(R.string.header_files))

        // Removes up to two rows after the overview, the old files and related rows. For example
        // [overview, files, related] becomes [overview], and the new files row then goes back at
        // position 1.
        mRowsAdapter?.removeItems(1, 2)
        mRowsAdapter?.add(1, ListRow(header, fileRowAdapter))
        // Rebinds position 0 so the overview shows the full product's details.
        detailsOverview?.item = product
        mRowsAdapter?.notifyArrayItemRangeChanged(0, 1)

        // When isKhareji is set, no related products are requested and the list ends with the
        // files row.
        if (userViewModel.isKhareji) {
            return
        }

        viewModel.getRelatedProducts(product?.id ?: 0)
    }

    /**
     * Only MOVIE products are kept. For example, five related products of which two are movies
     * give a row of two cards, and none gives an empty row.
     */
    internal fun handleRelatedProducts(relatedProducts: List<Product>) {
        val listRowAdapter = ArrayObjectAdapter(
            ProductCardPresenter(requireContext())
        )

        relatedProducts.forEach { product ->
            if (product.productType == ProductTypes.MOVIE.value) {
                listRowAdapter.add(product)
            }
        }

        val header = HeaderItem(1, getString(R.string.header_related))
        // Inserted after the files row so it lands at position 2, which ACTION_RELATED selects. A
        // related row from an earlier result is replaced, not kept below the new one.
        mRowsAdapter?.removeItems(2, 1)
        mRowsAdapter?.add(2, ListRow(header, listRowAdapter))
        // Rebinds positions 1 and 2, the files row and the new related row.
        mRowsAdapter?.notifyArrayItemRangeChanged(1, 2)
    }

    /**
     * Dispatches on the clicked item's type: action buttons, related product cards, or file cards.
     */
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder,
        row: Row?,
    ) {
        if (item is Action) {
            if (item.id == ACTION_PLAY) {
                // Moves focus down to the files row at position 1.
                setSelectedPosition(1)
            } else if (item.id == ACTION_RELATED) {
                setSelectedPosition(2)
            } else if (item.id == ACTION_BOOKMARK) {
                // The server call is chosen from the state before the toggle. The local flag and
                // icon then flip at once, without waiting for the bookmark flows.
                if (product?.isBookmarked == true) {
                    bookmarkViewModel.removeFromBookmarks(product?.id ?: 0)
                } else {
                    bookmarkViewModel.addToBookmarks(product?.id ?: 0)
                }

                product?.isBookmarked = !product?.isBookmarked!!
                val bookmarkDrawable = if (product?.isBookmarked == true) {
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_bookmark_fill_64
                    )
                } else {
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_bookmark_unfill_64
                    )
                }
                (detailsOverview?.actionsAdapter?.get(2) as Action).setIcon(bookmarkDrawable)
                detailsOverview?.actionsAdapter?.notifyItemRangeChanged(2, 1)

                // Puts the updated product into the host activity's own intent and returns it as
                // the result, so the screen that opened this one sees the new bookmark state. Each
                // toggle overwrites the result.
                activity?.intent?.apply {
                    putExtra("Product", product)
                    requireActivity().setResult(Activity.RESULT_OK, this)
                }
            } else {
                // Reached only for an action id other than the three added in initAdapters.
                Toast.makeText(getActivity(), getString(R.string.action_cicked), Toast.LENGTH_LONG)
                    .show()
            }
        } else if (item is Product) {

            // Only card views have an image to share during the transition, so other views are
            // ignored.
            if (itemViewHolder.view !is ImageCardView) {
                return
            }

            val view = itemViewHolder.view as ImageCardView
            val transitionView = view.mainImageView
            // Opens another details screen for the related product, animating its card image into
            // the new overview through TRANSITION_NAME.
            val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                transitionView,
                TRANSITION_NAME
            ).toBundle()

            startActivity(
                ProductDetailsActivity.getStarter(
                    requireActivity(),
                    item
                ),
                bundle
            )
        } else if (item is File) {

            // A file with no path cannot be played. A user with a token gets a message, and a user
            // without one is offered the login screen.
            if (item.file != null && !TextUtils.isEmpty(item.file)) {
                // The files row was filled from productFiles in order, so the selected position in
                // that row is the clicked file's index in the playlist. Clicking the third file
                // starts the player at 2.
                val selectedPosition =
                    (rowViewHolder as ListRowPresenter.ViewHolder).selectedPosition
                val videos: ArrayList<MediaMetaData> = arrayListOf()
                for (index in productFiles!!.indices) {
                    videos.add(MediaMetaData().apply {
                        mediaTitle = productFiles?.get(index)?.name
                        mediaSourcePath = productFiles?.get(index)?.file
                        // Missing lengths fall back to 0, and a missing campaign id falls back to
                        // -1.
                        watchedLength = productFiles?.get(index)?.watchedLength ?: 0
                        totalLength = productFiles?.get(index)?.length ?: 0
                        mediaId = productFiles?.get(index)?.id!!
                        controllerType = productFiles?.get(index)?.controllerType
                        customLinkMessage = productFiles?.get(index)?.customLinkMessage
                        customLinkProvider =
                            productFiles?.get(index)?.customLinkProvider
                        customLinkCampaignId =
                            productFiles?.get(index)?.customLinkCampaignId ?: -1
                        // Every entry except the last gets the next file's name. With three files,
                        // entries 0 and 1 get the names of files 1 and 2, and entry 2 gets null.
                        nextEpisodeTitle = if (index != productFiles?.size?.minus(1) ?: 0) {
                            productFiles?.get(index + 1)?.name
                        } else {
                            null
                        }

                        // Each entry carries logging data built from its own file and from the
                        // current product.
                        logDetails = LogDetails(
                            avFileData = AvFileData(
                                id = productFiles?.get(index)?.id,
                                length = productFiles?.get(index)?.length,
                                name = productFiles?.get(index)?.name,
                                price = productFiles?.get(index)?.price
                            ),
                            producerData = ProducerData(
                                id = product?.producerId,
                                name = ""
                            ),
                            productData = ProductData(
                                approvedAge = product?.approvedAge,
                                category = product?.categories?.map { it.id },
                                id = product?.id,
                                name = product?.name,
                                nameEnglish = product?.nameEnglish,
                                rootCategory = product?.rootCategories?.map { it.id }
                            )
                        )
                    })
                }

                // Launched through resultLauncher, so the watched position the player returns
                // comes back to the callback registered in onAttach.
                resultLauncher?.launch(
                    VideoPlayerActivity.getStarter(
                        requireActivity(),
                        videos,
                        selectedPosition,
                        product?.isp
                    )
                )
            } else {
                if (userViewModel.hasToken()) {
                    showLongToast("need eshterak")
                } else {
                    showLoginDialog()
                }
            }
        }
    }


    /**
     * The launcher is registered here because the Activity Result API requires registration before
     * the fragment reaches STARTED.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val extras = result.data ?: return@registerForActivityResult
                    // Both values default to 0 when the player leaves them out.
                    val watchLength = extras.getLongExtra("KEY_WATCHED_LENGTH", 0)
                    val mediaWatchedId = extras.getIntExtra("KEY_WATCHED_ID", 0)

                    // Creates lastWatchedFile when the product has none; otherwise it is updated
                    // in place.
                    if (product?.lastWatchedFile?.id == null) {
                        product?.lastWatchedFile = LastWatchedFile(mediaWatchedId, watchLength)
                    } else {
                        product?.lastWatchedFile?.id = mediaWatchedId
                        product?.lastWatchedFile?.watchedLength = watchLength
                    }

                    // When lastWatchedFileIndex is -1, no file entry is updated and the overview
                    // is not rebound.
                    if (product?.lastWatchedFileIndex == -1) {
                        return@registerForActivityResult
                    }

                    // Copies the returned length onto the matching file, so the files row data
                    // matches the player's progress.
                    product?.files?.get(product!!.lastWatchedFileIndex)?.apply {
                        this.watchedLength = watchLength
                    }

                    product?.lastWatchedFile?.apply {
                        this.watchedLength = watchLength
                    }

                    // The overview is rebound so it shows the updated last-watched progress. Files
                    // can only be clicked after the adapters were built, so both references are
                    // set by this point.
                    detailsOverview!!.item = product
                    mRowsAdapter!!.notifyArrayItemRangeChanged(0, 1)
                }
            }
    }

    /**
     * Rows below the overview get the related background colour, and the overview clears it.
     * Focusing the files row at index 1 colours the view, and index 0 removes the background.
     */
    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?, item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?,
    ) {

        val index = mRowsAdapter?.indexOf(row)
        if (index!! > 0) {
            val color: Int =
                resources.getColor(R.color.detail_view_related_background)
            view?.setBackgroundColor(color)
        } else {
            view?.background = null
        }
    }

    /**
     * Yes opens LoginActivity and closes the dialog. No only closes it, since its listener is
     * null.
     */
    private fun showLoginDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.sub_confirm_login_desc)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no, null)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }

}
