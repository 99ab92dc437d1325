/*
 * Requests a payment token from PaymentRepository and hands each successful token to observers
 * through a shared flow. Each call shows the progress bar, launches a coroutine in viewModelScope,
 * builds a fixed request and collects the repository's result flow. On success the token is
 * emitted and the bar hidden. On error the message is shown, the bar hidden, and the error passed
 * to processError with a retry that repeats the whole call.
 */
package com.tallenex.digitoon.tv.presentation.payment

import androidx.lifecycle.viewModelScope
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.model.payment.HumaPaymentToken
import com.tallenex.digitoon.tv.data.model.payment.HumaPaymentTokenRequest
import com.tallenex.digitoon.tv.data.model.payment.MoreData
import com.tallenex.digitoon.tv.data.repository.payment.PaymentRepository
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class PaymentViewModel @Inject constructor(private val paymentRepository: PaymentRepository) :
    BaseViewModel() {
    companion object {
        private const val TAG = "PaymentViewModel"
    }

    /**
     * Has no replay: a token emitted while nothing collects is dropped, and emit suspends until
     * current collectors receive it.
     */
    private val _humaPaymentToken = MutableSharedFlow<HumaPaymentToken>()
    val humaPaymentToken: SharedFlow<HumaPaymentToken> = _humaPaymentToken

    fun getHumaPaymentToken() {
        showProgressbar()

        viewModelScope.launch {
            val request = HumaPaymentTokenRequest(
                790000,
                MoreData("09120000000", "00008P1618"),
                "buy",
                "09120000000",
                "اشتراک 3 ماه تماشای همه کارتون ها"
            )

            paymentRepository.getHumaPaymentToken(request)
                .collect { result ->
                    if (result is RepositoryResult.SuccessResult) {
                        _humaPaymentToken.emit(result.data)
                        hideProgressbar()
                    }

                    if (result is RepositoryResult.ErrorResult)
                        result.error.apply {
                            showErrorMessage(errorMessage)
                            hideProgressbar()

                            // The retry lambda re-enters getHumaPaymentToken, which shows the
                            // progress bar again and starts a new coroutine with the same request.
                            processError(this) { getHumaPaymentToken() }
                        }
                }
        }
    }
}
