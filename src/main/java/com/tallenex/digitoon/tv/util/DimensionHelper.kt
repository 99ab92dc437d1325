package com.tallenex.digitoon.tv.util

import android.content.Context
import android.util.DisplayMetrics
import kotlin.math.roundToInt

fun dpToPx(ctx: Context, dp: Int): Int {
    val r = ctx.resources
    // Scales by the screen's logical density (densityDpi over 160), e.g. xhdpi (320) makes 10 dp
    // into 20 px.
    val px = dp * (r.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    return px.roundToInt()
}
