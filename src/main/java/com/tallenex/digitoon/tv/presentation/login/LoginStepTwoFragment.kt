/*
 * Drives the second login step, where the user enters the verification code sent to the phone
 * number passed in the navigation arguments. A 60-second countdown hides the resend link until it
 * finishes, and it is restarted when a resend succeeds. Typing five or more characters submits the
 * code through LoginViewModel. A step-two response with a message stores the credentials in
 * UserViewModel and requests the age limit, and any age limit other than -1 opens child selection.
 * Flows are collected in onCreate, while views are wired in onViewCreated.
 */
package com.tallenex.digitoon.tv.presentation.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.databinding.FragmentLoginStepTwoBinding
import com.tallenex.digitoon.tv.presentation.user.UserViewModel
import com.tallenex.digitoon.tv.util.ext.convertMillisToFormattedString
import com.tallenex.digitoon.tv.util.ext.customToast
import com.tallenex.digitoon.tv.util.ext.repeatOnLifecycle
import com.tallenex.digitoon.tv.util.ext.showKeyboard
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginStepTwoFragment : Hilt_LoginStepTwoFragment() {
    override val viewModel: LoginViewModel by viewModels()

    val userViewModel: UserViewModel by viewModels()

    val args: LoginStepTwoFragmentArgs by navArgs()

    /**
     * Ticks once per second for 60000 ms and writes the remaining time into tvCounter on each
     * tick. Binding is read with safe calls because the timer lives from onCreate to onDestroy,
     * which can include times when no view is bound.
     */
    private val timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding?.tvResend?.visibility = View.GONE
            binding?.tvCounter?.visibility = View.VISIBLE
            binding?.tvCounter?.text = millisUntilFinished.convertMillisToFormattedString()
        }

        override fun onFinish() {
            binding?.tvResend?.visibility = View.VISIBLE
            binding?.tvCounter?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starting resend timer
        timer.start()

        repeatOnLifecycle {
            viewModel.loginStepOneResponse.collect {
                val message = it.message
                // Responses with a null or empty message are ignored, so only a reported send
                // restarts the countdown.
                if (message.isNullOrEmpty()) return@collect

                // Restarting resend timer after each success code sending
                timer.cancel()
                timer.start()
            }
        }

        repeatOnLifecycle {
            viewModel.loginStepTwoResponse.collect {
                val message = it.message
                // An empty message means nothing is stored; a missing token or refresh token is
                // saved as an empty string.
                if (message.isNullOrEmpty()) return@collect

                // Storing user login information
                userViewModel.mobile = args.phoneNumber
                userViewModel.userId = it.userId
                userViewModel.token = it.token ?: ""
                userViewModel.refreshToken = it.refreshToken ?: ""

                // Getting age limit info for the user
                userViewModel.getAgeLimit()
            }
        }

        repeatOnLifecycle {
            userViewModel.ageLimit.collect {
                // A value of -1 is skipped, so navigation waits for any other age limit.
                if (it == -1) return@collect

                userViewModel.localAgeLimit = it
                findNavController().navigate(LoginStepTwoFragmentDirections.actionLoginStepTwoFragmentToLoginSelectChildFragment())
            }
        }

        repeatOnLifecycle {
            viewModel.wrongVerificationCode.collect {
                // Only a true emission shows the error and clears the field. Clearing fires
                // afterTextChanged with length 0, which returns early instead of resubmitting.
                if (it.not()) return@collect
                context?.customToast(R.string.verify_input_code_error)
                binding?.etCode?.setText("")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.tvVerifyDescription?.text = getString(R.string.verify_description, args.phoneNumber)

        binding?.tvChangePhone?.setOnClickListener {
            findNavController().navigateUp()
        }

        binding?.tvResend?.setOnClickListener {
            // Resends the code to the same number. A successful step-one response then restarts
            // the countdown through the collector in onCreate.
            viewModel.loginStepOne(args.phoneNumber, userViewModel.deviceId, true)
        }

        binding?.etCode?.let { et ->
            et.requestFocus()
            et.showKeyboard()
            et.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Input shorter than five characters is ignored. From five characters on,
                    // every further edit validates again and can call loginStepTwo again, so
                    // typing a sixth digit resubmits.
                    if (s == null || s.length < 5) return
                    if (isVerificationCodeValid(s).not()) {
                        et.context?.customToast(R.string.verify_input_code_error)
                        return
                    }
                    viewModel.loginStepTwo(args.phoneNumber, userViewModel.deviceId, s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep ticking after the fragment is destroyed.
        timer.cancel()
    }

    /**
     * Accepts only a non-null, digits-only sequence of at least four characters, so "12a45" fails
     * and "12345" passes.
     */
    private fun isVerificationCodeValid(number: CharSequence?): Boolean {
        return number != null && TextUtils.isDigitsOnly(number) && number.length >= 4
    }
}
