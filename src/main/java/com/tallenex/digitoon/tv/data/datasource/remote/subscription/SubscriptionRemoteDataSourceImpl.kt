/*
 * Delegates getActiveSubscriptions to ApiService.getActiveSubs and returns its result as is. It
 * keeps no cache and catches no errors.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.subscription

import com.tallenex.digitoon.tv.data.model.ActiveSubs
import com.tallenex.digitoon.tv.data.remote.ApiService

import javax.inject.Inject

class SubscriptionRemoteDataSourceImpl @Inject constructor(private val apiService: ApiService) :
    SubscriptionRemoteDataSource {
    override suspend fun getActiveSubscriptions(): ActiveSubs {
        return apiService.getActiveSubs()
    }
}
