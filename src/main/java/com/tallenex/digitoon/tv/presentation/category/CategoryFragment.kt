/*
 * Shows categories as Leanback browse headers and builds a content page for whichever header is
 * opened. Each category becomes a TagPageRow that carries the Category as its tag. The factory
 * registered for TagPageRow reads that tag back and returns a row fragment for HOME-type
 * categories and a grid fragment for every other type. The root id and category list travel in the
 * fragment arguments. The search button passes the root id on to SearchActivity.
 */
package com.tallenex.digitoon.tv.presentation.category

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRowPresenter
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.Category
import com.tallenex.digitoon.tv.leanback.row.TagPageRow
import com.tallenex.digitoon.tv.presentation.content.ContentGridFragment
import com.tallenex.digitoon.tv.presentation.content.ContentRowFragment
import com.tallenex.digitoon.tv.presentation.search.SearchActivity
import com.tallenex.digitoon.tv.util.constants.CategoryShowTypes
import com.tallenex.digitoon.tv.util.ext.updateBackground
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategoryFragment : Hilt_CategoryFragment() {

    // Read from the arguments, which a fragment the system recreates gets back.
    private val rootCategoryId: Int get() = requireArguments().getInt("RootCategoryId")
    /**
     * Rereads the arguments on every access and throws if the list is missing.
     */
    private val categories: List<Category> get() = requireArguments().getParcelableArrayList<Category>("Category")!!

    private var mBackgroundManager: BackgroundManager? = null
    private var mRowsAdapter: ArrayObjectAdapter? = null
    override val viewModel: CategoryViewModel by viewModels()

    companion object {

        const val TAG = "CategoryFragment"

        fun getInstance(
            rootCategoryId: Int,
            categories: List<Category>
        ) =
            CategoryFragment().apply {
                arguments = Bundle().apply {
                    putInt("RootCategoryId", rootCategoryId)
                    // The Bundle only takes an ArrayList, so any List is copied into one.
                    putParcelableArrayList("Category", ArrayList(categories))
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BackgroundManager.getInstance returns one manager per activity, so it may already be
        // attached to the window; attach is only called when it is not.
        mBackgroundManager =
            mBackgroundManager ?: BackgroundManager.getInstance(requireActivity())

        if (mBackgroundManager?.isAttached == false) {
            mBackgroundManager?.attach(requireActivity().window)
        }

        setupUi()
        loadData()
        // The registration is keyed by row class, so every TagPageRow in the adapter gets its page
        // from PageRowFragmentFactory.
        mainFragmentRegistry.registerFragment(
            TagPageRow::class.java,
            PageRowFragmentFactory()
        )

        setOnSearchClickedListener {
            startActivity(
                Intent(requireActivity(), SearchActivity::class.java).apply {
                    // Sends the Int root id under the "Category" key, while the activity uses the
                    // same key for a category list.
                    putExtra("Category",rootCategoryId)
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the browse background again on each resume.
        mBackgroundManager?.let { updateBackground(it, R.drawable.background_browse_fragment) }
    }

    /**
     * Setup main fragment view.
     */
    private fun setupUi() {
        headersState = HEADERS_ENABLED
        isHeadersTransitionOnBackEnabled = true

        brandColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        // Paired with startEntranceTransition in loadData, which runs once the rows are added.
        prepareEntranceTransition()
    }

    /**
     * Creates the rows adapter and fills it with the categories.
     */
    private fun loadData() {

        mRowsAdapter = ArrayObjectAdapter(ListRowPresenter())
        adapter = mRowsAdapter

        createRows(categories.toList())
        startEntranceTransition()
    }

    private fun createRows(categories: List<Category>) {
        categories.forEach { mRowsAdapter?.add(
            TagPageRow(HeaderItem(it.id.toLong(),it.title)).apply { tag=it }
        ) }
    }

    inner class PageRowFragmentFactory: BrowseSupportFragment.FragmentFactory<Fragment>(){
        override fun createFragment(rowObj: Any): Fragment {

            // A row of any other class throws ClassCastException here.
            rowObj as TagPageRow
            if(rowObj.tag !is Category){
                throw IllegalArgumentException(String.format("Invalid row %s",rowObj))
            }

            val category = rowObj.tag as Category
            // A category whose showType equals CategoryShowTypes.HOME.value gets a
            // ContentRowFragment; any other value gets a ContentGridFragment.
            return if(category.showType == CategoryShowTypes.HOME.value){
                ContentRowFragment.getInstance(category)
            }else{
                ContentGridFragment.getInstance(category)
            }
        }
    }
}
