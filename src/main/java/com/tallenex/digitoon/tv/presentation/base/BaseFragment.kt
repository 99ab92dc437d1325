package com.tallenex.digitoon.tv.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.tallenex.digitoon.tv.util.ext.doOnTrueOrFalse
import com.tallenex.digitoon.tv.util.ext.hideProgress
import com.tallenex.digitoon.tv.util.ext.repeatOnLifecycle
import com.tallenex.digitoon.tv.util.ext.showProgress
import com.tallenex.digitoon.tv.util.ext.showToast
import java.lang.reflect.ParameterizedType

/**
 * Subclasses extend it through their Hilt_ class, which must give concrete type arguments, or the
 * ParameterizedType cast in onCreateView throws.
 */
abstract class BaseFragment<V : BaseViewModel, B : ViewBinding> : Fragment(), BaseViewGroup<V, B> {
    override var binding: B? = null
    var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is kept in rootView, so a later call returns the same hierarchy rather than
        // inflating again.
        if (rootView == null) {
            // The binding class is the second type argument; inflate it through its static inflate method.
            val bindingClass =
                ((javaClass.superclass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>)
            // inflate is static, so the receiver given to invoke is ignored.
            @Suppress("UNCHECKED_CAST")
            binding = bindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(this, inflater, container, false) as B
            rootView = binding?.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // collect suspends until cancelled, so each flow gets its own block.
        repeatOnLifecycle { viewModel.errorMessage.collect { showToast(it) } }
        repeatOnLifecycle {
            viewModel.showProgress.collect {
                it.doOnTrueOrFalse({ showProgress() }) { hideProgress() }
            }
        }
    }
}
