/*
 * Hilt-injectable view model with no dependencies of its own; all behaviour comes from
 * BaseViewModel, plus a private TAG constant.
 */
package com.tallenex.digitoon.tv.presentation.content

import com.tallenex.digitoon.tv.presentation.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContentViewModel @Inject constructor() : BaseViewModel() {
    companion object {
        private const val TAG = "ContentViewModel"
    }
}
