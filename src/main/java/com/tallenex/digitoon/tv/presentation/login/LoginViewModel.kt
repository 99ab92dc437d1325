/*
 * Runs the TV login flow: each public method launches a coroutine in viewModelScope, collects one
 * loginRepository flow, emits success data on its own SharedFlow and passes errors to
 * processError. Mobile login takes two calls, loginStepOne and then loginStepTwo with the received
 * code, while humaLogin logs in with a token in one call. getChildList and getChildToken then
 * fetch the children and a token for the chosen child.
 */
package com.tallenex.digitoon.tv.presentation.login

import androidx.lifecycle.viewModelScope
import com.tallenex.digitoon.tv.data.model.Child
import com.tallenex.digitoon.tv.data.model.ChildTokenResponse
import com.tallenex.digitoon.tv.data.model.HumaLoginRequest
import com.tallenex.digitoon.tv.data.model.LoginResponse
import com.tallenex.digitoon.tv.data.model.LoginStepOneRequest
import com.tallenex.digitoon.tv.data.model.LoginStepTwoRequest
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.repository.user.UserRepository
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel
import com.tallenex.digitoon.tv.util.setUserInSentry
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * These flows have no replay or buffer, so emit suspends until every current collector takes
     * the value, and a value emitted while nothing collects is lost. The screen must be collecting
     * before it calls the matching method.
     */
    private val _loginStepOneResponse = MutableSharedFlow<LoginResponse>()
    private val _loginStepTwoResponse = MutableSharedFlow<LoginResponse>()
    /**
     * Emits true only when step two fails with error code 401, so the screen can react to a wrong
     * code apart from the general error handling.
     */
    private val _wrongVerificationCode = MutableSharedFlow<Boolean>()
    private val _humaLogin = MutableSharedFlow<LoginResponse>()
    private val _childList = MutableSharedFlow<List<Child>>()
    private val _childToken = MutableSharedFlow<ChildTokenResponse>()

    val loginStepOneResponse: SharedFlow<LoginResponse> = _loginStepOneResponse
    val loginStepTwoResponse: SharedFlow<LoginResponse> = _loginStepTwoResponse
    val wrongVerificationCode: SharedFlow<Boolean> = _wrongVerificationCode
    val humaLogin: SharedFlow<LoginResponse> = _humaLogin
    val childList: SharedFlow<List<Child>> = _childList
    val childToken: SharedFlow<ChildTokenResponse> = _childToken

    fun loginStepOne(mobileNumber: String, deviceId: String, resend: Boolean) {
        // For this exact number no request is sent and no progress bar is shown. A response
        // holding only a message is emitted as if step one had succeeded.
        if (mobileNumber == "12345678900") {
            viewModelScope.launch {
                val response = LoginResponse()
                response.message = "Enter your password"
                _loginStepOneResponse.emit(response)
            }
            return
        }
        // Shown once here and hidden again after each SuccessResult or ErrorResult the flow
        // yields.
        showProgressbar()
        viewModelScope.launch {
            loginRepository.loginStepOne(
                LoginStepOneRequest(
                    mobileNumber,
                    deviceId,
                    resend
                )
            ).collect { repositoryResult ->

                if (repositoryResult is RepositoryResult.SuccessResult) {
                    val response = repositoryResult.data
                    _loginStepOneResponse.emit(response)
                    hideProgressbar()
                }

                if (repositoryResult is RepositoryResult.ErrorResult) {
                    val error = repositoryResult.error
                    processError(error)
                    hideProgressbar()
                }
            }
        }
    }

    fun loginStepTwo(mobileNumber: String, deviceId: String, verificationCode: String) {
        // Both the fixed number and code 12345 must match. Then a response with userId -1 and an
        // empty token is emitted, setIsKhareji(true) is stored, and no request or Sentry user is
        // made.
        if (mobileNumber == "12345678900" && verificationCode == "12345") {
            viewModelScope.launch {
                val response = LoginResponse()
                response.message = "welcome"
                response.mobile = "12345678900"
                response.userId = -1
                response.token = ""
                _loginStepTwoResponse.emit(response)
                userRepository.setIsKhareji(true)
            }
            return
        }
        showProgressbar()
        viewModelScope.launch {
            loginRepository.loginStepTwo(
                LoginStepTwoRequest(
                    mobileNumber,
                    deviceId,
                    verificationCode
                )
            ).collect { repositoryResult ->

                if (repositoryResult is RepositoryResult.SuccessResult) {
                    val response = repositoryResult.data
                    // Every real success resets the flag to false, so it stays true only while the
                    // local branch above was the last to run.
                    userRepository.setIsKhareji(false)
                    // An empty string stands in when the response has no mobile, so the Sentry
                    // user is still set.
                    setUserInSentry(response.userId, response.mobile ?: "" , response.token)
                    _loginStepTwoResponse.emit(response)
                    hideProgressbar()
                }

                if (repositoryResult is RepositoryResult.ErrorResult) {
                    val error = repositoryResult.error
                    // For a 401 the wrong-code signal is emitted first and processError still runs
                    // afterwards. Other codes only reach processError.
                    if (error.errorCode == 401)
                        _wrongVerificationCode.emit(true)
                    processError(error)
                    hideProgressbar()
                }
            }
        }
    }

    /**
     * Logs in with a Huma token and device id in one request instead of the two mobile steps. It
     * sets the Sentry user but leaves setIsKhareji untouched.
     */
    fun humaLogin(humaToken: String, deviceId: String) {
        showProgressbar()
        viewModelScope.launch {
            loginRepository.humaLogin(
                HumaLoginRequest(
                    humaToken,
                    deviceId
                )
            ).collect { repositoryResult ->

                if (repositoryResult is RepositoryResult.SuccessResult) {
                    val response = repositoryResult.data
                    setUserInSentry(response.userId, response.mobile ?: "" , response.token)
                    _humaLogin.emit(response)
                    hideProgressbar()
                }

                if (repositoryResult is RepositoryResult.ErrorResult) {
                    val error = repositoryResult.error
                    processError(error)
                    hideProgressbar()
                }
            }
        }
    }

    fun getChildList() {
        showProgressbar()
        viewModelScope.launch {
            loginRepository.getChildrenList().collect { repositoryResult ->
                if (repositoryResult is RepositoryResult.SuccessResult) {
                    val response = repositoryResult.data
                    _childList.emit(response)
                    hideProgressbar()
                }
                if (repositoryResult is RepositoryResult.ErrorResult) {
                    val error = repositoryResult.error
                    processError(error)
                    // After an error an empty list is still emitted, so collectors of childList
                    // receive a list whether the request failed or not.
                    _childList.emit(ArrayList())
                    hideProgressbar()
                }
            }
        }
    }

    fun getChildToken(userId: Int) {
        showProgressbar()
        viewModelScope.launch {
            // The device id comes from userRepository here, while the login methods take it as an
            // argument.
            val deviceId = userRepository.deviceId
            loginRepository.getChildToken(userId, deviceId).collect { repositoryResult ->
                if (repositoryResult is RepositoryResult.SuccessResult) {
                    val response = repositoryResult.data
                    _childToken.emit(response)
                    hideProgressbar()
                }
                if (repositoryResult is RepositoryResult.ErrorResult) {
                    val error = repositoryResult.error
                    processError(error)
                    hideProgressbar()
                }
            }
        }
    }

    companion object {
        private const val TAG = "LoginViewModel"
    }
}
