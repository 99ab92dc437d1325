/*
 * Loads active subscriptions from the repository and republishes successful results on a shared
 * flow, showing progress and errors through the base view model. Each call shows the progress bar,
 * then collects the repository flow in viewModelScope; on error it shows the message and gives
 * processError a callback that reruns the whole load.
 */
package com.tallenex.digitoon.tv.presentation.subscription

import androidx.lifecycle.viewModelScope
import com.tallenex.digitoon.tv.data.model.ActiveSubs
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.repository.subscription.SubscriptionRepository
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) : BaseViewModel() {

    companion object {
        private const val TAG = "SubscriptionViewModel"
    }

    /**
     * With no replay, collectors that subscribe after an emission miss it, and emissions made
     * while nothing is collecting are dropped.
     */
    private val _activeSubs = MutableSharedFlow<ActiveSubs>()
    val activeSubs: SharedFlow<ActiveSubs> = _activeSubs

    fun getActiveSubscriptions() {
        showProgressbar()
        viewModelScope.launch {
            subscriptionRepository.getActiveSubscriptions().collect {
                if (it is RepositoryResult.SuccessResult) {
                    _activeSubs.emit(it.data)
                    // Runs only after emit returns, which can suspend until current collectors
                    // take the value.
                    hideProgressbar()
                }
                if (it is RepositoryResult.ErrorResult) {
                    showErrorMessage(it.error.errorMessage)
                    hideProgressbar()
                    // Retry the request once the error has been handled
                    processError(it.error) {
                        getActiveSubscriptions()
                    }
                }
            }
        }
    }
}
