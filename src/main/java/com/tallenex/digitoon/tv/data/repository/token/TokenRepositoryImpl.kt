/*
 * Passes each token and refresh-token read and write straight to the local data source, with no
 * checks, caching or transformation in between.
 */
package com.tallenex.digitoon.tv.data.repository.token

import com.tallenex.digitoon.tv.data.datasource.local.token.TokenLocalDataSource
import javax.inject.Inject

class TokenRepositoryImpl @Inject constructor(
    private val tokenLocalDataSource: TokenLocalDataSource
): TokenRepository {
    /**
     * Each getter and setter pair uses the same local source, so what a getter returns depends
     * entirely on how that source stores values.
     */
    override fun getToken(): String = tokenLocalDataSource.getToken()
    override fun setToken(token: String) {
            tokenLocalDataSource.setToken(token)
        }

    override fun getRefreshToken(): String = tokenLocalDataSource.getRefreshToken()
    override fun setRefreshToken(refreshToken: String) {
            tokenLocalDataSource.setRefreshToken(refreshToken)
        }
}
