package com.tallenex.digitoon.tv.presentation.base

import androidx.leanback.app.BrowseSupportFragment

/**
 * A browse screen (headers and pages) with its view model.
 */
abstract class BaseBrowseFragment<V : BaseViewModel> : BrowseSupportFragment() {
    abstract val viewModel: V
}
