package com.tallenex.digitoon.tv.presentation.login

import com.tallenex.digitoon.tv.presentation.base.BaseViewModel

import javax.inject.Inject

/**
 * Gives BaseActivity its view-model type, and adds no state or behaviour.
 */
class EmptyViewModel @Inject constructor() : BaseViewModel()
