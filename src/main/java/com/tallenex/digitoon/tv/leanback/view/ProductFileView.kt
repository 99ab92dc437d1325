/*
 * Draws a focusable leanback card with an icon and a single line of text for one product file. The
 * superclass gets a context themed with a style id read from the LeanbackTheme attributes, and the
 * card inflates item_product_file into itself. setCardText and setCardIcon fill the two views.
 * Selection turns the background to colorPrimary, and deselection sets it back to white.
 */
package com.tallenex.digitoon.tv.leanback.view

import android.content.Context
import android.content.res.TypedArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.leanback.widget.BaseCardView

import com.tallenex.digitoon.tv.R

class ProductFileView(context: Context) :
    BaseCardView(getStyledContext(context), null, R.attr.imageCardViewStyle) {

    private var mTagNameText: TextView? = null
    private var mResultImage: ImageView? = null

    init {
        // The style id is read again, from the context the caller passed in.
        initUI(getImageCardViewStyle(context))
    }

    private fun initUI(cardStyle: Int) {
        isFocusable = true
        isFocusableInTouchMode = true
        setCardType(CARD_TYPE_MAIN_ONLY)
        setBackgroundResource(R.color.white)

        // With this card as the root, inflate returns the card itself, so findViewById searches
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.item_product_file, this).apply {
            mResultImage = this.findViewById(R.id.image_icon)
            mTagNameText = this.findViewById(R.id.text_tag_name)
        }

        val cardThemeArray =
            context.obtainStyledAttributes(cardStyle, androidx.leanback.R.styleable.lbImageCardView)
        cardThemeArray.recycle()
    }

    companion object {
        private fun getImageCardViewStyle(context: Context): Int {
            val styledAttributes: TypedArray =
                context.obtainStyledAttributes(R.styleable.LeanbackTheme)
            // If the theme leaves this entry unset, the style id is 0.
            val style = styledAttributes.getResourceId(
                31, 0
            )
            styledAttributes.recycle()
            return style
        }

        /**
         * Needed before the superclass constructor runs, so it cannot use instance state.
         */
        private fun getStyledContext(context: Context): Context {
            return ContextThemeWrapper(context, getImageCardViewStyle(context))
        }
    }

    override fun setSelected(selected: Boolean) {
        // The background color is changed before the superclass handles the new selected state.
        updateCardBackground(selected)
        super.setSelected(selected)
    }

    private fun updateCardBackground(selected: Boolean) {
        setBackgroundColor(
            if (selected) {
                ContextCompat.getColor(context, R.color.colorPrimary)
            } else {
                ContextCompat.getColor(context, R.color.white)
            }
        )
    }

    /**
     * A null string leaves the text view empty.
     */
    fun setCardText(string: String?) {
        mTagNameText?.text = string
    }

    /**
     * The id must name a drawable; an unknown id makes ContextCompat.getDrawable throw
     * Resources.NotFoundException.
     */
    fun setCardIcon(resource: Int) {
        mResultImage?.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                resource
            )
        )
    }

    /**
     * Returning false lets alpha changes skip the offscreen buffer.
     */
    override fun hasOverlappingRendering(): Boolean {
        return false
    }
}
