package com.tallenex.digitoon.tv.presentation.product

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

/**
 * A function object that supplies the CreationExtras for a view model lookup. Because the owner
 * arrives as a Lazy, it is resolved only when extrasProducer is null, so a given producer never
 * forces the owner to exist.
 */
class ExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A non-null extrasProducer always wins; else the owner's default extras, else
     * CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?:
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
