/*
 * Fragment helpers for toasts, the host activity's progress indicator, reflective view-binding
 * inflation, window size and Leanback backgrounds. Progress calls are routed by the host
 * activity's concrete type. The size functions give updateBackground the target size for its Glide
 * bitmap, and a copy of that bitmap goes to the BackgroundManager. Helpers using requireContext or
 * requireActivity throw when the fragment is detached.
 */
package com.tallenex.digitoon.tv.util.ext

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.leanback.app.BackgroundManager
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tallenex.digitoon.tv.presentation.MainActivity
import com.tallenex.digitoon.tv.presentation.category.CategoryActivity
import com.tallenex.digitoon.tv.presentation.login.LoginActivity
import com.tallenex.digitoon.tv.presentation.product.ProductDetailsActivity
import com.tallenex.digitoon.tv.presentation.search.SearchActivity
import com.tallenex.digitoon.tv.presentation.subscription.ActiveSubscriptionsActivity

import java.lang.reflect.ParameterizedType

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Display is wrapped in doOnTrue together with a check that the message is non-empty.
 */
fun Fragment.showToast(message: String) {
    doOnTrue(message.isNotEmpty()) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.showLongToast(message: String) {
    doOnTrue(message.isNotEmpty()) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}

/**
 * Unlike the String overloads, the resource-id variants have no emptiness check.
 */
fun Fragment.showToast(stringRes: Int) {
    Toast.makeText(requireContext(), stringRes, Toast.LENGTH_SHORT).show()
}

fun Fragment.showLongToast(stringRes: Int) {
    Toast.makeText(requireContext(), stringRes, Toast.LENGTH_LONG).show()
}

fun Fragment.showProgress() {
    // A host of any other type, or a null activity, matches no branch, so the call does nothing; a
    // new host activity needs a branch here and in hideProgress.
    when (val parentActivity = activity) {
        is MainActivity -> parentActivity.showProgress()
        is LoginActivity -> parentActivity.showProgress()
        is ProductDetailsActivity -> parentActivity.showProgress()
        is ActiveSubscriptionsActivity -> parentActivity.showProgress()
        is SearchActivity -> parentActivity.showProgress()
        is CategoryActivity -> parentActivity.showProgress()
    }
}

fun Fragment.hideProgress() {
    when (val parentActivity = activity) {
        is MainActivity -> parentActivity.hideProgress()
        is LoginActivity -> parentActivity.hideProgress()
        is ProductDetailsActivity -> parentActivity.hideProgress()
        is ActiveSubscriptionsActivity -> parentActivity.hideProgress()
        is SearchActivity -> parentActivity.hideProgress()
        is CategoryActivity -> parentActivity.hideProgress()
    }
}

/**
 * The binding class is the second type argument of the fragment's direct generic superclass. Its
 * inflate(LayoutInflater, ViewGroup, boolean) is then called. If the superclass is not
 * parameterized, has fewer than two arguments, or the second is not a plain class, a cast or the
 * index throws at runtime.
 */
fun <B : ViewBinding> Fragment.makeBinding(container: ViewGroup?): B {
    // The receiver passed to invoke is ignored when inflate is static. Passing false leaves
    // attaching the view to container to the caller.
    @Suppress("UNCHECKED_CAST")
    return javaClass
        .genericSuperclass
        .let { it as ParameterizedType }
        .actualTypeArguments[1]
        .let { it as Class<*> }
        .getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        .invoke(
            this,
            layoutInflater,
            container,
            false,
        ) as B
}

fun Fragment.getScreenWidth(): Int {
    // On API 30 and above, the width is the window bounds minus the left and right system-bar
    // insets, counted even while the bars are hidden. For example, bounds 1920 with insets 0 and 0
    // gives 1920.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = requireActivity().windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        windowMetrics.bounds.width() - insets.left - insets.right

    } else {
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        metrics.widthPixels
    }
}

fun Fragment.getScreenHeight(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = requireActivity().windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        // For example, bounds 1080 with a top inset of 48 and a bottom inset of 0 gives 1032.
        windowMetrics.bounds.height() - insets.top - insets.bottom

    } else {
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        metrics.heightPixels
    }
}

fun Fragment.updateBackground(mBackgroundManager: BackgroundManager, imageUrl: String) {
    // Sizing the target to the screen makes Glide decode, crop and blur the image at that size.
    val backgroundTarget = object : CustomTarget<Bitmap?>(getScreenWidth(), getScreenHeight()) {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
            // Any earlier drawable is cleared so the new bitmap is not hidden behind it. The
            // background gets a copy: Glide may recycle its own bitmap once the request is cleared.
            mBackgroundManager.drawable = null
            mBackgroundManager.setBitmap(resource.copy(resource.config, false))
        }

        // The current background (a copy) is left in place when the request is cleared.
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    // The request is tied to the activity's lifecycle, and the image is centre-cropped before it
    // is blurred.
    Glide.with(requireActivity())
        .asBitmap()
        .load(imageUrl)
        .transform(CenterCrop(), BlurTransformation(12, 2))
        .into(backgroundTarget)
}

fun Fragment.updateBackground(mBackgroundManager: BackgroundManager, resourceId: Int) {
    // The bitmap is cleared first so that only the drawable from resourceId shows.
    mBackgroundManager.setBitmap(null)
    mBackgroundManager.drawable = ContextCompat.getDrawable(requireContext(), resourceId)
}
