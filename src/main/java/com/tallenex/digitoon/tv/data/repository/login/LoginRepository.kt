/*
 * Declares the login contract: two login steps, a token refresh, a child token lookup, a login
 * taking HumaLoginRequest and a children list, each returning a Flow of RepositoryResult.
 */
package com.tallenex.digitoon.tv.data.repository.login

import com.tallenex.digitoon.tv.data.model.Child
import com.tallenex.digitoon.tv.data.model.ChildTokenResponse
import com.tallenex.digitoon.tv.data.model.HumaLoginRequest
import com.tallenex.digitoon.tv.data.model.LoginResponse
import com.tallenex.digitoon.tv.data.model.LoginStepOneRequest
import com.tallenex.digitoon.tv.data.model.LoginStepTwoRequest
import com.tallenex.digitoon.tv.data.model.RefreshTokenRequest
import com.tallenex.digitoon.tv.data.model.RefreshTokenResponse
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import kotlinx.coroutines.flow.Flow

interface LoginRepository {
    /**
     * Both steps and humaLogin return LoginResponse, so callers can handle their results alike.
     */
    suspend fun loginStepOne(body: LoginStepOneRequest): Flow<RepositoryResult<LoginResponse>>
    suspend fun loginStepTwo(body: LoginStepTwoRequest): Flow<RepositoryResult<LoginResponse>>

    suspend fun refreshToken(body: RefreshTokenRequest): Flow<RepositoryResult<RefreshTokenResponse>>

    /**
     * Identified by a numeric userId and a deviceId string rather than a request model.
     */
    suspend fun getChildToken(userId: Int, deviceId: String): Flow<RepositoryResult<ChildTokenResponse>>
    suspend fun humaLogin(body: HumaLoginRequest): Flow<RepositoryResult<LoginResponse>>
    /**
     * Takes no arguments, unlike every other call here.
     */
    suspend fun getChildrenList(): Flow<RepositoryResult<List<Child>>>
}
