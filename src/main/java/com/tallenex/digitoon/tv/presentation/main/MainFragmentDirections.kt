/*
 * Exposes the global route to the main screen through this class's companion by delegating to
 * NavGraphContentDirections; the private constructor leaves only the companion usable.
 */
package com.tallenex.digitoon.tv.presentation.main

import androidx.navigation.NavDirections
import com.tallenex.digitoon.tv.NavGraphContentDirections

class MainFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMainFragment(): NavDirections =
            NavGraphContentDirections.actionGlobalMainFragment()
    }
}
