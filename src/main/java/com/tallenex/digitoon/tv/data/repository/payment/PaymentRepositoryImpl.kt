/*
 * Implements the payment contract. It passes each token request to the injected
 * PaymentRemoteDataSource inside runCommand, a helper inherited from RepositoryCoroutineFriendly,
 * and returns that helper's Flow to the caller unchanged.
 */
package com.tallenex.digitoon.tv.data.repository.payment

import com.tallenex.digitoon.tv.data.datasource.remote.payment.PaymentRemoteDataSource
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.model.payment.HumaPaymentToken
import com.tallenex.digitoon.tv.data.model.payment.HumaPaymentTokenRequest
import com.tallenex.digitoon.tv.data.repository.RepositoryCoroutineFriendly
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PaymentRepositoryImpl
@Inject
constructor(
    private val paymentRemoteDataSource: PaymentRemoteDataSource
) : RepositoryCoroutineFriendly(), PaymentRepository {
    override suspend fun getHumaPaymentToken(body: HumaPaymentTokenRequest): Flow<RepositoryResult<HumaPaymentToken>> {
        return runCommand {
            // The request body is forwarded as received; nothing is validated here.
            paymentRemoteDataSource.getHumaPaymentToken(body)
        }
    }
}
