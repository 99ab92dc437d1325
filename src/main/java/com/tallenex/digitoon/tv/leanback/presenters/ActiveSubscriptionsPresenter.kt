/*
 * Fills an ActiveSubscriptionsView from either an Isp or an ActiveSub. An Isp switches the card to
 * its ISP layout and shows the description. An ActiveSub with id -85 gets the non-subscribed
 * layout and title only. Any other ActiveSub shows title, payment type and a date range. Items of
 * any other type leave the card unchanged.
 */
package com.tallenex.digitoon.tv.leanback.presenters

import android.content.Context
import com.tallenex.digitoon.tv.data.model.ActiveSub
import com.tallenex.digitoon.tv.data.model.Isp
import com.tallenex.digitoon.tv.leanback.view.ActiveSubscriptionsView
import com.tallenex.digitoon.tv.util.CalendarTool
import com.tallenex.digitoon.tv.util.activeSubsTime

class ActiveSubscriptionsPresenter(context: Context) :
    AbstractCardPresenter<ActiveSubscriptionsView, Any>(context) {

    override fun onCreateView(): ActiveSubscriptionsView {
        return ActiveSubscriptionsView(context)
    }

    override fun onBindViewHolder(model: Any, cardView: ActiveSubscriptionsView) {
        when (model) {
            is Isp -> {
                cardView.showISPUI()
                // A null description shows as an empty title.
                cardView.setSubscriptionTitle(model.description ?: "")
            }

            is ActiveSub -> {
                if (model.id == -85) { // Not subscribed
                    // This branch sets no payment type or date.
                    cardView.setupNonSubscribedUsersUI()
                    cardView.setSubscriptionTitle(model.productTitle ?: "")
                } else {
                    cardView.setSubscriptionTitle(model.productTitle ?: "")
                    cardView.setSubscriptionPaymentType(model.getSubPaymentType())

                    val dateText = generateDateText(
                        model.dateAdded,
                        model.expireTime
                    )
                    cardView.setSubscriptionDate(dateText)
                }
            }
        }
    }

    /**
     * Appends a from-part and a to-part, each with its own prefix, built from the first ten
     * characters of each timestamp. A null input skips its part, so both null give an empty
     * string.
     */
    private fun generateDateText(
        dateAdded: String?,
        expireTime: String?
    ): String {
        val details = StringBuilder()
        if (dateAdded != null) {
            // The first ten characters go to CalendarTool, so the string must be at least that
            // long.
            val calendarTool =
                CalendarTool(dateAdded.substring(0, 10))
            details.append(
                activeSubsTime(
                    "از ",
                    calendarTool.iranianDay,
                    calendarTool.iranianMonthStr,
                    calendarTool.iranianYear
                )
            )

        }
        if (expireTime != null) {
            // Converted the same way as dateAdded.
            val calendarTool =
                CalendarTool(expireTime.substring(0, 10))
            details.append(
                activeSubsTime(
                    " تا ",
                    calendarTool.iranianDay,
                    calendarTool.iranianMonthStr,
                    calendarTool.iranianYear
                )
            )
        }

        return details.toString()
    }
}
