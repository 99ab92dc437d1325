package com.tallenex.digitoon.tv.presentation.base

import androidx.viewbinding.ViewBinding

interface BaseViewGroup<V : BaseViewModel, B : ViewBinding> {

    /**
     * Nullable, and every implementing fragment starts it as null.
     */
    var binding: B?

    val viewModel: V

}
