package com.tallenex.digitoon.tv.data.datasource.local.user

/**
 * Every getter is non-null: an unset value reads as its stored default.
 */
interface UserLocalDataSource {
    fun getMobile(): String
    fun setMobile(mobile: String)

    fun getUserId(): Int
    fun setUserId(userId: Int)

    fun getDeviceId(): String
    fun setDeviceId(deviceId: String)

    fun getLocalAgeLimit(): Int
    fun setLocalAgeLimit(ageLimit: Int)

    fun setDGId(dgid: String)
    fun getDGId(): String

    fun setIsKhareji(value: Boolean)
    fun isKhareji(): Boolean

}
