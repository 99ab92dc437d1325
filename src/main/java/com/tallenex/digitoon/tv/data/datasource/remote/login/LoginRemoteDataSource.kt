/*
 * Declares the suspend calls used for signing in and for child profiles. Three of them return a
 * LoginResponse: two step requests and humaLogin. The others refresh a token, list the children
 * and fetch a token for one child.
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

interface LoginRemoteDataSource {
    suspend fun loginStepOne(body: LoginStepOneRequest): LoginResponse

    suspend fun loginStepTwo(body: LoginStepTwoRequest): LoginResponse

    suspend fun humaLogin(body: HumaLoginRequest): LoginResponse

    suspend fun refreshToken(body: RefreshTokenRequest): RefreshTokenResponse

    suspend fun getChildrenList(): List<Child>

    /**
     * Needs both a user id and a device id. It answers with a ChildTokenResponse rather than a
     * LoginResponse.
     */
    suspend fun getChildToken(userId: Int, deviceId: String): ChildTokenResponse
}
