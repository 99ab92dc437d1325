/*
 * Grid-screen base that, once its view exists, ties the view model's error and progress flows to
 * the screen: each error message becomes a toast, and each progress flag shows or hides the
 * progress indicator.
 */
package com.tallenex.digitoon.tv.presentation.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.tallenex.digitoon.tv.util.ext.doOnTrueOrFalse
import com.tallenex.digitoon.tv.util.ext.hideProgress
import com.tallenex.digitoon.tv.util.ext.repeatOnLifecycle
import com.tallenex.digitoon.tv.util.ext.showProgress
import com.tallenex.digitoon.tv.util.ext.showToast

abstract class BaseGridFragment<V : BaseViewModel, B : ViewBinding> : GridFragment(),
    BaseViewGroup<V, B> {
    override var binding: B? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repeatOnLifecycle { viewModel.errorMessage.collect { showToast(it) } }
        // Collect suspends while its flow is active, so the progress flow gets its own block
        // rather than following the error collector.
        repeatOnLifecycle {
            viewModel.showProgress.collect {
                it.doOnTrueOrFalse({ showProgress() }) { hideProgress() }
            }
        }
    }
}
