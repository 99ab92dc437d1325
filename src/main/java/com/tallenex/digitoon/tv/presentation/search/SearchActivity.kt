/*
 * Hosts SearchFragment in the search container and passes it the "Category" int from the launching
 * intent. showProgress and hideProgress switch the binding's progress view.
 */
package com.tallenex.digitoon.tv.presentation.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.tallenex.digitoon.tv.R
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {
    @get:JvmName("searchViewModel") private val viewModel : SearchViewModel by viewModels()
    override fun getViewModel() = viewModel

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        // A missing extras bundle gives 0 through the elvis operator, and a missing key gives 0 as
        // getInt's default.
        val catId = intent?.extras?.getInt("Category") ?: 0
        val fragment = SearchFragment().apply { arguments = Bundle().apply { putInt("Category", catId) } }
        // Adding under SearchFragment.TAG lets the fragment be found again by that tag.
        transaction.add(R.id.searchFragment, fragment, SearchFragment.TAG)
        transaction.commit()
    }

    fun showProgress() {
        binding?.prg?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding?.prg?.visibility = View.GONE
    }
}
