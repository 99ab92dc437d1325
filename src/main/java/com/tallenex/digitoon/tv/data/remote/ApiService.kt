/*
 * Declares the app's HTTP endpoints for Retrofit as suspend functions. Each call suspends until
 * the response body is converted into the declared return type. A non-2xx status is thrown as
 * retrofit2.HttpException, which ErrorHandler.handleException turns into an error result. Paths
 * that start with "/" resolve against the host root and drop any path on the base URL, while the
 * others are appended to the base URL's path. Methods that take @Url get a full address from the
 * caller.
 */
package com.tallenex.digitoon.tv.data.remote

import com.tallenex.digitoon.tv.data.model.ActiveSubs
import com.tallenex.digitoon.tv.data.model.AgeLimit
import com.tallenex.digitoon.tv.data.model.AvFileRequestModel
import com.tallenex.digitoon.tv.data.model.CampaignLoggerRequestModel
import com.tallenex.digitoon.tv.data.model.Category
import com.tallenex.digitoon.tv.data.model.Child
import com.tallenex.digitoon.tv.data.model.ChildTokenResponse
import com.tallenex.digitoon.tv.data.model.CustomLink
import com.tallenex.digitoon.tv.data.model.Home
import com.tallenex.digitoon.tv.data.model.HumaLoginRequest
import com.tallenex.digitoon.tv.data.model.LoginResponse
import com.tallenex.digitoon.tv.data.model.LoginStepOneRequest
import com.tallenex.digitoon.tv.data.model.LoginStepTwoRequest
import com.tallenex.digitoon.tv.data.model.Product
import com.tallenex.digitoon.tv.data.model.RefreshTokenRequest
import com.tallenex.digitoon.tv.data.model.RefreshTokenResponse
import com.tallenex.digitoon.tv.data.model.Search
import com.tallenex.digitoon.tv.data.model.SearchRequestModel
import com.tallenex.digitoon.tv.data.model.dg_id.DGId
import com.tallenex.digitoon.tv.data.model.dg_id.DGIdRequestModel
import com.tallenex.digitoon.tv.data.model.payment.HumaPaymentToken
import com.tallenex.digitoon.tv.data.model.payment.HumaPaymentTokenRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    /**
     * The leading slash makes this the only path here that resolves to /api/v3/ at the host root;
     * the other api/v3 paths are relative to the base URL.
     */
    @POST("/api/v3/get-dg-id/")
    suspend fun getDGId(@Body dgIdRequestModel: DGIdRequestModel): DGId

    @GET
    suspend fun getHome(@Url link: String): Home

    /**
     * Each map entry becomes one query parameter, so mapOf("a" to "1", "b" to "2") on link L
     * appends a=1&b=2 to L; an empty map sends L unchanged.
     */
    @GET
    suspend fun getVideoLink(
            @Url link: String,
            @QueryMap queries: Map<String, String>
    ): List<CustomLink>

    /**
     * Address and query handling match getVideoLink, but the call is sent as POST with no request
     * body declared.
     */
    @POST
    suspend fun postVideoLink(
        @Url link: String,
        @QueryMap queries: Map<String, String>
    ): List<CustomLink>

    @POST("mobile_login_step1/8")
    suspend fun loginStepOne(@Body loginRequest: LoginStepOneRequest): LoginResponse

    @POST("mobile_login_step2/8")
    suspend fun loginStepTwo(@Body loginCodeRequest: LoginStepTwoRequest): LoginResponse

    @POST("login-huma/")
    suspend fun humaLogin(@Body loginRequest: HumaLoginRequest): LoginResponse

    @POST("refresh-token/")
    suspend fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest): RefreshTokenResponse

    @POST("search/8")
    suspend fun search(@Body searchRequestModel: SearchRequestModel): Search

    @GET("user/user_limit_age/")
    suspend fun getAgeLimit(): List<AgeLimit>

    @GET("get-children-list/")
    suspend fun getChildrenList(): List<Child>

    /**
     * Both values go as query parameters, e.g. childId 7 and androidId "x" give
     * get-token-user/?user_id=7&device_id=x.
     */
    @GET("get-token-user/")
    suspend fun getChildToken(
        @Query("user_id") childId: Int,
        @Query("device_id") androidId: String
    ): ChildTokenResponse

    @GET("api/v3/related-products/{productId}")
    suspend fun getRelatedProducts(
        @Path("productId") id: Int
    ): List<Product>

    @GET("api/v3/product/{productId}/")
    suspend fun getProductDetail(
        @Path("productId") id: Int
    ): Product

    @GET("api/v3/bookmarks/")
    suspend fun getBookmarks(): List<Product>

    /**
     * Returns Unit, so any response body is ignored; it shares its path with addToBookmarks, and
     * only the HTTP method tells the two calls apart.
     */
    @DELETE("api/v3/bookmarks/{product_id}/")
    suspend fun deleteFromBookmarks(
        @Path("product_id") productId: Int
    )

    @POST("api/v3/bookmarks/{product_id}/")
    suspend fun addToBookmarks(
        @Path("product_id") productId: Int
    )

    @GET("category/8/{rootCategoryId}")
    suspend fun getCategories(
        @Path("rootCategoryId") parentId: Int
    ): List<Category>

    /**
     * All three values go into the URL, e.g. categoryId 5, limit 20 and offset 40 give
     * api/v3/product-list/5?limit=20&offset=40.
     */
    @GET("api/v3/product-list/{categoryId}")
    suspend fun getCategoryProducts(
        @Path("categoryId") categoryId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): List<Product>

    @GET("api/v3/user-active-subs/")
    suspend fun getActiveSubs(): ActiveSubs

    @POST("api/v3/avfile-logger/{file_id}/")
    suspend fun logMedia(
        @Path("file_id") fileId: Int,
        @Body avFileRequestModel: AvFileRequestModel
    )

    @POST("huma/get_token/")
    suspend fun getHumaPaymentToken(
        @Body humaPaymentTokenRequest: HumaPaymentTokenRequest
    ): HumaPaymentToken

    /**
     * Takes a full URL and sends the model as the body through the configured converter; the
     * result is Unit, so only success or failure comes back.
     */
    @POST
    suspend fun campaignLogger(
        @Url url: String,
        @Body campaignLoggerRequestModel: CampaignLoggerRequestModel
    )
}
