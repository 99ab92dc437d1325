/*
 * Opens the detail screen for a movie product and hosts ProductDetailsFragment in the details
 * container. A deep-link URI is turned into a minimal Product holding only the numeric id and the
 * movie type. An app launch instead reads the parcelable Product that getStarter stores under the
 * "Product" key. Both paths go through goToDetails, which attaches the fragment only for
 * movie-typed products and otherwise shows an error toast. showProgress and hideProgress switch
 * the binding's progress view.
 */
package com.tallenex.digitoon.tv.presentation.product

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.util.constants.ProductTypes
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper

@AndroidEntryPoint
class ProductDetailsActivity : Hilt_ProductDetailsActivity() {
    @get:JvmName("productViewModel") private val viewModel:ProductViewModel by viewModels()
    override fun getViewModel() = viewModel

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The deep-link branch runs on every creation, including recreation, so it replaces the
        // fragment each time. The app branch skips recreation and leaves the restored fragment in
        // place.
        if (intent.data != null) { // from deeplink
            val simpleProduct = Product()
            val id = getProductIdFromIntent(intent.data)
            // An id of 0 means parsing failed: the error toast shows and the activity finishes
            // 1000 ms later.
            if (id == 0) {
                Toast.makeText(this, getString(R.string.error_playing_cartoon), Toast.LENGTH_SHORT).show()
                Handler(Looper.getMainLooper()).postDelayed({ finish() }, 1000)
                return
            }
            simpleProduct.id = id
            simpleProduct.productType = ProductTypes.MOVIE.value
            goToDetails(simpleProduct)
        } else { // from app
            if (savedInstanceState == null) {
                goToDetails(intent.extras?.getParcelable("Product"))
            }
        }
    }

    // The id is the last dash-separated part of the last path segment; 0 if it can't be read
    private fun getProductIdFromIntent(uri: Uri?): Int {
        // For example, "cartoon-name-42" splits to ["cartoon","name","42"] and yields 42, while
        // "abc" fails toInt and stays 0. A null URI or segment gives an empty array, so index -1
        // throws and is caught, also giving 0.
        val urlSegments = uri?.lastPathSegment?.let {if (it.isEmpty()) return 0 else it.split("-").toTypedArray()} ?: arrayOf()
        var id = 0
        try {
            id = urlSegments[urlSegments.size - 1].toInt()
        } catch (_: Exception) {
        }
        return id
    }

    private fun goToDetails(simpleProduct: Product?) {
        if (simpleProduct == null) {
            Toast.makeText(this, getString(R.string.error_playing_cartoon), Toast.LENGTH_LONG).show()
        } else {
            val type = simpleProduct.productType
            // Any type other than movie, or a null type, only shows a toast and leaves the
            // activity open with no fragment.
            if (type == null || type != ProductTypes.MOVIE.value) {
                Toast.makeText(this, getString(R.string.error_playing_cartoon), Toast.LENGTH_LONG).show()
            } else {
                val fragment = ProductDetailsFragment.newInstance(simpleProduct)
                supportFragmentManager.beginTransaction().replace(R.id.details_fragment, fragment)
                    .commit()
            }
        }
    }

    fun showProgress() {
        binding?.prg?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding?.prg?.visibility = View.GONE
    }

    companion object {
        /**
         * The extra key must match the "Product" key read in onCreate.
         */
        fun getStarter(context: Context, product: Product) : Intent {
            val intent = Intent(context, ProductDetailsActivity::class.java)
            intent.putExtra("Product",product)
            return intent
        }
    }
}
