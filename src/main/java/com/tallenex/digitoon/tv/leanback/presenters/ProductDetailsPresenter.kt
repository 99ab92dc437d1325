/*
 * Fills the leanback details area for a Product with its name, English name, short description
 * and, when the product has a last watched file, a watched-length text built from that file and
 * the name of the file at lastWatchedFileIndex. Each bind looks up the text views of the bound
 * holder and stores them in fields of the presenter itself. Those fields are shared by all
 * holders, so the color setters act only on the views of the most recently bound holder. Color
 * setters called before any bind change nothing.
 */
package com.tallenex.digitoon.tv.leanback.presenters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.leanback.widget.Presenter

import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.util.ResourceCache

class ProductDetailsPresenter(
    private val mContext: Context
) : Presenter() {
    /**
     * Every bind finds the holder's text views through getViewById of this cache.
     */
    private val mResourceCache = ResourceCache()
    /**
     * Points at the view of the last bound holder only, or null before the first bind.
     */
    private var primaryText: TextView? = null
    private var secondaryTextFirst: TextView? = null
    private var secondaryTextSecond: TextView? = null
    private var extraText: TextView? = null
    private var txtWatchedLength: TextView? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflated without a parent, so layout_ attributes on the layout's root are not applied
        // here.
        val view = LayoutInflater.from(mContext).inflate(R.layout.detail_view_content, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        viewHolder.view.let {
            primaryText = mResourceCache.getViewById(it, R.id.primary_text)
            secondaryTextFirst = mResourceCache.getViewById(it, R.id.secondary_text_first)
            secondaryTextSecond = mResourceCache.getViewById(it, R.id.secondary_text_second)
            extraText = mResourceCache.getViewById(it, R.id.extra_text)
            txtWatchedLength = mResourceCache.getViewById(it, R.id.txt_watched_length)
        }

        // Any item that is not a Product makes this cast throw ClassCastException.
        val product = item as Product

        primaryText?.text = product.name
        secondaryTextFirst?.text = product.nameEnglish
        // The second secondary line is always left blank.
        secondaryTextSecond?.text = ""
        extraText?.text = product.shortDescription
        // Cleared first, so a rebound holder shows no watched length of an earlier product.
        txtWatchedLength?.text = ""

        if (product.lastWatchedFile != null) {
            val lastWatchedFileIndex = product.lastWatchedFileIndex
            // -1 means no index is known, so the watched length stays empty.
            if (lastWatchedFileIndex != -1) {
                // Needs files to be non-null and the index in range whenever lastWatchedFile is
                // set; an index of 2 reads the name of the third file.
                txtWatchedLength?.text = product.lastWatchedFile!!.makeVideoWatchedLengthText(product.files!![lastWatchedFileIndex].name)
            }
        }
    }

    /**
     * Nothing is released, so the fields keep pointing at the last bound views.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}

    /**
     * Colors the primary text of the last bound holder only.
     */
    fun setPrimaryTextColor(color: Int) {
        primaryText?.setTextColor(color)
    }

    fun setSecondaryTextColor(color: Int) {
        secondaryTextFirst?.setTextColor(color)
    }

    fun setExtraTextColor(color: Int) {
        extraText?.setTextColor(color)
    }

}
