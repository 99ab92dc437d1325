package com.tallenex.digitoon.tv.util

import android.content.Context
import android.util.Log
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.User

fun initSentry(context: Context) {
    SentryAndroid.init(context) { options ->
        options.isAnrEnabled = true
        // ANR reports are not sent from debug builds.
        options.isAnrReportInDebug = false
        options.enableAllAutoBreadcrumbs(true)
        // Returning null drops the event, so DEBUG-level events never reach Sentry.
        options.setBeforeSend { event, _ ->
            if (SentryLevel.DEBUG == event.level) {
                null // filter out the event
            } else {
                event
            }
        }
    }
}

fun setUserInSentry(userId: Int, mobile: String, token: String?) {
    Log.d("Sentry", "setUserInSentry() called with: userId = $userId, mobile = $mobile")

    val user = User().apply {
        id = userId.toString()
        username = mobile
        // The auth token is a credential: it stays out of crash reports, so others is empty.
        others = HashMap<String, String>()
    }
    Sentry.setUser(user)
}
