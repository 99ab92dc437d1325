/*
 * Adds no state or logic to BaseViewModel and is supplied through Hilt injection.
 */
package com.tallenex.digitoon.tv.presentation.login

import com.tallenex.digitoon.tv.presentation.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EmptyViewModel @Inject constructor() : BaseViewModel()
