package com.tallenex.digitoon.tv.presentation.login

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The phone number the step one page sends under the key "phoneNumber". The argument is required,
 * so fromBundle throws IllegalArgumentException when the key is absent or null.
 */
public data class LoginStepTwoFragmentArgs(
  public val phoneNumber: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginStepTwoFragmentArgs {
      bundle.setClassLoader(LoginStepTwoFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("phoneNumber")) {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      val __phoneNumber = bundle.getString("phoneNumber")
        ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
      return LoginStepTwoFragmentArgs(__phoneNumber)
    }
  }
}
