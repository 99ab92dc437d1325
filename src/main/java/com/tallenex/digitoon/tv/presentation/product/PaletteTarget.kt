/*
 * Receives a loaded bitmap from Glide, builds a color palette from it, and recolors the actions
 * view, the details view and the presenter's text to match. When a swatch is missing, backgrounds
 * fall back to app color resources and text falls back to white.
 */
package com.tallenex.digitoon.tv.presentation.product

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.leanback.presenters.ProductDetailsPresenter

class PaletteTarget(
    private val actionsView: View?, private val detailsView: View?,
    private val productDetailPresenter: ProductDetailsPresenter
): CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // generate() computes the palette synchronously on the thread that delivers the resource.
        val palette = Palette.from(resource).generate()

        // Either view may be null; a null view is skipped while the presenter text colors are
        // still applied.
        actionsView?.let {
            it.setBackgroundColor(palette.darkMutedSwatch?.rgb
                ?: ContextCompat.getColor(it.context, R.color.detail_view_actionbar_background))
        }
        detailsView?.let {
            it.setBackgroundColor(palette.vibrantSwatch?.rgb
                ?: ContextCompat.getColor(it.context, R.color.detail_view_background))
        }
        // All three text colors come from the vibrant swatch, the same one that colors
        // detailsView, and are white without one.
        productDetailPresenter.setPrimaryTextColor(
            palette.vibrantSwatch?.bodyTextColor ?: Color.WHITE
        )
        productDetailPresenter.setSecondaryTextColor(
            palette.vibrantSwatch?.bodyTextColor ?: Color.WHITE
        )
        productDetailPresenter.setExtraTextColor(
            palette.vibrantSwatch?.titleTextColor ?: Color.WHITE
        )
    }

    /**
     * Nothing to release here, since the target keeps no reference to the bitmap after
     * onResourceReady.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
