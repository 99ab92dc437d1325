/*
 * Runs the first login screen: the user types a mobile number, which is length-checked and sent
 * with the device id to LoginViewModel.loginStepOne. The response flow collected in onCreate moves
 * to the second step only when its message is non-empty, and it passes along the number stored by
 * the click handler. The device id comes from UserViewModel. If it is empty, it is filled
 * asynchronously from Firebase Installations or a random UUID. Back either navigates up or
 * finishes the activity, depending on the isHumaDevice argument.
 */
package com.tallenex.digitoon.tv.presentation.login

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.installations.FirebaseInstallations
import com.tallenex.digitoon.tv.presentation.user.UserViewModel
import com.tallenex.digitoon.tv.util.ext.hideKeyboard
import com.tallenex.digitoon.tv.util.ext.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class LoginStepOneFragment : Hilt_LoginStepOneFragment() {

    override val viewModel: LoginViewModel by viewModels()
    val userViewModel: UserViewModel by viewModels()
    val args: LoginStepOneFragmentArgs by navArgs()
    /**
     * Set on each confirm click before the request, so the collector forwards the number that was
     * actually submitted.
     */
    private var phoneNumber: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (args.isHumaDevice) findNavController().navigateUp() else requireActivity().finish()
        }

        repeatOnLifecycle {
            viewModel.loginStepOneResponse.collect {
                when {
                    // A null or empty message is ignored, and the screen stays as it is.
                    it.message.isNullOrEmpty() -> {
                    }
                    else -> {
                        findNavController().navigate(
                            LoginStepOneFragmentDirections.actionLoginStepOneFragmentToLoginStepTwoFragment(
                                phoneNumber
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.tvMobileError?.visibility = View.INVISIBLE
        binding?.tvConfirm?.setOnClickListener {
            phoneNumber = binding?.etMobile?.text.toString()
            val isMobileValid = isPhoneNumberValid(phoneNumber)
            if (!isMobileValid) {
                binding?.tvMobileError?.visibility = View.VISIBLE
                binding?.etMobile?.requestFocus()
                return@setOnClickListener
            }
            // Hides any error left from an earlier invalid attempt.
            binding?.tvMobileError?.visibility = View.INVISIBLE

            viewModel.loginStepOne(phoneNumber, userViewModel.deviceId, false)
        }

        // "Done" on the keyboard submits the form
        binding?.etMobile?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding?.etMobile?.hideKeyboard()
                binding?.tvConfirm?.run {
                    requestFocus()
                    // Reuses the confirm handler so that validation and the request run just as on
                    // a button press.
                    callOnClick()
                }
                true
            } else false
        }

        if (userViewModel.deviceId.isEmpty()) {
            FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                userViewModel.deviceId = if (task.isSuccessful && task.result.isNullOrEmpty().not()) {
                    // The fallback here is reached only if result is null despite the check above.
                    task.result ?: UUID.randomUUID().toString()
                } else
                    UUID.randomUUID().toString()
            }
        }
    }

    /**
     * Accepts 11 to 16 characters: "12345678901" has 11 and passes, while a 10-character entry or
     * null fails.
     */
    private fun isPhoneNumberValid(number: CharSequence?) = number?.length in (11..16)

}
