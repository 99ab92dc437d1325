package com.tallenex.digitoon.tv.util

import android.graphics.drawable.PictureDrawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * A PictureDrawable is drawn in software only, so the target ImageView gets a software layer while
 * it shows one, and goes back to none when the load fails.
 */
class SvgSoftwareLayerSetter : RequestListener<PictureDrawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>?,
        isFirstResource: Boolean
    ): Boolean {
        (target as? ImageViewTarget<*>)?.view?.setLayerType(View.LAYER_TYPE_NONE, null)
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable?,
        model: Any?,
        target: Target<PictureDrawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        (target as? ImageViewTarget<*>)?.view?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return false
    }
}
