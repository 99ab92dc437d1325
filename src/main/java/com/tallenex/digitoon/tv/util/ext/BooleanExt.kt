package com.tallenex.digitoon.tv.util.ext

/**
 * Runs block only when condition is true.
 */
inline fun doOnTrue(condition: Boolean, block: () -> Unit) {
    if (condition) block()
}

/**
 * Runs block when the receiver is true and returns its result; returns null when it is false.
 */
inline infix fun <T> Boolean.doOnTrue(block: () -> T): T? = if (this) block() else null

inline infix fun <T> Boolean.doOnFalse(block: () -> T): T? = if (this) null else block()

inline fun Boolean.doOnTrueOrFalse(onTrue: () -> Unit, onFalse: () -> Unit) {
    if (this) onTrue() else onFalse()
}

@JvmName("doOnTrueOrFalseOf")
inline fun doOnTrueOrFalse(condition: Boolean, doOnTrue: () -> Unit, doOnFalse: () -> Unit) =
    condition.doOnTrueOrFalse(doOnTrue, doOnFalse)
