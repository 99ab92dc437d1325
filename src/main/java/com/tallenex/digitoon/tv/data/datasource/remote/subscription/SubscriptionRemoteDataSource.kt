/*
 * Declares one suspend call, taking no arguments, that returns ActiveSubs.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.subscription

import com.tallenex.digitoon.tv.data.model.ActiveSubs

interface SubscriptionRemoteDataSource {
    suspend fun getActiveSubscriptions(): ActiveSubs
}
