/*
 * Adds the stored token to each request as an "Authorization: Token <token>" header. A request
 * that carries the opt-out marker header with the exact marker value instead has the marker
 * removed and gets no Authorization header. An empty token leaves the request unchanged.
 */
package com.tallenex.digitoon.tv.data.remote

import com.tallenex.digitoon.tv.data.di.NetworkModule.Companion.NOT_USE_AUTHORIZATION_HEADER_KEY
import com.tallenex.digitoon.tv.data.di.NetworkModule.Companion.NOT_USE_AUTHORIZATION_HEADER_VALUE
import com.tallenex.digitoon.tv.data.repository.token.TokenRepository
import com.tallenex.digitoon.tv.util.ext.doOnTrue
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UserAuthInterceptor @Inject constructor(private val tokenRepository: TokenRepository) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(signRequest(request))
    }

    private fun signRequest(request: Request): Request = with(request) {
        if (headers.get(NOT_USE_AUTHORIZATION_HEADER_KEY) != null && headers.get(NOT_USE_AUTHORIZATION_HEADER_KEY) == NOT_USE_AUTHORIZATION_HEADER_VALUE) {
            // Rebuilding strips the marker so it never reaches the server; the method and body are
            // carried over unchanged.
            this.newBuilder().method(method, body)
                .removeHeader(NOT_USE_AUTHORIZATION_HEADER_KEY)
                .build()
        } else {
            tokenRepository.getToken().isNotEmpty().doOnTrue {
                newBuilder().addHeader(
                    "Authorization",
                    "Token ${tokenRepository.getToken()}"
                ).build()
            } ?: this
        }
    }

}
