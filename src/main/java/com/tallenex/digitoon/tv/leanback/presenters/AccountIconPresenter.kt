/*
 * Builds icon-style image cards on top of ImageCardViewPresenter with IconCardTheme. The main
 * image is tinted white, and the card's background switches between two color resources as focus
 * enters and leaves.
 */
package com.tallenex.digitoon.tv.leanback.presenters

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.ImageCardView
import com.tallenex.digitoon.tv.R

class AccountIconPresenter(context: Context) : ImageCardViewPresenter(
    context,
    R.style.IconCardTheme
) {
    override fun onCreateView(): ImageCardView {
        val imageCardView: ImageCardView = super.onCreateView()
        imageCardView.mainImageView.setColorFilter(Color.WHITE)
        // Set once per created view, so the listener stays with the card across rebinds.
        imageCardView.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) setImageBackground(
                    imageCardView,
                    R.color.settings_card_background_focussed
                ) else setImageBackground(imageCardView, R.color.settings_card_background)
            }
        // Gives the unfocused color before any focus event arrives.
        setImageBackground(imageCardView, R.color.settings_card_background)
        return imageCardView
    }

    /**
     * Resolves the color against this presenter's themed context, with no extra theme passed.
     */
    private fun setImageBackground(imageCardView: ImageCardView, colorId: Int) {
        imageCardView.setBackgroundColor(
            ResourcesCompat.getColor(
                context.resources,
                colorId,
                null
            )
        )
    }
}
