/*
 * Backs the user local data source with UserPref, passing every read and write straight to a
 * preference property or method without caching or transformation. A getter returns whatever the
 * matching setter last stored, so the only coupling between callers is the order of set and get.
 */
package com.tallenex.digitoon.tv.data.datasource.local.user

import com.tallenex.digitoon.tv.data.local.pref.UserPref
import javax.inject.Inject

class UserLocalDataSourceImpl @Inject constructor(private val userPref: UserPref) :
    UserLocalDataSource {

    override fun getMobile(): String = userPref.userMobile
    override fun setMobile(mobile: String) {
        userPref.userMobile = mobile
    }

    override fun getUserId(): Int = userPref.userId
    override fun setUserId(userId: Int) {
        userPref.userId = userId
    }

    override fun getDeviceId(): String = userPref.userDeviceId
    override fun setDeviceId(deviceId: String) {
        userPref.userDeviceId = deviceId
    }

    override fun getLocalAgeLimit(): Int = userPref.userAgeLimit
    override fun setLocalAgeLimit(ageLimit: Int) {
        userPref.userAgeLimit = ageLimit
    }

    override fun setDGId(dgid: String) {
        userPref.DGId = dgid
    }

    override fun getDGId(): String = userPref.DGId

    /**
     * Unlike the other fields, this flag goes through a UserPref method pair rather than a
     * property.
     */
    override fun setIsKhareji(value: Boolean) {
        userPref.setIsKhareji(value)
    }

    override fun isKhareji(): Boolean = userPref.isKhareji()
}
