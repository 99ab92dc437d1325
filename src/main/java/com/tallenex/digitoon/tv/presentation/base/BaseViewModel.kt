/*
 * Holds the shared error-message and progress state that screens observe as StateFlows, and turns
 * a 401 error into a token refresh. processError either publishes the message or, for a 401,
 * clears the access token and starts refreshToken. A successful refresh stores both new tokens and
 * then calls the caller's retry. A failed one wipes the stored user data. loginRepository and
 * userPref must be injected before processError runs.
 */
package com.tallenex.digitoon.tv.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallenex.digitoon.tv.data.local.pref.UserPref
import com.tallenex.digitoon.tv.data.model.RefreshTokenRequest
import com.tallenex.digitoon.tv.data.model.base.ErrorModel
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.repository.login.LoginRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var userPref: UserPref

    /**
     * Starts empty; because StateFlow skips a value equal to the current one, the same message set
     * twice in a row reaches collectors only once.
     */
    private val _errorMessage = MutableStateFlow("")
    val errorMessage: StateFlow<String> = _errorMessage

    private val _showProgress = MutableStateFlow(false)
    val showProgress: StateFlow<Boolean> = _showProgress

    private var lastHandledUnauthorizedRequest: Long = 0

    fun processError(errorModel: ErrorModel,retry:()->Unit = {}) {
        // A 401 within 500 ms of the last handled one falls to the else branch: with 401s at
        // t=1000 and t=1300, only the first refreshes and the second shows its message.
        if (errorModel.errorCode == 401 && System.currentTimeMillis() - lastHandledUnauthorizedRequest > 500) {
            lastHandledUnauthorizedRequest = System.currentTimeMillis()
            userPref.userToken = ""
            refreshToken(retry)
        } else {
            showErrorMessage(errorModel.errorMessage)
        }
    }

    fun showErrorMessage(errorMessage: String) {
        _errorMessage.value = errorMessage
    }

    fun showProgressbar() {
        _showProgress.value = true
    }

    fun hideProgressbar() {
        _showProgress.value = false
    }

    private fun refreshToken(retry:()->Unit = {}) {
        showProgressbar()
        viewModelScope.launch {
            loginRepository.refreshToken(
                RefreshTokenRequest(userPref.userRefreshToken)
            ).collect {
                if (it is RepositoryResult.SuccessResult) {
                    with(userPref) {
                        userToken = it.data.token
                        userRefreshToken = it.data.refreshToken
                        hideProgressbar()
                        // retry runs only after both new tokens are stored, so the repeated
                        // request reads the fresh token.
                        retry()
                    }
                }
                if (it is RepositoryResult.ErrorResult) {
                    //logout user from application
                    clearUserFromLocal()
                    hideProgressbar()
                }
            }
        }
    }

    internal fun clearUserFromLocal() {
        userPref.userId = -1
        userPref.userMobile = ""
        userPref.userToken = ""
        userPref.userRefreshToken = ""
    }
}
