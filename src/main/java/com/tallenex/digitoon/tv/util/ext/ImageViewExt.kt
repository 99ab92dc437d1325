/*
 * Glide-based image loading for ImageView that falls back to an error drawable, plus helpers that
 * dim, re-enable or grey out a view. loadImage(Any) dispatches to the String or Int overload by
 * runtime type.
 */
package com.tallenex.digitoon.tv.util.ext

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.util.SvgSoftwareLayerSetter
import com.tallenex.digitoon.tv.util.dpToPx

fun ImageView.loadImage(imageUrl: String) {
    val requestOptions = RequestOptions().error(R.drawable.ic_error_black_24dp)
    // URLs ending in .svg load as PictureDrawable, with SvgSoftwareLayerSetter registered as the
    // request listener; other URLs use the default bitmap path.
    if (imageUrl.endsWith(".svg")) {
        SvgSoftwareLayerSetter().also {
            Glide.with(this.context)
                .`as`(PictureDrawable::class.java)
                .error(R.drawable.ic_error_black_24dp)
                .apply {
                    listener(it)
                }
                .load(Uri.parse(imageUrl))
                .into(this)
        }
    } else
        Glide.with(this.context)
            .setDefaultRequestOptions(requestOptions)
            .load(imageUrl)
            .into(this)
}

fun ImageView.loadImage(image: Int) {
    val requestOptions = RequestOptions().error(R.drawable.ic_error_black_24dp)
    Glide.with(this.context)
        .setDefaultRequestOptions(requestOptions)
        .load(image)
        .into(this)
}

fun ImageView.loadImage(input: Any) {
    // Inputs that are neither String nor Int load nothing.
    when (input) {
        is String -> loadImage(input)
        is Int -> loadImage(input)
    }
}

fun ImageView.loadRoundedCornerImage(
    imageUrl: String,
    radiusInDp: Int,
) {
    // The radius is converted from dp to pixels with dpToPx before RoundedCorners uses it.
    val requestOptions = RequestOptions()
        .error(R.drawable.ic_error_black_24dp)
        .transform(RoundedCorners(dpToPx(context, radiusInDp))) /* Radius on image */
    Glide.with(this.context)
        .setDefaultRequestOptions(requestOptions)
        .load(imageUrl)
        .into(this)
}

fun ImageView.disable() {
    this.isClickable = false
    this.isFocusable = false
    // Alpha 0.4 marks the view as unavailable, and enable restores full opacity together with
    // click and focus.
    this.alpha = 0.4F
}

fun ImageView.enable() {
    this.isClickable = true
    this.isFocusable = true
    this.alpha = 1F
}

fun ImageView.applyGrayScale() {
    val matrix = ColorMatrix()
    // A saturation of 0 turns every colour into grey.
    matrix.setSaturation(0F)
    colorFilter = ColorMatrixColorFilter(matrix)
}

fun ImageView.clearGrayScale() {
    // Clears whatever colour filter is set, not only the grayscale one.
    clearColorFilter()
}
