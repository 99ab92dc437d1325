/*
 * Builds argument-free navigation directions for the second login step, exposed as companion
 * functions on a class that cannot be instantiated.
 */
package com.tallenex.digitoon.tv.presentation.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallenex.digitoon.tv.NavGraphLoginDirections
import com.tallenex.digitoon.tv.R

class LoginStepTwoFragmentDirections private constructor() {
    companion object {
        fun actionLoginStepTwoFragmentToLoginSelectChildFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_loginStepTwoFragment_to_loginSelectChildFragment)

        /**
         * Delegates to the login graph's global action instead of using an id of its own.
         */
        fun actionMainFragmentToLoginChooseMethodFragment(): NavDirections = NavGraphLoginDirections.actionMainFragmentToLoginChooseMethodFragment()
    }
}
