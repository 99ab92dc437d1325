/*
 * A result is either a success carrying data or an error carrying an ErrorModel.
 */
package com.tallenex.digitoon.tv.data.model.base

sealed class RepositoryResult<out T> {
    class SuccessResult<T>(val data: T) : RepositoryResult<T>()
    class ErrorResult(val error: ErrorModel) : RepositoryResult<Nothing>()
}
