package com.tallenex.digitoon.tv.util

import android.util.SparseArray
import android.view.View

class ResourceCache {

    // caches views by their integer id
    private val mCachedViews = SparseArray<View>()

    // returns the cached view, so findViewById() isn't called every time
    fun <ViewType : View> getViewById(view: View, resId: Int): ViewType {
        // Keyed only by resId, so later calls return the first lookup's view even for a different
        // root.
        var cachedView: View? = mCachedViews[resId]
        if (cachedView == null) {
            cachedView = view.findViewById(resId)
            mCachedViews.put(resId, cachedView)
        }
        return cachedView as ViewType
    }
}
