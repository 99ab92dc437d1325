/*
 * Builds the argument-free navigation action from the main fragment to the login method choice
 * screen; the class cannot be instantiated.
 */
package com.tallenex.digitoon.tv

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphLoginDirections private constructor() {
  companion object {
    public fun actionMainFragmentToLoginChooseMethodFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_loginChooseMethodFragment)
  }
}
