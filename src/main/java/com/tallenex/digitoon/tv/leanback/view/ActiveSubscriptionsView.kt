/*
 * Draws a focusable leanback card with a subscription's title, payment type and date. The
 * superclass gets a context themed with the imageCardViewStyle taken from the LeanbackTheme
 * attributes, and the card inflates item_active_subscriptions into itself. Callers fill the texts
 * through the setters. showISPUI or setupNonSubscribedUsersUI then hides the date and payment type
 * and changes how the title is laid out. Selection turns the background to colorPrimary, and
 * deselection sets it back to white.
 */
package com.tallenex.digitoon.tv.leanback.view

import android.content.Context
import android.content.res.TypedArray
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.leanback.widget.BaseCardView

import com.tallenex.digitoon.tv.R

class ActiveSubscriptionsView(context: Context) :
    BaseCardView(getStyledContext(context), null, R.attr.imageCardViewStyle) {

    private var txtSubscriptionTitle: TextView? = null
    private var txtSubscriptionPaymentType: TextView? = null
    private var txtSubscriptionDate: TextView? = null
    private var root: LinearLayout? = null

    init {
        // The style id is read a second time, from the context the caller passed in.
        initUI(getImageCardViewStyle(context))
    }

    private fun initUI(cardStyle: Int) {
        isFocusable = true
        isFocusableInTouchMode = true
        // The card has only its main region, with no info or extra area.
        setCardType(CARD_TYPE_MAIN_ONLY)
        setBackgroundResource(R.color.white)

        // With this card as the root, inflate attaches the layout to the card and returns the
        // card, so these lookups search the card's own tree.
        LayoutInflater.from(context).inflate(R.layout.item_active_subscriptions, this).apply {
            txtSubscriptionTitle = this.findViewById(R.id.txt_subscription_title)
            txtSubscriptionPaymentType = this.findViewById(R.id.txt_subscription_payment_type)
            txtSubscriptionDate = this.findViewById(R.id.txt_subscription_date)
            root = this.findViewById(R.id.root)
        }

        val cardThemeArray =
            context.obtainStyledAttributes(cardStyle, R.styleable.lbImageCardView)
        cardThemeArray.recycle()
    }

    companion object {
        /**
         * Reads the imageCardViewStyle resource id of the LeanbackTheme styleable from the context's
         * theme. Returns 0 when the theme does not set it. The array is recycled before returning.
         */
        private fun getImageCardViewStyle(context: Context): Int {
            val styledAttributes: TypedArray =
                context.obtainStyledAttributes(R.styleable.LeanbackTheme)
            val style = styledAttributes.getResourceId(
                R.styleable.LeanbackTheme_imageCardViewStyle, 0
            )
            styledAttributes.recycle()
            return style
        }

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

    fun setSubscriptionTitle(title: String) {
        txtSubscriptionTitle?.text = title
    }

    fun setSubscriptionPaymentType(paymentType: String) {
        txtSubscriptionPaymentType?.text = paymentType
    }

    /**
     * Nothing in this class makes the hidden date or payment type visible again, so a card keeps
     * this layout once it is set.
     */
    fun showISPUI() {
        txtSubscriptionDate?.visibility = GONE
        txtSubscriptionPaymentType?.visibility = GONE
        txtSubscriptionTitle?.maxLines = Int.MAX_VALUE
        // Lets the root grow with the title, which may now span any number of lines.
        root?.layoutParams?.height = WRAP_CONTENT
    }

    fun setupNonSubscribedUsersUI() {
        txtSubscriptionDate?.visibility = GONE
        txtSubscriptionPaymentType?.visibility = GONE
        // The title is limited to three lines and centered.
        txtSubscriptionTitle?.maxLines = 3
        txtSubscriptionTitle?.gravity = Gravity.CENTER
    }

    fun setSubscriptionDate(title: String) {
        txtSubscriptionDate?.text = title
    }

    /**
     * Returning false tells the framework that the card's content does not overlap, so alpha can
     * be applied without an offscreen buffer.
     */
    override fun hasOverlappingRendering(): Boolean {
        return false
    }
}
