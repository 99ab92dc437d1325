/*
 * Keeps the member's tokens, mobile number, ids, age limit and a boolean flag in a preference
 * store named user_pref, exposed as typed properties. Each getter reads through getValue with a
 * key from the companion object and a typed fallback, and each setter writes through putValue
 * under the same key. The constructor calls create with the application context first, so the
 * store is set up before any property is touched.
 */
package com.tallenex.digitoon.tv.data.local.pref

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Handles user information stored in shared preference
 * **/
class UserPref @Inject constructor(@ApplicationContext private val context: Context) :
    BasePreference("user_pref") {

    /**
     * Keys are plain strings in the user_pref store; renaming one means values already saved under
     * the old name are no longer read.
     */
    companion object {

        const val KEY_USER_TOKEN = "KEY_USER_TOKEN"
        const val KEY_USER_MOBILE = "KEY_USER_MOBILE"
        const val KEY_USER_ID = "KEY_USER_ID"
        const val KEY_USER_AGE_LIMIT = "KEY_USER_AGE_LIMIT"
        const val KEY_USER_DG_ID = "KEY_USER_DG_ID"

        const val KEY_USER_REFRESH_TOKEN = "KEY_USER_REFRESH_TOKEN"
        const val KEY_USER_DEVICE_ID = "KEY_USER_DEVICE_ID"
        const val KEY_IS_KHAREJI = "KEY_IS_KHAREJI"

        /**
         * Fallbacks passed to getValue: -1 for ints, an empty string for text, false for the flag,
         * so callers can compare userId or userAgeLimit with DEFAULT_INT to spot a value never
         * written.
         */
        const val DEFAULT_INT = -1
        const val DEFAULT_STRING = ""
        const val DEFAULT_BOOLEAN = false
    }

    /**
     * Runs during construction, so create has the context before any accessor reaches getValue or
     * putValue.
     */
    init {
        create(context)
    }

    /**
     * stored member's token
     * **/
    var userToken: String
        get() = getValue(KEY_USER_TOKEN, DEFAULT_STRING)
        set(token) = putValue(KEY_USER_TOKEN, token)

    /**
     * stored refresh token of member
     * **/
    var userRefreshToken: String
        get() = getValue(KEY_USER_REFRESH_TOKEN, DEFAULT_STRING)
        set(refreshToken) =
        putValue(KEY_USER_REFRESH_TOKEN, refreshToken)

    /**
     * stored mobile number of member
     * **/
    var userMobile: String
        get() = getValue(KEY_USER_MOBILE, DEFAULT_STRING)
        set(mobile) = putValue(KEY_USER_MOBILE, mobile)

    /**
     * stored id of member
     * **/
    var userId: Int
        get() = getValue(KEY_USER_ID, DEFAULT_INT)
        set(userId) = putValue(KEY_USER_ID, userId)


    /**
     * Same read and write pattern as the properties above, with an empty string as fallback.
     */
    var userDeviceId: String
        set(deviceId) = putValue(KEY_USER_DEVICE_ID, deviceId)
        get() = getValue(KEY_USER_DEVICE_ID, DEFAULT_STRING)

    /**
     * age limit
     */
    var userAgeLimit: Int
        get() = getValue(KEY_USER_AGE_LIMIT, DEFAULT_INT)
        set(ageLimit) = putValue(KEY_USER_AGE_LIMIT, ageLimit)

    var DGId: String
        set(dgid) = putValue(KEY_USER_DG_ID, dgid)
        get() = getValue(KEY_USER_DG_ID, DEFAULT_STRING)


    /**
     * stored khareji flag of member
     * **/
    fun setIsKhareji(value: Boolean) = putValue(KEY_IS_KHAREJI, value)

    /**
     * Yields DEFAULT_BOOLEAN, false, when getValue falls back to the default.
     */
    fun isKhareji() = getValue(KEY_IS_KHAREJI, DEFAULT_BOOLEAN)

}
