/*
 * Wraps an owner-producing lambda as a class, calling it on each invocation.
 */
package com.tallenex.digitoon.tv.presentation.product

import androidx.lifecycle.ViewModelStoreOwner

class OwnerGetter(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
