/*
 * Wraps the activity's base context with ViewPump so view inflation goes through it. It also
 * exposes showProgress and hideProgress to switch the prg view between visible and gone.
 */
package com.tallenex.digitoon.tv.presentation.login

import android.content.Context
import android.view.View
import androidx.activity.viewModels
import com.tallenex.digitoon.tv.databinding.ActivityLoginBinding
import com.tallenex.digitoon.tv.presentation.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    override val viewModel: EmptyViewModel by viewModels()

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    /**
     * Both progress calls do nothing while binding or prg is null.
     */
    fun showProgress() {
        binding?.prg?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding?.prg?.visibility = View.GONE
    }

}
