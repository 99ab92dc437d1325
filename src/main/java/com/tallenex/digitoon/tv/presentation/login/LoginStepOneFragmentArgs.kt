/*
 * Holds the single required isHumaDevice flag for the step-one login screen. It converts that flag
 * to and from a Bundle or a SavedStateHandle under the key isHumaDevice. Reading from either
 * source throws IllegalArgumentException when the key is absent, since there is no default.
 * Reading from a SavedStateHandle also throws when the stored value is null.
 */
package com.tallenex.digitoon.tv.presentation.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class LoginStepOneFragmentArgs(
  public val isHumaDevice: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isHumaDevice", this.isHumaDevice)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isHumaDevice", this.isHumaDevice)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginStepOneFragmentArgs {
      // The class loader is set before reading so the bundle can unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(LoginStepOneFragmentArgs::class.java.classLoader)
      val __isHumaDevice : Boolean
      if (bundle.containsKey("isHumaDevice")) {
        __isHumaDevice = bundle.getBoolean("isHumaDevice")
      } else {
        throw IllegalArgumentException("Required argument \"isHumaDevice\" is missing and does not have an android:defaultValue")
      }
      return LoginStepOneFragmentArgs(__isHumaDevice)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginStepOneFragmentArgs {
      val __isHumaDevice : Boolean?
      if (savedStateHandle.contains("isHumaDevice")) {
        // The typed get yields Boolean?, so a key stored with a null value passes the contains
        // check but is rejected below.
        __isHumaDevice = savedStateHandle["isHumaDevice"]
        if (__isHumaDevice == null) {
          throw IllegalArgumentException("Argument \"isHumaDevice\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isHumaDevice\" is missing and does not have an android:defaultValue")
      }
      return LoginStepOneFragmentArgs(__isHumaDevice)
    }
  }
}
