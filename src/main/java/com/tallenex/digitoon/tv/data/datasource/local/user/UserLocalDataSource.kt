package com.tallenex.digitoon.tv.data.datasource.local.user

/**
 * getMobile, getDeviceId and getDGId are nullable here; implementations may narrow them.
 */
interface UserLocalDataSource {
    fun getMobile(): String?
    fun setMobile(mobile: String)

    fun getUserId(): Int
    fun setUserId(userId: Int)

    fun getDeviceId(): String?
    fun setDeviceId(deviceId: String)

    fun getLocalAgeLimit(): Int
    fun setLocalAgeLimit(ageLimit: Int)

    fun setDGId(dgid: String)
    fun getDGId(): String?

    fun setIsKhareji(value: Boolean)
    fun isKhareji(): Boolean

}
