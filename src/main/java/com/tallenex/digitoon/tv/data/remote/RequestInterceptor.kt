/*
 * Adds fixed JSON, language and User-Agent headers to every outgoing request. addHeader appends,
 * so a header of the same name already on the request stays as well.
 */
package com.tallenex.digitoon.tv.data.remote

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val request = requestBuilder
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .addHeader("Accept-Language", "fa-ir")
            .addHeader("User-Agent", "2.2.5-lbt-ps;${Build.MANUFACTURER};${Build.MODEL};Android-${Build.VERSION.RELEASE}")
            .build()
        return chain.proceed(request)
    }
}
