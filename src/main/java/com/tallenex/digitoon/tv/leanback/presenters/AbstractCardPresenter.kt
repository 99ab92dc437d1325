/*
 * Base presenter that builds a card view through the subclass's onCreateView and forwards
 * Leanback's untyped bind and unbind calls to typed overloads. Both the item and the holder's view
 * are cast to the subclass's types.
 */
package com.tallenex.digitoon.tv.leanback.presenters

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.Presenter

abstract class AbstractCardPresenter<C : BaseCardView, T : Any>(val context: Context) :
    Presenter() {

    private val TAG = "AbstractCardPresenter"

    protected abstract fun onCreateView(): C

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView = onCreateView()
        return ViewHolder(cardView)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        onBindViewHolder(item as T, viewHolder.view as C)
    }

    abstract fun onBindViewHolder(model: T, cardView: C)

    @Suppress("UNCHECKED_CAST")
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        onUnbindViewHolder(viewHolder.view as C)
    }

    /**
     * Does nothing by default; subclasses override it to release per-card state.
     */
    open fun onUnbindViewHolder(cardView: C) {

    }

}
