/*
 * Local token storage exposed through the same contract as TokenRepository.
 */
package com.tallenex.digitoon.tv.data.datasource.local.token

import com.tallenex.digitoon.tv.data.repository.token.TokenRepository

interface TokenLocalDataSource : TokenRepository
