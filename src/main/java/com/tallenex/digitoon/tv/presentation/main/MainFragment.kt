/*
 * Builds a Leanback browse screen whose left-hand headers are fixed pages (newest, bookmarks,
 * account) followed by one header per visible root category. onCreate configures the UI, installs
 * an empty row adapter, asks CategoryViewModel for root categories and registers a factory that
 * turns each TagPageRow into its content fragment. Rows are appended only when a non-empty
 * category list is collected, and the entrance transition prepared in setupUi is started right
 * after. Progress and error flows are collected separately once the view exists.
 */
package com.tallenex.digitoon.tv.presentation.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DividerRow
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRowPresenter
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.Category
import com.tallenex.digitoon.tv.leanback.row.TagPageRow
import com.tallenex.digitoon.tv.presentation.account.AccountFragment
import com.tallenex.digitoon.tv.presentation.bookmark.BookmarksFragment
import com.tallenex.digitoon.tv.presentation.category.CategoryViewModel
import com.tallenex.digitoon.tv.presentation.content.ContentGridFragment
import com.tallenex.digitoon.tv.presentation.content.ContentRowFragment
import com.tallenex.digitoon.tv.presentation.search.SearchActivity
import com.tallenex.digitoon.tv.presentation.user.UserViewModel
import com.tallenex.digitoon.tv.util.constants.CategoryShowTypes
import com.tallenex.digitoon.tv.util.ext.doOnTrueOrFalse
import com.tallenex.digitoon.tv.util.ext.hideProgress
import com.tallenex.digitoon.tv.util.ext.repeatOnLifecycle
import com.tallenex.digitoon.tv.util.ext.showProgress
import com.tallenex.digitoon.tv.util.ext.showToast
import dagger.hilt.android.AndroidEntryPoint

/**
 * Browse screen with a header row per root category plus bookmarks and account pages.
 */
@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {

    private var mBackgroundManager: BackgroundManager? = null
    private var mRowsAdapter: ArrayObjectAdapter? = null
    override val viewModel: MainViewModel by viewModels()
    private val categoryViewModel: CategoryViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUi()
        loadData()
        mainFragmentRegistry.registerFragment(TagPageRow::class.java, PageRowFragmentFactory())

        repeatOnLifecycle {
            // createRows needs mRowsAdapter from loadData and the user state, so it runs only
            // inside this collector.
            categoryViewModel.rootCategories.collect { categories ->
                if (categories.isNullOrEmpty()) return@collect
                // Comparing with true drops categories whose isVisible is false or null.
                val rootCategories = categories.filter { it.isVisible == true }
                createRows(rootCategories)
                // Pairs with prepareEntranceTransition in setupUi, so the headers animate in once
                // rows exist.
                startEntranceTransition()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These collectors drive toasts and the progress indicator, which need the fragment's
        // view.
        initObservers()
    }

    private fun initObservers() {
        repeatOnLifecycle {
            categoryViewModel.errorMessage.collect { message ->
                showToast(message)
            }
        }
        repeatOnLifecycle {
            categoryViewModel.showProgress.collect {
                it.doOnTrueOrFalse({
                    showProgress()
                }, {
                    hideProgress()
                })
            }
        }
    }

    private fun setupUi() {
        headersState = HEADERS_ENABLED
        isHeadersTransitionOnBackEnabled = true
        brandColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)

        setOnSearchClickedListener {
            val intent = Intent(requireActivity(), SearchActivity::class.java)
            intent.putExtra("Category", 0)
            startActivity(intent)
        }

        // Holds the browse transition until startEntranceTransition is called after the first
        // category list.
        prepareEntranceTransition()

        // Reuses an existing manager and otherwise fetches the activity's instance.
        mBackgroundManager = mBackgroundManager ?: BackgroundManager.getInstance(requireActivity())

        // Attaching happens only once per activity window, so the manager is not attached twice.
        if (mBackgroundManager != null && mBackgroundManager!!.isAttached.not()) {
            mBackgroundManager!!.attach(requireActivity().window)
        }
    }

    private fun loadData() {
        // The adapter is installed empty and filled later by createRows.
        mRowsAdapter = ArrayObjectAdapter(ListRowPresenter())
        adapter = mRowsAdapter
        categoryViewModel.getRootCategories()
    }

    /**
     * Rows go in this order: Newest, Bookmarks (only for a signed-in user who is not isKhareji),
     * Account, then a divider and the categories unless isKhareji. For example, a signed-in user
     * who is not isKhareji with 3 visible categories gets 7 rows, while an isKhareji user gets
     * just Newest and Account.
     */
    fun createRows(rootCategories: List<Category>) {
        mRowsAdapter?.let {
            val row = TagPageRow(
                HeaderItem(DEFAULT_HOME_ID, getString(R.string.newest))
            )
            // The factory casts this tag to Category for DEFAULT_HOME_ID, so the row needs a
            // Category tag even without real data.
            row.tag = Category()
            it.add(row)
        }

        if (!userViewModel.isKhareji && userViewModel.hasToken())
            mRowsAdapter?.add(
                TagPageRow(
                    HeaderItem(
                        BOOKMARK_ID,
                        getString(R.string.bookmarks)
                    )
                )
            )
        mRowsAdapter?.add(
            TagPageRow(
                HeaderItem(
                    SETTING_ID,
                    getString(R.string.account)
                )
            )
        )

        if (userViewModel.isKhareji) {
            return
        }

        mRowsAdapter?.add(DividerRow())

        for (category in rootCategories) {
            mRowsAdapter?.let {
                val row = TagPageRow(HeaderItem(category.id.toLong(), category.title))
                row.tag = category
                it.add(row)
            }
        }
    }

    inner class PageRowFragmentFactory : BrowseSupportFragment.FragmentFactory<Fragment?>() {
        /**
         * Fixed pages are matched by header id first. Any other TagPageRow tagged with a Category
         * becomes a row-style page when showType equals HOME and a grid otherwise. Rows matching
         * none of these cases throw.
         */
        override fun createFragment(row: Any): Fragment {
            if (row is TagPageRow) {
                if (row.id == DEFAULT_HOME_ID) {
                    return ContentRowFragment.getInstance(row.tag as Category)
                } else if (row.id == BOOKMARK_ID) {
                    return BookmarksFragment.getInstance()
                } else if (row.id == SETTING_ID) {
                    return AccountFragment.getInstance()
                } else if (row.tag is Category) {
                    val category = row.tag as Category
                    return if (category.showType == CategoryShowTypes.HOME.value) {
                        ContentRowFragment.getInstance(category)
                    } else {
                        ContentGridFragment.getInstance(category)
                    }
                }
            }
            throw IllegalArgumentException(String.format("Invalid row %s", row))
        }
    }

    companion object {
        /**
         * These negative ids are checked before the Category tag, so the fixed pages take
         * precedence over category rows.
         */
        private const val BOOKMARK_ID: Long = -2
        private const val SETTING_ID: Long = -3
        private const val DEFAULT_HOME_ID: Long = -1
    }
}
