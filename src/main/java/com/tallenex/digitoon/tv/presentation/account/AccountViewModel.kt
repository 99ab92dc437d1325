package com.tallenex.digitoon.tv.presentation.account

import com.tallenex.digitoon.tv.data.repository.token.TokenRepository
import com.tallenex.digitoon.tv.presentation.base.BaseViewModel
import javax.inject.Inject

/**
 * The account page's view model: whether a user is signed in is read from the stored token.
 */
class AccountViewModel @Inject constructor(private val tokenRepository: TokenRepository) :
    BaseViewModel() {

    fun getToken(): String = tokenRepository.getToken()
}
