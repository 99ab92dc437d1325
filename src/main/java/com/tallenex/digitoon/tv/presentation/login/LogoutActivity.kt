/*
 * Hosts the logout confirmation screen. The activity wraps its context with ViewPump and, on first
 * creation only, adds a LogoutFragment to the logoutFragment container under LogoutFragment.TAG.
 */
package com.tallenex.digitoon.tv.presentation.login

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import com.tallenex.digitoon.tv.R
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper

@AndroidEntryPoint
class LogoutActivity : Hilt_LogoutActivity() {
    override val viewModel: LoginViewModel by viewModels()

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed on unwrapped, because the let block only runs on a
        // non-null context.
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState != null) return

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.logoutFragment, LogoutFragment(), LogoutFragment.TAG).commit()
    }
}
