/*
 * Extensions that run a callback only on the matching outcome and return the receiver unchanged,
 * so calls can be chained.
 */
@file:JvmName("RepositoryResultKt")

package com.tallenex.digitoon.tv.data.model.base

inline fun <T, R> RepositoryResult<T>.doOnSuccess(func: (T) -> R): RepositoryResult<T> {
    if (this is RepositoryResult.SuccessResult)
        func(data)
    return this
}

inline fun <T, R> RepositoryResult<T>.doOnError(func: (ErrorModel) -> R): RepositoryResult<T> {
    if (this is RepositoryResult.ErrorResult)
        func(error)
    return this
}

/**
 * Returns null for errors, and also when the success data itself is null.
 */
fun <T> RepositoryResult<T>.getSuccessValue(): T? {
    return if (this is RepositoryResult.SuccessResult) this.data else null
}
