/*
 * Builds the networking stack through Dagger. It makes a shared OkHttpClient with timeouts and
 * header-setting interceptors, a Moshi converter that reads and writes Date as RFC 3339 text, and
 * Retrofit on top of both, which creates the ApiService. A request passes through
 * RequestInterceptor first and then through the lambda that sets the JSON, language, User-Agent
 * and token headers. Only the client is a singleton, so every Retrofit and ApiService shares its
 * connections. The module also offers a qualified Boolean snapshot of connectivity.
 */
package com.tallenex.digitoon.tv.data.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.tallenex.digitoon.tv.data.local.pref.UserPref
import com.tallenex.digitoon.tv.data.remote.ApiService
import com.tallenex.digitoon.tv.data.remote.RequestInterceptor
import com.tallenex.digitoon.tv.data.remote.UserAuthInterceptor
import com.tallenex.digitoon.tv.data.repository.token.TokenRepository
import com.tallenex.digitoon.tv.util.serverUrl

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Qualifier
import javax.inject.Singleton

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetworkModule {

    private val TAG = NetworkModule::class.java.name

    @Provides
    fun provideMainAPI(retrofit: Retrofit): ApiService {
        // Retrofit.create returns a proxy that turns each ApiService method into a call on the
        // shared client. Because this provider is unscoped, a new proxy is made for each
        // injection.
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    fun provideRetrofit(
        moshiConverterFactory: MoshiConverterFactory, okHttpClient: OkHttpClient
    ): Retrofit {
        // Retrofit.Builder throws IllegalArgumentException if the base URL does not end in a
        // slash, so whatever serverUrl returns must keep its trailing slash.
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(moshiConverterFactory)
            .baseUrl(serverUrl("https://api.example/"))
            .build()
    }



    @Provides
    @Singleton
    fun provideOkHttpClient(
        userPref: UserPref,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        requestInterceptor: RequestInterceptor
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Each of the three timeouts applies on its own, so a slow call can take longer than
        // thirty seconds in total. For example, 29 s to connect plus 29 s to read is 58 s.
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
        builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS)
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS)
        builder.addInterceptor(requestInterceptor)
        // Interceptors run in the order they are added, so this one sees the request after
        // RequestInterceptor. headers() swaps in the whole set built below, so any header already
        // on the request at this point is not kept.
        builder.addInterceptor { chain: Interceptor.Chain ->
            chain.proceed(
                chain.request()
                    .newBuilder()
                    .headers(getJsonHeader(userPref))
                    .build()
            )
        }
        return builder.build()
    }


    /**
     * in this instants we are putting our headers to request
     */
    private fun getJsonHeader(userPref: UserPref): Headers {
        val headerBuilder = Headers.Builder()
        headerBuilder.add("Content-Type", "application/json")
        headerBuilder.add("Accept", "application/json")
        headerBuilder.add("Accept-Language", "fa-ir")
        // Produces, for example, 2.2.5-lbt-ps;<manufacturer>;<model>;Android-<release>, built from
        // the device's Build fields.
        headerBuilder.add(
            "User-Agent", "2.2.5-lbt-ps" + ";" + Build.MANUFACTURER
                    + ";" + Build.MODEL + ";" + "Android-"
                    + Build.VERSION.RELEASE
        )
        // The token is read on every request rather than once when the client is built, so a token
        // saved later is sent on the next call. An empty token leaves Authorization out.
        val token = userPref.userToken
        if (token.isNotEmpty()) {
            Log.i(TAG, "token is set")
            headerBuilder.add("Authorization", "Token $token")
        }
        return headerBuilder.build()
    }

    @Provides
    fun provideNetworkInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return httpLoggingInterceptor
    }

    @Provides
    fun providesMoshiConverterFactory(): MoshiConverterFactory {
        val moshi: Moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .build()
        return MoshiConverterFactory.create(moshi)
    }

    /**
     * Returns a new RequestInterceptor for each injection; the singleton client receives one when
     * it is first built.
     */
    @Provides
    fun provideInterceptor() = RequestInterceptor()

    @Provides
    fun provideUserAuthInterceptor(tokenRepository: TokenRepository): UserAuthInterceptor {
        return UserAuthInterceptor(tokenRepository)
    }
    companion object {
        const val TIME_OUT: Long = 30

        /**
         * These two are not used by the code in this file; UserAuthInterceptor reads them.
         */
        const val NOT_USE_AUTHORIZATION_HEADER_VALUE = "true"
        const val NOT_USE_AUTHORIZATION_HEADER_KEY = "Not_Authorize"
    }

    // Provides this Network Status
    @NetworkStatus
    @Provides
    fun isNetworkAvailable( @ApplicationContext context: Context): Boolean {

        // Reports whether a connection existed when this value was injected. The provider is
        // unscoped and runs once per injection point, so the value is not refreshed afterwards.
        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // No active network, or no capabilities for it, both give false.
            val network = connectivityManager.activeNetwork ?: return false
            // Representation of the capabilities of an active network.
            val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
            // Only the transport type is checked, so true means a link of one of these five kinds
            // exists, not that the internet can be reached through it. Any other transport gives
            // false.
            when {
                // Indicates this network uses a Wi-Fi transport, or WiFi has network connectivity
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                // Indicates this network uses a Cellular transport. or Cellular has network connectivity
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                // Indicates this network uses a Ethernet transport, or  Ethernet has network connectivity
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                // Indicates this network uses a Bluetooth transport
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                // Indicates this network uses A Wi-Fi Aware transport.
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> true
                else -> false
            }
        } else {
            // if the android version is below M
            @Suppress("DEPRECATION") val networkInfo =
                connectivityManager.activeNetworkInfo ?: return false
            // Below API 23 the deprecated NetworkInfo decides instead, through isConnected.
            @Suppress("DEPRECATION")
            return networkInfo.isConnected
        }

    }


    @Retention(AnnotationRetention.RUNTIME)
    @Qualifier
    annotation class NetworkStatus
}
