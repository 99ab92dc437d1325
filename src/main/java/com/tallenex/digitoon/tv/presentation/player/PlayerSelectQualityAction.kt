/*
 * Defines a single-state leanback action labelled with the quality dialog title and shown with a
 * settings icon. Its id constant lets click handlers recognise it.
 */
package com.tallenex.digitoon.tv.presentation.player

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.leanback.widget.PlaybackControlsRow
import com.tallenex.digitoon.tv.R

class PlayerSelectQualityAction(context: Context, id: Int) :
    PlaybackControlsRow.MultiAction(id) {

    companion object {
        const val QUALITY_ACTION_ID = 8585
    }

    init {
        val label1 = context.getString(R.string.dialog_quality_title)
        this.setLabel1(label1)


        // With a single drawable, moving to the next index wraps back to the same icon.
        val drawables = arrayOfNulls<Drawable>(1)

        drawables[0] = ContextCompat.getDrawable(context, R.drawable.ic_settings)
        this.setDrawables(drawables)
    }
}
