/*
 * Presents Card models as ImageCardViews whose context is wrapped in the given theme,
 * DefaultCardTheme unless a subclass passes another. Binding sets the title and content text and
 * loads a local image when one is set.
 */
package com.tallenex.digitoon.tv.leanback.presenters

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.leanback.widget.ImageCardView
import com.bumptech.glide.Glide
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.Card

open class ImageCardViewPresenter(
    mContext: Context,
    themeResId: Int = R.style.DefaultCardTheme
) : AbstractCardPresenter<ImageCardView, Card>(
    ContextThemeWrapper(
        mContext,
        themeResId
    )
) {

    override fun onCreateView(): ImageCardView {
        return ImageCardView(context)
    }

    override fun onBindViewHolder(model: Card, cardView: ImageCardView) {
        // The view's tag holds the bound Card.
        cardView.tag = model
        cardView.titleText = model.title
        cardView.contentText = model.description

        // When localImageResource is null, no Glide request is made for this card.
        if (model.localImageResource != null) {
            Glide.with(context).asBitmap().load(model.localImageResource)
                .into(cardView.mainImageView)
        }
    }
}
