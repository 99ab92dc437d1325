/*
 * Reads and writes the access and refresh tokens straight through UserPref properties, with no
 * caching or validation here, so each getter reflects the last value set.
 */
package com.tallenex.digitoon.tv.data.datasource.local.token

import com.tallenex.digitoon.tv.data.local.pref.UserPref
import javax.inject.Inject

class TokenLocalDataSourceImpl @Inject constructor(private val userPref: UserPref) :
    TokenLocalDataSource {

    override fun getToken(): String = userPref.userToken

    override fun setToken(token: String) {
        userPref.userToken = token
    }

    override fun getRefreshToken(): String = userPref.userRefreshToken

    override fun setRefreshToken(refreshToken: String) {
        userPref.userRefreshToken = refreshToken
    }
}
