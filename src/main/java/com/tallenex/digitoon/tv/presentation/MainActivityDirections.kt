/*
 * Exposes the login navigation action by delegating to NavGraphLoginDirections; the private
 * constructor leaves only the companion callable.
 */
package com.tallenex.digitoon.tv.presentation

import androidx.navigation.NavDirections
import com.tallenex.digitoon.tv.NavGraphLoginDirections

class MainActivityDirections private constructor() {
    companion object {
        fun actionMainFragmentToLoginChooseMethodFragment(): NavDirections =
            NavGraphLoginDirections.actionMainFragmentToLoginChooseMethodFragment()
    }
}
