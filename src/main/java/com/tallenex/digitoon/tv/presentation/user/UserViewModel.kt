/*
 * Holds the user session for the app's screens: reads and writes of mobile, user id, device id,
 * tokens, age limit and region flag pass straight through to UserRepository and TokenRepository,
 * so the view model keeps no copy of them. Two repository lookups run in viewModelScope:
 * getAgeLimit publishes into the ageLimit StateFlow, and getDGId stores the DG id locally and then
 * emits it on DGId. On an error, both hand the error to processError along with a lambda that
 * repeats the same request.
 */
package com.tallenex.digitoon.tv.presentation.user

import androidx.lifecycle.viewModelScope
import com.tallenex.digitoon.tv.data.model.base.RepositoryResult
import com.tallenex.digitoon.tv.data.model.dg_id.DGIdRequestModel
import com.tallenex.digitoon.tv.data.repository.token.TokenRepository
import com.tallenex.digitoon.tv.data.repository.user.UserRepository
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class UserViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val tokenRepository: TokenRepository
) : BaseViewModel() {
    companion object {
        private const val TAG = "UserViewModel"
    }

    /**
     * Starts at -1 so observers can tell that no result has arrived yet; every success or error
     * replaces it with an entry id or 0.
     */
    private val _ageLimit = MutableStateFlow(-1)
    /**
     * JvmName keeps this getter's JVM name from clashing with the getAgeLimit() function below,
     * which would otherwise have the same signature.
     */
    val ageLimit: StateFlow<Int> @JvmName("ageLimitState") get() = _ageLimit
    fun getAgeLimit() {
        showProgressbar()
        viewModelScope.launch {
            userRepository.getAgeLimit().collect {
                when (it) {
                    is RepositoryResult.SuccessResult -> {
                        // The first entry whose isSet is true gives the limit. If none is set,
                        // the value falls back to 0.
                        val ageLimit = it.data.firstOrNull { it.isSet }
                        _ageLimit.value = ageLimit?.id ?: 0
                        hideProgressbar()
                    }
                    is RepositoryResult.ErrorResult -> {
                        // On failure the limit is forced to 0, the same value a success with no
                        // entry set gives, before the error is handled.
                        _ageLimit.value = 0
                        hideProgressbar()
                        processError(it.error){
                            getAgeLimit()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each read and write goes to UserRepository; nothing is cached in the view model.
     */
    var mobile: String
        get() = userRepository.mobile
        set(value) {
            userRepository.mobile = value
        }

    var userId: Int
        get() = userRepository.userId
        set(value) {
            userRepository.userId = value
        }

    var deviceId: String
        get() = userRepository.deviceId
        set(value) {
            userRepository.deviceId = value
        }
    var token: String
        get() = tokenRepository.getToken()
        set(value) {
            tokenRepository.setToken(value)
        }
    var refreshToken: String
        get() = tokenRepository.getRefreshToken()
        set(value) {
            tokenRepository.setRefreshToken(value)
        }
    /**
     * True only while a non-empty token is stored, so it returns false after logout.
     */
    fun hasToken():Boolean{
        return tokenRepository.getToken().isNotEmpty()
    }

    /**
     * Clears only the session fields; deviceId, localAgeLimit, isKhareji and localDGId keep their
     * values.
     */
    fun logout() {
        mobile = ""
        token = ""
        refreshToken = ""
        userId = -1
    }

    var localAgeLimit: Int
        get() = userRepository.localAgeLimit
        set(value) {
            userRepository.localAgeLimit = value
        }
    /**
     * Renames the JVM setter from the default setKhareji to setIsKhareji.
     */
    @set:JvmName("setIsKhareji")
    var isKhareji: Boolean
        get() = userRepository.isKhareji()
        set(value) {
            userRepository.setIsKhareji(value)
        }
    val localDGId: String
        get() = userRepository.localDGId

    /**
     * With no replay, a DG id emitted while nothing collects is dropped; late observers can read
     * localDGId instead.
     */
    private val _DGId = MutableSharedFlow<String>()
    val DGId: SharedFlow<String> get() = _DGId
    fun getDGId(dgIdRequestModel: DGIdRequestModel,campaign: String) {
        viewModelScope.launch {
                userRepository.getDGId(dgIdRequestModel).collect {
                    when (it) {
                        is RepositoryResult.SuccessResult -> {
                            // The value is stored before emitting, so a collector reading
                            // localDGId sees the new value. A null DG becomes "".
                            userRepository.localDGId = it.data.DG ?: ""
                            _DGId.emit(it.data.DG ?: "")
                            hideProgressbar()
                        }
                        is RepositoryResult.ErrorResult -> {
                            hideProgressbar()
                            processError(it.error){
                                getDGId(dgIdRequestModel,campaign)
                            }
                        }
                    }
                }
        }
    }
}
