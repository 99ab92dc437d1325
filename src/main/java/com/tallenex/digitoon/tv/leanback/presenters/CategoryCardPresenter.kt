/*
 * Creates CategoryCardView cards and hands each bound Category to the view's updateUi.
 */
package com.tallenex.digitoon.tv.leanback.presenters

import android.content.Context
import com.tallenex.digitoon.tv.data.model.Category
import com.tallenex.digitoon.tv.leanback.view.CategoryCardView

class CategoryCardPresenter(
    private val mContext: Context
) : AbstractCardPresenter<CategoryCardView, Category>(mContext) {

    override fun onCreateView(): CategoryCardView {
        return CategoryCardView(mContext)
    }

    override fun onBindViewHolder(model: Category, cardView: CategoryCardView) {
        cardView.updateUi(model)
    }
}
