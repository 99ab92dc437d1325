/*
 * Shows File items as ProductFileView cards: one new card per view holder, with its text set to
 * the file's name on each bind.
 */
package com.tallenex.digitoon.tv.leanback.presenters

import android.content.Context

import com.tallenex.digitoon.tv.data.model.File
import com.tallenex.digitoon.tv.leanback.view.ProductFileView

class ProductFilePresenter(
    private val mContext: Context
) : AbstractCardPresenter<ProductFileView, File>(mContext) {

    override fun onCreateView(): ProductFileView {
        return ProductFileView(mContext)
    }

    override fun onBindViewHolder(model: File, cardView: ProductFileView) {
        cardView.setCardText(model.name)
    }

}
