/*
 * Base for leanback rows screens with the same wiring as the guided-step base: after
 * super.onViewCreated, view-model error messages become toasts and each showProgress value chooses
 * between showProgress and hideProgress, while subclasses must provide viewModel.
 */
package com.tallenex.digitoon.tv.presentation.base

import android.os.Bundle
import android.view.View
import androidx.leanback.app.RowsSupportFragment
import androidx.viewbinding.ViewBinding
import com.tallenex.digitoon.tv.util.ext.doOnTrueOrFalse
import com.tallenex.digitoon.tv.util.ext.hideProgress
import com.tallenex.digitoon.tv.util.ext.repeatOnLifecycle
import com.tallenex.digitoon.tv.util.ext.showProgress
import com.tallenex.digitoon.tv.util.ext.showToast

abstract class BaseRowsSupportFragment<V : BaseViewModel, B : ViewBinding> :
    RowsSupportFragment(), BaseViewGroup<V, B> {

    override var binding: B? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repeatOnLifecycle { viewModel.errorMessage.collect { showToast(it) } }
        repeatOnLifecycle {
            viewModel.showProgress.collect {
                // Each emitted Boolean is given both lambdas, with the show action first and the
                // hide action second.
                it.doOnTrueOrFalse(
                    { showProgress() },
                    { hideProgress() }
                )
            }
        }
    }
}
