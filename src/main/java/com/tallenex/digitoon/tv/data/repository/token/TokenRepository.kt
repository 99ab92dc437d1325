package com.tallenex.digitoon.tv.data.repository.token

/**
 * Plain getters and setters: reads and writes are synchronous, with no RepositoryResult wrapping.
 */
interface TokenRepository {
    fun getToken(): String
    fun setToken(token: String)
    fun getRefreshToken(): String
    fun setRefreshToken(refreshToken: String)
}
