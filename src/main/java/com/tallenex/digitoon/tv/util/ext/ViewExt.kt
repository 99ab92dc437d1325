package com.tallenex.digitoon.tv.util.ext

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import com.tallenex.digitoon.tv.databinding.CustomToastBinding

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Scales the view from one size to another, e.g. 1f to 1.2f when it takes focus.
 */
fun View.animateScale(from: Float, to: Float) {
    scaleX = from
    scaleY = from
    animate().scaleX(to).scaleY(to).setDuration(150).start()
}

/**
 * A long toast in the app's own custom_toast layout.
 */
fun Context.customToast(@StringRes message: Int) {
    val binding = CustomToastBinding.inflate(LayoutInflater.from(this))
    binding.text.setText(message)
    Toast(this).apply {
        duration = Toast.LENGTH_LONG
        setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 64)
        @Suppress("DEPRECATION")
        view = binding.root
    }.show()
}
