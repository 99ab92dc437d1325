/*
 * Turns any throwable from a data call into RepositoryResult.ErrorResult, which holds an
 * ErrorModel of the throwable, a code and a user-facing message. The code is the HTTP status for
 * HttpException and 0 for everything else. For HTTP errors the message comes from the status alone
 * (401, 451) or from the error body (423 and the other statuses).
 */
package com.tallenex.digitoon.tv.data.remote

import com.tallenex.digitoon.tv.data.model.base.ErrorModel
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.sql.SQLException
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException

class ErrorHandler {

    fun handleException(throwable: Throwable): RepositoryResult.ErrorResult {
        // Branch order matters: UnknownHostException and SocketTimeoutException both extend
        // IOException, so they must stay above the IOException branch or they would get its
        // generic message.
        val errorModel = when (throwable) {
            is UnknownHostException -> ErrorModel(
                throwable,
                0,
                "خطا در اتصال. لطفا ارتباط اینترنت خود را بررسی کنید"
            )
            is HttpException -> {
                if (throwable.code() == 401) {
                    // message() is the response's reason phrase, so the error body is not read for
                    // a 401.
                    ErrorModel(throwable, throwable.code(), throwable.message())
                } else {
                    if (listOf(423, 451).contains(throwable.code())) {
                        ErrorModel(
                            throwable,
                            throwable.code(),
                            getParentLimitationErrorMessage(
                                throwable.code(),
                                throwable.response()?.errorBody()
                            )
                        )
                    } else {
                        ErrorModel(
                            throwable,
                            throwable.code(),
                            getErrorMessage(throwable.response()?.errorBody())
                        )
                    }
                }
            }
            is SocketTimeoutException -> ErrorModel(
                throwable,
                0,
                throwable.message ?: "SocketTimeoutException"
            )
            is IOException -> ErrorModel(throwable, 0, throwable.message ?: "IOException")
            is SQLException -> ErrorModel(throwable, 0, throwable.message ?: "SQLException")
            else -> ErrorModel(throwable, 0, throwable.message ?: "Unknown error")
        }
        return RepositoryResult.ErrorResult(errorModel)
    }

    /**
     * Before parsing, newlines become spaces and each run of three spaces becomes one. A null body
     * becomes "", which JSONObject rejects, so a null or non-JSON body lands in the catch and
     * returns the fixed text. A JSON body with no "message" key gets the same text through
     * optString.
     */
    private fun getErrorMessage(errorBody: ResponseBody?): String {
        return try {
            JSONObject(
                errorBody?.string()?.replace("\n", " ")?.replace("   ", " ") ?: ""
            ).optString(
                "message",
                "خطایی در برقراری ارتباط رخ داده، لطفا دوباره تلاش کنید"
            )
        } catch (_: Throwable) {
            "خطایی در برقراری ارتباط رخ داده، لطفا دوباره تلاش کنید"
        }
    }

    private fun getParentLimitationErrorMessage(errorCode: Int, errorBody: ResponseBody?): String {
        // A 451 picks its message from the code alone and leaves the body unread.
        return if (errorCode == 451) {
            "این کارتون مناسب رده سنی شما نیست"
        } else {
            if (errorBody != null) {
                // Matches only when error_code is the JSON number 103. A string "103", any other
                // value or no error_code gives the other message; a body that is not JSON gives the
                // fixed fallback text.
                val isProductLocked = try {
                    JSONObject(
                        errorBody.string()
                    ).opt("error_code") == 103
                } catch (_: Throwable) {
                    // This return leaves getParentLimitationErrorMessage at once, skipping the
                    // isProductLocked choice below.
                    return "خطایی در برقراری ارتباط رخ داده، لطفا دوباره تلاش کنید"
                }
                if (isProductLocked) {
                    "این محصول برای شما قفل شده، لطفا کارتون دیگه ای رو انتخاب کنید"
                } else
                    "زمان استفاده امروزت تموم شده !"
            } else
                "خطایی در برقراری ارتباط رخ داده، لطفا دوباره تلاش کنید"
        }
    }
}
