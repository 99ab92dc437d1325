/*
 * Forwards the payment token request body to ApiService.getHumaPaymentToken and returns its answer
 * directly. Nothing is cached, and any failure propagates to the caller.
 */
package com.tallenex.digitoon.tv.data.datasource.remote.payment

import com.tallenex.digitoon.tv.data.model.payment.HumaPaymentToken
import com.tallenex.digitoon.tv.data.model.payment.HumaPaymentTokenRequest
import com.tallenex.digitoon.tv.data.remote.ApiService

import javax.inject.Inject

class PaymentRemoteDataSourceImpl @Inject constructor(private val apiService: ApiService) :
    PaymentRemoteDataSource {
    override suspend fun getHumaPaymentToken(body: HumaPaymentTokenRequest): HumaPaymentToken {
        return apiService.getHumaPaymentToken(body)
    }
}
