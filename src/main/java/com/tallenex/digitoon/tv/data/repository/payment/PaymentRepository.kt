/*
 * Declares the payment data contract: callers send a HumaPaymentTokenRequest and collect a Flow of
 * RepositoryResult wrapping the HumaPaymentToken.
 */
package com.tallenex.digitoon.tv.data.repository.payment

import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.model.payment.HumaPaymentToken
import com.tallenex.digitoon.tv.data.model.payment.HumaPaymentTokenRequest
import kotlinx.coroutines.flow.Flow

interface PaymentRepository {
    suspend fun getHumaPaymentToken(body: HumaPaymentTokenRequest): Flow<RepositoryResult<HumaPaymentToken>>
}
