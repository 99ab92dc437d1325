package com.tallenex.digitoon.tv.data.repository.token

import com.tallenex.digitoon.tv.data.datasource.local.token.TokenLocalDataSource
import javax.inject.Inject

class TokenRepositoryImpl @Inject constructor(
    private val tokenLocalDataSource: TokenLocalDataSource
): TokenRepository {
    /**
     * Nothing is cached here; every read and write goes straight to the local data source.
     */
    override var token: String
        get() = tokenLocalDataSource.getToken()
        set(value) {
            tokenLocalDataSource.setToken(value)
        }

    override var refreshToken: String
        get() = tokenLocalDataSource.getRefreshToken()
        set(value) {
            tokenLocalDataSource.setRefreshToken(value)
        }
}
