/*
 * Implements LoginRemoteDataSource by handing each call to the injected ApiService with the same
 * arguments and returning its result unchanged. No method keeps state, retries or catches errors,
 * so any exception thrown by ApiService reaches the caller as is.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.login

import com.tallenex.digitoon.tv.data.model.Child
import com.tallenex.digitoon.tv.data.model.ChildTokenResponse
import com.tallenex.digitoon.tv.data.model.HumaLoginRequest
import com.tallenex.digitoon.tv.data.model.LoginResponse
import com.tallenex.digitoon.tv.data.model.LoginStepOneRequest
import com.tallenex.digitoon.tv.data.model.LoginStepTwoRequest
import com.tallenex.digitoon.tv.data.model.RefreshTokenRequest
import com.tallenex.digitoon.tv.data.model.RefreshTokenResponse
import com.tallenex.digitoon.tv.data.remote.ApiService

import javax.inject.Inject

class LoginRemoteDataSourceImpl @Inject constructor(private val apiService: ApiService) :
    LoginRemoteDataSource {
    override suspend fun loginStepOne(body: LoginStepOneRequest): LoginResponse {
        return apiService.loginStepOne(body)
    }

    override suspend fun loginStepTwo(body: LoginStepTwoRequest): LoginResponse {
        return apiService.loginStepTwo(body)
    }

    override suspend fun humaLogin(body: HumaLoginRequest): LoginResponse {
        return apiService.humaLogin(body)
    }

    override suspend fun refreshToken(body: RefreshTokenRequest): RefreshTokenResponse {
        return apiService.refreshToken(body)
    }

    override suspend fun getChildrenList(): List<Child> {
        return apiService.getChildrenList()
    }

    /**
     * userId and deviceId are passed to ApiService positionally, in the same order.
     */
    override suspend fun getChildToken(userId: Int, deviceId: String): ChildTokenResponse {
        return apiService.getChildToken(userId, deviceId)
    }
}
