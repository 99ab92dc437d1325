package com.tallenex.digitoon.tv.data.repository.token

/**
 * Plain properties: reads and writes are synchronous, with no RepositoryResult wrapping.
 */
interface TokenRepository {
    var token: String
    var refreshToken: String
}
