package com.tallenex.digitoon.tv.util.ext

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.DisplayMetrics

/**
 * The screen's density in dots per inch, e.g. 320.
 */
fun getScreenDensity(context: Context): Int = context.resources.displayMetrics.densityDpi

/**
 * The density bucket of the screen: ldpi, mdpi, hdpi, xhdpi, xxhdpi or xxxhdpi.
 */
fun getFormattedScreenDensity(context: Context): String {
    val dpi = getScreenDensity(context)
    return when {
        dpi <= DisplayMetrics.DENSITY_LOW -> "ldpi"
        dpi <= DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
        dpi <= DisplayMetrics.DENSITY_HIGH -> "hdpi"
        dpi <= DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
        dpi <= DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
        else -> "xxxhdpi"
    }
}

/**
 * width x height in pixels, e.g. "1920x1080".
 */
fun getScreenResolution(context: Context): String? =
    context.resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }

/**
 * The Google Services Framework id in hex, or null where the device has no GSF.
 */
fun getGSFID(context: Context): String? = try {
    context.contentResolver.query(
        Uri.parse("content://com.google.android.gsf.gservices"), null, null,
        arrayOf("android_id"), null
    )?.use { cursor ->
        if (cursor.moveToFirst() && cursor.columnCount >= 2) {
            cursor.getString(1)?.toLongOrNull()?.let { java.lang.Long.toHexString(it) }
        } else {
            null
        }
    }
} catch (e: Exception) {
    null
}

/**
 * Whether the active network goes through a VPN.
 */
fun isVpnConnected(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val capabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
}
