/*
 * Hilt-injected view model for the main screen that adds nothing to BaseViewModel except a private
 * log tag.
 */
package com.tallenex.digitoon.tv.presentation.main

import com.tallenex.digitoon.tv.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor() : BaseViewModel() {

    companion object {
        private const val TAG = "MainViewModel"
    }

}
