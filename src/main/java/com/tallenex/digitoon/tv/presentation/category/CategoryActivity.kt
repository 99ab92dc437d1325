package com.tallenex.digitoon.tv.presentation.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.Category
import com.tallenex.digitoon.tv.databinding.ActivityCategoryBinding
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper

@AndroidEntryPoint
class CategoryActivity : Hilt_CategoryActivity() {

    companion object {
        fun getStarter(activity: Activity, categories: ArrayList<Category>) =
            Intent(activity, CategoryActivity::class.java).apply {
                // onCreate reads the list back under this same "Category" key.
                putParcelableArrayListExtra("Category", categories)
            }
    }

    override val viewModel: CategoryViewModel by viewModels()

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with ViewPump so views inflated in this activity pass through its
        // interceptors.
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root id is the first category's parentId, or 0 when it is null. An empty list throws
        // here, and without the "Category" extra no fragment is added. A recreated activity gets its
        // fragment back from the saved state.
        if (savedInstanceState == null) intent?.getParcelableArrayListExtra<Category>("Category")?.let { categories ->
            supportFragmentManager.beginTransaction().apply {
                add(
                    R.id.categoryFragment,
                    CategoryFragment.getInstance(
                        categories[0]?.parentId?.toInt() ?: 0,
                        categories
                    ),
                    CategoryFragment.TAG
                )
                commit()
            }
        }
    }

    fun showProgress(){
        binding?.prg?.visibility = View.VISIBLE
    }

    fun hideProgress(){
        binding?.prg?.visibility = View.GONE
    }
}
