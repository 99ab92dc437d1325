/*
 * Describes a failure with an optional cause, a numeric code and a message.
 */
package com.tallenex.digitoon.tv.data.model.base

data class ErrorModel(
    val originalError: Throwable? = null,
    val errorCode: Int = 0,
    val errorMessage: String = ""
)
