/*
 * Supplies the actions out of the step-one login screen. One goes to step two and packs the
 * phoneNumber string into a new Bundle each time arguments is read. The other is the shared
 * main-to-choose-method action from NavGraphLoginDirections.
 */
package com.tallenex.digitoon.tv.presentation.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tallenex.digitoon.tv.NavGraphLoginDirections
import com.tallenex.digitoon.tv.R

public class LoginStepOneFragmentDirections private constructor() {
  private data class ActionLoginStepOneFragmentToLoginStepTwoFragment(
    public val phoneNumber: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_loginStepOneFragment_to_loginStepTwoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        return result
      }
  }

  public companion object {
    /**
     * The non-null String type keeps null out of the bundle, but no other check is made on the
     * number.
     */
    public fun actionLoginStepOneFragmentToLoginStepTwoFragment(phoneNumber: String):
        NavDirections = ActionLoginStepOneFragmentToLoginStepTwoFragment(phoneNumber)

    public fun actionMainFragmentToLoginChooseMethodFragment(): NavDirections =
        NavGraphLoginDirections.actionMainFragmentToLoginChooseMethodFragment()
  }
}
