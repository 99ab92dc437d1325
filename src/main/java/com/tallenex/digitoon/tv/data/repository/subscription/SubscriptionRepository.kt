/*
 * Declares one suspending call that takes no input and returns a flow of wrapped
 * active-subscription data.
 */
package com.tallenex.digitoon.tv.data.repository.subscription

import com.tallenex.digitoon.tv.data.model.ActiveSubs
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import kotlinx.coroutines.flow.Flow

interface SubscriptionRepository {
    suspend fun getActiveSubscriptions() : Flow<RepositoryResult<ActiveSubs>>
}
