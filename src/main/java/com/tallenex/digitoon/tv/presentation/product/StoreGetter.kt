/*
 * Returns the view model store of the lazily resolved owner; the first call forces the owner to be
 * produced.
 */
package com.tallenex.digitoon.tv.presentation.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class StoreGetter(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
