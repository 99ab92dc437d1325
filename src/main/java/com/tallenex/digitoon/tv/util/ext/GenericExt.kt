/*
 * Small generic helpers: a percentage calculation, null checks that return their receiver for
 * chaining, and a lifecycle-bound coroutine launcher.
 */
package com.tallenex.digitoon.tv.util.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * For example, 25.calcPercent(200) gives 12.5, and a zero total gives Infinity or NaN instead of
 * throwing.
 */
fun Number.calcPercent(total: Number): Double {
    return this.toDouble() / total.toDouble() * 100
}

inline fun <T> T?.ifNull(block: () -> Unit): T? {
    if (this == null) block()
    return this
}

inline fun <T> T.ifNotNull(block: (T) -> Unit): T {
    if (this != null) block(this)
    return this
}

fun LifecycleOwner.repeatOnLifecycle(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job =
    lifecycleScope.launch(coroutineContext) {
        // This resolves to the library's suspend repeatOnLifecycle, which restarts block each time
        // state is reached and cancels it below that state.
        repeatOnLifecycle(state, block)
    }
