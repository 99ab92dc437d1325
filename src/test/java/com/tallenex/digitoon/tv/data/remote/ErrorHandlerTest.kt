/*
 * Builds a ProductRepositoryImpl the way the network module wires it, then checks the error code
 * and message it emits for each kind of failure. A local JDK HttpServer answers each product id
 * with a fixed status and body from a table, so errorOf can request one id and read the
 * ErrorResult that the repository's flow emits first. The last check points a fresh repository at
 * a host that cannot resolve, to get the connection error.
 */
package com.tallenex.digitoon.tv.data.remote

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.tallenex.digitoon.tv.data.datasource.remote.product.ProductRemoteDataSourceImpl
import com.tallenex.digitoon.tv.data.di.NetworkModule
import com.tallenex.digitoon.tv.data.local.pref.UserPref
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.repository.product.ProductRepositoryImpl
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The error rules every screen shows: HTTP answers and a lost connection, through a repository as
 * the app builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorHandlerTest {

    /**
     * The server address is passed through the digitoon.server system property. It is set only
     * while the module builds its client and Retrofit, and finally clears it so no later test
     * reads it.
     */
    private fun repositoryAt(base: String): ProductRepositoryImpl {
        System.setProperty("digitoon.server", base)
        try {
            val module = NetworkModule()
            val userPref = UserPref(ApplicationProvider.getApplicationContext())
            val client = module.provideOkHttpClient(userPref, module.provideNetworkInterceptor(), module.provideInterceptor())
            val api = module.provideMainAPI(module.provideRetrofit(module.providesMoshiConverterFactory(), client))
            return ProductRepositoryImpl(ProductRemoteDataSourceImpl(api))
        } finally {
            System.clearProperty("digitoon.server")
        }
    }

    /**
     * Takes only the first emission and casts it. A success or any other result type fails the
     * test with a ClassCastException.
     */
    private fun errorOf(repository: ProductRepositoryImpl, productId: Int): Pair<Int, String> = runBlocking {
        (repository.getProductDetails(productId).first() as RepositoryResult.ErrorResult).error
            .let { it.errorCode to it.errorMessage }
    }

    @Test
    fun httpErrorsAndLostConnectionBecomeTheMessagesShown() {
        // Keys are product ids. Ids 3 and 4 share status 423 and differ only in error_code, so the
        // message depends on the body, not on the status alone.
        val answers = mapOf(
            1 to (401 to """{"detail":"stale"}"""),
            2 to (451 to """{"message":"age"}"""),
            3 to (423 to """{"error_code":103}"""),
            4 to (423 to """{"error_code":102}"""),
            5 to (404 to """{"message":"Not here"}"""),
            6 to (423 to "Locked"),
            7 to (423 to "{}"),
        )
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val id = exchange.requestURI.path.trimEnd('/').substringAfterLast('/').toInt()
            val (status, body) = answers.getValue(id)
            val bytes = body.toByteArray()
            // The content length is the byte count of the UTF-8 body, set before the body is
            // written.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val repository = repositoryAt("http://127.0.0.1:${server.address.port}/")
            // A 401 gives the fixed text Unauthorized and ignores the body's detail.
            assertEquals(401 to "Unauthorized", errorOf(repository, 1))
            assertEquals(451 to "این کارتون مناسب رده سنی شما نیست", errorOf(repository, 2))
            assertEquals(423 to "این محصول برای شما قفل شده، لطفا کارتون دیگه ای رو انتخاب کنید", errorOf(repository, 3))
            assertEquals(423 to "زمان استفاده امروزت تموم شده !", errorOf(repository, 4))
            // For a 404, the body's message is shown as it is.
            assertEquals(404 to "Not here", errorOf(repository, 5))
            // A 423 body that is not JSON, or has no error_code, still gives a message.
            assertEquals(423 to "خطایی در برقراری ارتباط رخ داده، لطفا دوباره تلاش کنید", errorOf(repository, 6))
            // An empty JSON object with status 423 gives the same message as error_code 102.
            assertEquals(423 to "زمان استفاده امروزت تموم شده !", errorOf(repository, 7))
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges.
            server.stop(0)
        }
        // The .invalid domain never resolves, so no answer arrives and the error code is 0.
        assertEquals(0 to "خطا در اتصال. لطفا ارتباط اینترنت خود را بررسی کنید", errorOf(repositoryAt("http://no-such-host.invalid/"), 1))
    }
}
