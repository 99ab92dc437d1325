/*
 * Hosts ActiveSubscriptionsFragment in a container, supplies a SubscriptionViewModel to the base
 * activity, wraps the base context with ViewPump, and shows or hides a progress bar through its
 * binding.
 */
package com.tallenex.digitoon.tv.presentation.subscription

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.databinding.ActivityActiveSubscriptionsBinding
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper

@AndroidEntryPoint
class ActiveSubscriptionsActivity : Hilt_ActiveSubscriptionsActivity() {

    /**
     * The JVM getter is renamed so it does not clash with the getViewModel override below, which
     * returns this same instance.
     */
    @get:JvmName("subscriptionViewModel") private val viewModel by viewModels<SubscriptionViewModel>()

    override fun getViewModel() = viewModel

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed on as null rather than being wrapped.
        val wrappedContext = newBase?.let { ViewPumpContextWrapper.wrap(it) }
        super.attachBaseContext(wrappedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction().apply {
            add(R.id.activeSubscriptionsFragment, ActiveSubscriptionsFragment(), ActiveSubscriptionsFragment.TAG)
            commit()
        }
    }

    fun showProgress() {
        // When getBinding returns null, this does nothing, and hideProgress below does the same.
        getBinding<ActivityActiveSubscriptionsBinding>()?.prg?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        getBinding<ActivityActiveSubscriptionsBinding>()?.prg?.visibility = View.GONE
    }
}
