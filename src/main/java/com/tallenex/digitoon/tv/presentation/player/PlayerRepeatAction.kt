/*
 * Defines a two-state leanback repeat button whose labels and icons are set once when it is built.
 */
package com.tallenex.digitoon.tv.presentation.player

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.PlaybackControlsRow
import com.tallenex.digitoon.tv.R

class PlayerRepeatAction(val context: Context, id: Int) : PlaybackControlsRow.MultiAction(id) {

    companion object {
        const val REPEAT_ACTION_ID = 1010
        const val REPEAT_ACTION_OFF = 0
        const val REPEAT_ACTION_ON = 1
    }

    init {
        // MultiAction reads labels and drawables by the same index, so both arrays must keep this
        // order and length.
        val labels = arrayOf(
            context.getString(R.string.repeat_on),
            context.getString(R.string.repeat_off)
        )

        this.setLabels(labels)

        // One drawable per label.
        val drawables = arrayOfNulls<Drawable>(labels.size)
        drawables[0] = ContextCompat.getDrawable(context, R.drawable.ic_repeat)

        // second state shows the same icon tinted with the accent colour
        drawables[1] = ContextCompat.getDrawable(context, R.drawable.ic_repeat)
        // SRC_IN keeps the icon's shape and fills it with the accent colour. Fetching the icon
        // again, instead of reusing drawables[0], puts the filter on a separate object.
        drawables[1]?.colorFilter = PorterDuffColorFilter(
            ResourcesCompat.getColor(
                context.resources,
                R.color.colorAccent,
                null
            ),
            PorterDuff.Mode.SRC_IN
        )
        this.setDrawables(drawables)
    }

}
