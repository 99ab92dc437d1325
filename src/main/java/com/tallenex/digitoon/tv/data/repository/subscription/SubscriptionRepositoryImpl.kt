/*
 * Implements the active-subscription lookup by placing the remote data source call inside the
 * inherited runCommand, which produces the returned flow. Nothing is stored here, so every call
 * goes back to the remote source.
 */
package com.tallenex.digitoon.tv.data.repository.subscription

import com.tallenex.digitoon.tv.data.datasource.remote.subscription.SubscriptionRemoteDataSource
import com.tallenex.digitoon.tv.data.model.ActiveSubs
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.repository.RepositoryCoroutineFriendly
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SubscriptionRepositoryImpl @Inject constructor(
    private val subscriptionRemoteDataSource: SubscriptionRemoteDataSource
): RepositoryCoroutineFriendly(), SubscriptionRepository {
    override suspend fun getActiveSubscriptions(): Flow<RepositoryResult<ActiveSubs>> {
        // The call takes no arguments. Running it inside runCommand's block means the caller sees
        // its outcome only through the flow runCommand returns.
        return runCommand {
            subscriptionRemoteDataSource.getActiveSubscriptions()
        }
    }

}
