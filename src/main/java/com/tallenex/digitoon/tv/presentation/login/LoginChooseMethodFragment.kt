/*
 * Lets the user choose between mobile login and Huma login, then moves on to the main screen once
 * an age limit arrives. Three flows collected in onCreate drive this. A Huma login response copies
 * the user's mobile, id and tokens into UserViewModel and asks for the age limit. A loaded age
 * limit is stored before the fragment navigates to main and finishes the activity. The progress
 * flow shows a spinner and hides the buttons. A Huma login sends LoginViewModel the token from
 * LoginWithHuma together with the device id, which onViewCreated takes from Firebase Installations
 * or a random UUID.
 */
package com.tallenex.digitoon.tv.presentation.login

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.firebase.installations.FirebaseInstallations
import com.tallenex.digitoon.tv.databinding.FragmentLoginChooseMethodBinding
import com.tallenex.digitoon.tv.presentation.user.UserViewModel
import com.tallenex.digitoon.tv.util.ext.doOnFalse
import com.tallenex.digitoon.tv.util.ext.doOnTrue
import com.tallenex.digitoon.tv.util.ext.hideProgress
import com.tallenex.digitoon.tv.util.ext.repeatOnLifecycle
import com.tallenex.digitoon.tv.util.ext.showLongToast
import com.tallenex.digitoon.tv.util.ext.showProgress
import com.tallenex.digitoon.tv.util.ext.showToast
import dagger.hilt.android.AndroidEntryPoint
import ir.huma.loginwithhuma.LoginWithHuma
import java.util.UUID

@AndroidEntryPoint
class LoginChooseMethodFragment :
    Hilt_LoginChooseMethodFragment() {

    override val viewModel: LoginViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repeatOnLifecycle {
            viewModel.humaLogin.collect {
                // Responses without a message are ignored
                if (it.message.isNullOrEmpty()) return@collect
                it.message?.let { message -> showToast(message) }
                userViewModel.mobile = it.mobile ?: ""
                userViewModel.userId = it.userId
                userViewModel.token = it.token ?: ""
                userViewModel.refreshToken = it.refreshToken ?: ""
                // The move to main happens in the ageLimit collector below, not here.
                userViewModel.getAgeLimit()
            }
        }
        repeatOnLifecycle {
            userViewModel.ageLimit.collect {
                // -1 means no age limit has been loaded yet
                if (it == -1) return@collect
                userViewModel.localAgeLimit = it
                findNavController()
                    .navigate(LoginChooseMethodFragmentDirections.actionLoginChooseMethodFragmentToMainFragment())
                hideProgress()
                // Finishing the activity after navigating leaves no login screen behind for Back
                // to return to.
                activity?.finish()
            }
        }
        repeatOnLifecycle {
            userViewModel.showProgress.collect {
                it doOnTrue {
                    showProgress()
                    // Hiding the buttons while loading keeps a second login from starting; they
                    // are not shown again when loading ends.
                    binding?.containerButtons?.isGone = true
                }
                it doOnFalse {
                    hideProgress()
                }
            }
        }

        // A token already held by UserViewModel skips login: the age limit is fetched at once, and
        // the ageLimit collector then goes on to main.
        if (userViewModel.token.isNotEmpty()) {
            userViewModel.getAgeLimit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The device id is fetched only while it is empty. The listener completes asynchronously,
        // so a Huma login started before it finishes sends the id as it stands then.
        if (userViewModel.deviceId.isEmpty()) {
            FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                if (task.isSuccessful && !task.result.isNullOrEmpty()) {
                    userViewModel.deviceId = task.result ?: UUID.randomUUID().toString()
                } else {
                    userViewModel.deviceId = UUID.randomUUID().toString()
                }
            }
        }

        binding?.containerMobileLogin?.requestFocus()
        binding?.containerMobileLogin?.setOnClickListener {
            // The buttons are offered on the Huma platform only, so Back in step one returns here.
            findNavController().navigate(
                LoginChooseMethodFragmentDirections.actionLoginChooseMethodFragmentToLoginStepOneFragment(true)
            )
        }
        binding?.containerHumaLogin?.setOnClickListener {
            val huma = LoginWithHuma(requireContext())
            LoginWithHuma(huma.context)
                .setClientKey("YOUR_HUMA_CLIENT_KEY")
                .setOnLoginListener(object : LoginWithHuma.OnLoginListener {
                    override fun onLogin(tokenCode: String) {
                        // The token code goes to LoginViewModel, whose humaLogin flow is consumed
                        // by the first collector in onCreate.
                        viewModel.humaLogin(tokenCode, userViewModel.deviceId)
                    }

                    override fun onFail(message: String) {
                        showLongToast(message)
                    }
                })
                .send()
        }


        if (LoginWithHuma(requireContext()).isHumaPlatform()) {
            binding?.containerButtons?.isVisible = true
        } else if (userViewModel.token.isEmpty()) {
            // Off the Huma platform the buttons stay hidden and mobile login opens directly, unless a
            // stored token already leads on to main through the age-limit fetch in onCreate.
            findNavController()
                .navigate(LoginChooseMethodFragmentDirections.actionLoginChooseMethodFragmentToLoginStepOneFragment(false))
        }
    }
}
