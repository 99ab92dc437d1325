package com.tallenex.digitoon.tv.leanback.presenters

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.leanback.widget.ImageCardView
import com.bumptech.glide.Glide
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.Product

/**
 * Product cards are always themed with DefaultCardTheme.
 */
class ProductCardPresenter(
    mContext: Context
) : AbstractCardPresenter<ImageCardView, Product>(
    ContextThemeWrapper(
        mContext,
        R.style.DefaultCardTheme
    )
) {

    override fun onCreateView(): ImageCardView {
        return ImageCardView(context)
    }

    override fun onBindViewHolder(model: Product, cardView: ImageCardView) {
        cardView.tag = model
        cardView.titleText = model.name

        // Only the hdpi avatar is loaded. Without an avatar or its hdpi entry, no image request is
        // made and the recycled card's image is cleared.
        if (model.featureAvatar?.hdpi != null) {
            Glide.with(context)
                .asBitmap()
                .load(model.featureAvatar!!.hdpi)
                .into(cardView.mainImageView)
        } else {
            Glide.with(context).clear(cardView.mainImageView)
        }
    }
}
