package com.tallenex.digitoon.tv.util

import com.tallenex.digitoon.tv.data.model.base.ErrorModel

/**
 * The state of a request a screen observes: still loading, failed, or done with its data.
 */
sealed class DataState<out T> {
    object Loading : DataState<Nothing>()
    data class Error(val error: ErrorModel) : DataState<Nothing>()
    data class Success<out T>(val data: T) : DataState<T>()
}
