/*
 * Declares one suspend call that exchanges a HumaPaymentTokenRequest body for a HumaPaymentToken.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.payment

import com.tallenex.digitoon.tv.data.model.payment.HumaPaymentToken
import com.tallenex.digitoon.tv.data.model.payment.HumaPaymentTokenRequest

interface PaymentRemoteDataSource {
    suspend fun getHumaPaymentToken(body: HumaPaymentTokenRequest): HumaPaymentToken
}
