/*
 * Drives the child-picking step of login: the child list is requested at creation, non-empty
 * results fill the adapter, and an empty result skips straight to fetching the age limit. Picking
 * a child requests its token, whose fields are copied into UserViewModel before the age limit is
 * fetched. Both paths meet at the ageLimit collector, which stores the limit, opens the main
 * activity and finishes this one. Collectors are set up in onCreate, while the adapter is attached
 * in onViewCreated.
 */
package com.tallenex.digitoon.tv.presentation.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.tallenex.digitoon.tv.data.model.Child
import com.tallenex.digitoon.tv.databinding.FragmentLoginSelectChildBinding
import com.tallenex.digitoon.tv.presentation.user.UserViewModel
import com.tallenex.digitoon.tv.util.ext.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginSelectChildFragment :
    Hilt_LoginSelectChildFragment() {

    override val viewModel: LoginViewModel by viewModels()
    val userViewModel: UserViewModel by viewModels()

    /**
     * Lazy and held by the fragment, so a list submitted before the view exists is kept and shown
     * once onViewCreated attaches it.
     */
    private val childAdapter by lazy { ChildAdapter { child -> onChildSelected(child) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getChildList()
        repeatOnLifecycle {
            viewModel.childList.collect {
                if(it.isNotEmpty())
                    childAdapter.submitList(it)
                else
                    userViewModel.getAgeLimit()
            }
        }
        repeatOnLifecycle {
            viewModel.childToken.collect {
                // Only non-null fields overwrite; a null field keeps the value UserViewModel
                // already holds.
                it.mobile?.let { mobile -> userViewModel.mobile = mobile }
                it.userId?.let { userId -> userViewModel.userId = userId }
                it.token?.let { token -> userViewModel.token = token }
                it.refreshToken?.let { refreshToken -> userViewModel.refreshToken = refreshToken }
                userViewModel.getAgeLimit()
            }
        }
        repeatOnLifecycle {
            userViewModel.ageLimit.collect {
                // -1 means the age limit has not been loaded yet
                if(it == -1) return@collect
                userViewModel.localAgeLimit = it
                findNavController().navigate(LoginSelectChildFragmentDirections.actionLoginSelectChildFragmentToMainActivity())
                // Finishing the host activity keeps the login screens out of the back stack.
                activity?.finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvChild?.adapter = childAdapter
    }

    private fun onChildSelected(child: Child){
        // The result comes back through the childToken collector set up in onCreate.
        viewModel.getChildToken(child.id)
    }


}
