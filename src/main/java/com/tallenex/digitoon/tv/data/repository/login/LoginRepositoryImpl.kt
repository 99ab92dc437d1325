/*
 * Implements LoginRepository by passing each login, token and child-profile call, with its
 * arguments as given, to the injected LoginRemoteDataSource, wrapping every call in runCommand
 * inherited from RepositoryCoroutineFriendly. No state is kept between calls, so they need no set
 * order.
 */
package com.tallenex.digitoon.tv.data.repository.login

import com.tallenex.digitoon.tv.data.datasource.remote.login.LoginRemoteDataSource
import com.tallenex.digitoon.tv.data.model.HumaLoginRequest
import com.tallenex.digitoon.tv.data.model.LoginStepOneRequest
import com.tallenex.digitoon.tv.data.model.LoginStepTwoRequest
import com.tallenex.digitoon.tv.data.model.RefreshTokenRequest
import com.tallenex.digitoon.tv.data.repository.RepositoryCoroutineFriendly
import javax.inject.Inject

class LoginRepositoryImpl @Inject constructor(
    private val loginRemoteDataSource: LoginRemoteDataSource
) : LoginRepository, RepositoryCoroutineFriendly() {
    /**
     * Return types are not written, so each one is inferred from runCommand, and changing
     * runCommand's signature changes all six methods.
     */
    override suspend fun loginStepOne(body: LoginStepOneRequest) = runCommand {
        loginRemoteDataSource.loginStepOne(body)
    }

    override suspend fun loginStepTwo(body: LoginStepTwoRequest) = runCommand {
        loginRemoteDataSource.loginStepTwo(body)
    }

    override suspend fun humaLogin(body: HumaLoginRequest) = runCommand {
        loginRemoteDataSource.humaLogin(body)
    }

    override suspend fun refreshToken(body: RefreshTokenRequest) = runCommand {
        loginRemoteDataSource.refreshToken(body)
    }

    override suspend fun getChildrenList() = runCommand {
        loginRemoteDataSource.getChildrenList()
    }

    /**
     * Both userId and deviceId are forwarded in the same order.
     */
    override suspend fun getChildToken(userId: Int, deviceId: String)= runCommand {
        loginRemoteDataSource.getChildToken(userId, deviceId)
    }
}
