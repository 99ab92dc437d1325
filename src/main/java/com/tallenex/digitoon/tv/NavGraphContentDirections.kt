/*
 * Builds the argument-free global navigation action to the main fragment; only the companion
 * factory is usable.
 */
package com.tallenex.digitoon.tv

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphContentDirections private constructor() {
  companion object {
    public fun actionGlobalMainFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_mainFragment)
  }
}
