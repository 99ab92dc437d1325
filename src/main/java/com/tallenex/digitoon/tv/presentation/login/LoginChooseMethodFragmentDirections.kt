/*
 * Builds the navigation directions out of the choose-method login screen. One leads to the
 * step-one screen and carries the isHumaDevice flag in its arguments. One leads to the main screen
 * with no arguments, and one is taken from NavGraphLoginDirections. The private constructor leaves
 * the companion functions as the only entry points.
 */
package com.tallenex.digitoon.tv.presentation.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallenex.digitoon.tv.NavGraphLoginDirections
import com.tallenex.digitoon.tv.R

class LoginChooseMethodFragmentDirections private constructor() {
  private data class ActionLoginChooseMethodFragmentToLoginStepOneFragment(
    public val isHumaDevice: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_loginChooseMethodFragment_to_loginStepOneFragment

    /**
     * A new Bundle is built on each read. Its key must match the one LoginStepOneFragmentArgs
     * reads back.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isHumaDevice", this.isHumaDevice)
        return result
      }
  }

  public companion object {
    public fun actionLoginChooseMethodFragmentToLoginStepOneFragment(isHumaDevice: Boolean):
        NavDirections = ActionLoginChooseMethodFragmentToLoginStepOneFragment(isHumaDevice)

    public fun actionLoginChooseMethodFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginChooseMethodFragment_to_mainFragment)

    public fun actionMainFragmentToLoginChooseMethodFragment(): NavDirections =
        NavGraphLoginDirections.actionMainFragmentToLoginChooseMethodFragment()
  }
}
