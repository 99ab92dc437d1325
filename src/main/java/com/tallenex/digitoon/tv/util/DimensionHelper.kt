package com.tallenex.digitoon.tv.util

import android.content.Context
import android.util.DisplayMetrics
import kotlin.math.roundToInt

fun dpToPx(ctx: Context, dp: Int): Int {
    val r = ctx.resources
    // Scales by the screen's physical horizontal dpi over 160, e.g. xdpi 320 makes 10 dp into 20
    // px.
    val px = dp * (r.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)
    return px.roundToInt()
}
