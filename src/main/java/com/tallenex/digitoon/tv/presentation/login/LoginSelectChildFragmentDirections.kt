/*
 * Offers the actions out of the select-child screen: an argument-free action to the main activity,
 * and the shared main-to-choose-method action from NavGraphLoginDirections. Instances cannot be
 * created, so callers use only the companion functions.
 */
package com.tallenex.digitoon.tv.presentation.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallenex.digitoon.tv.NavGraphLoginDirections
import com.tallenex.digitoon.tv.R

public class LoginSelectChildFragmentDirections private constructor() {
  public companion object {
    public fun actionLoginSelectChildFragmentToMainActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginSelectChildFragment_to_mainActivity)

    public fun actionMainFragmentToLoginChooseMethodFragment(): NavDirections =
        NavGraphLoginDirections.actionMainFragmentToLoginChooseMethodFragment()
  }
}
