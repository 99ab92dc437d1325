package com.tallenex.digitoon.tv.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Shows the view binding named by the first ViewBinding type argument up the class hierarchy as
 * the activity's content.
 */
abstract class BindingActivity<B : ViewBinding> : FragmentActivity() {
    var binding: B? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
        val bindingClass = type.actualTypeArguments
            .map { it as Class<*> }.first { ViewBinding::class.java.isAssignableFrom(it) }
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as B
        setContentView(binding!!.root)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedBinding")
    fun <T : ViewBinding> getBinding(): T? = binding as T?
}

/**
 * An activity whose view model is a property.
 */
abstract class BaseActivity<V : BaseViewModel, B : ViewBinding> : BindingActivity<B>() {
    abstract val viewModel: V
}

/**
 * An activity whose view model is handed out by a function.
 */
abstract class BaseViewModelActivity<B : ViewBinding> : BindingActivity<B>() {
    abstract fun getViewModel(): BaseViewModel
}
