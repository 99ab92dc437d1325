/*
 * Shows the logout choice. Exit logs the user out through UserViewModel, reports RESULT_OK to the
 * calling activity and closes it, while cancel only closes it.
 */
package com.tallenex.digitoon.tv.presentation.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.tallenex.digitoon.tv.databinding.FragmentLogoutBinding
import com.tallenex.digitoon.tv.presentation.user.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LogoutFragment : Hilt_LogoutFragment() {
    override val viewModel: LoginViewModel by viewModels()

    private val userViewModel: UserViewModel by viewModels()

    companion object {
        const val TAG = "LogoutFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvExit?.setOnClickListener {
            userViewModel.logout()
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
        binding?.tvCancel?.setOnClickListener {
            // Cancel sets no result, so the caller receives the activity's default result,
            // RESULT_CANCELED.
            requireActivity().finish()
        }
        // Focus starts on cancel, so pressing select on the remote right away does not log the
        // user out.
        binding?.tvCancel?.requestFocus()
    }
}
