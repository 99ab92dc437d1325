/*
 * Base for leanback guided-step screens: once the view exists, it collects the view model's
 * errorMessage flow into toasts and its showProgress flow into progress calls, while subclasses
 * supply viewModel and binding starts as null.
 */
package com.tallenex.digitoon.tv.presentation.base

import android.os.Bundle
import android.view.View
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.viewbinding.ViewBinding
import com.tallenex.digitoon.tv.util.ext.doOnTrueOrFalse
import com.tallenex.digitoon.tv.util.ext.hideProgress
import com.tallenex.digitoon.tv.util.ext.repeatOnLifecycle
import com.tallenex.digitoon.tv.util.ext.showProgress
import com.tallenex.digitoon.tv.util.ext.showToast

abstract class BaseGuidedStepFragment<V : BaseViewModel, B : ViewBinding> :
    GuidedStepSupportFragment(), BaseViewGroup<V, B> {

    override var binding: B? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repeatOnLifecycle { viewModel.errorMessage.collect { showToast(it) } }
        // Kept apart from the error collector's block because collect suspends until its flow ends
        // and would otherwise hold this one back.
        repeatOnLifecycle {
            viewModel.showProgress.collect {
                it.doOnTrueOrFalse(
                    { showProgress() },
                    { hideProgress() }
                )
            }
        }
    }
}
