package com.tallenex.digitoon.tv.presentation.subscription

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.app.BackgroundManager
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.ActiveSub
import com.tallenex.digitoon.tv.data.model.ActiveSubs
import com.tallenex.digitoon.tv.leanback.presenters.ActiveSubscriptionsPresenter
import com.tallenex.digitoon.tv.util.ext.updateBackground
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ActiveSubscriptionsFragment : Hilt_ActiveSubscriptionsFragment() {

    @JvmField
    var mAdapter: ArrayObjectAdapter? = null

    override val viewModel: SubscriptionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created before collection starts, so mAdapter is already set when the
        // first value arrives.
        setupAdapter()
        viewModel.getActiveSubscriptions()

        // Collected from creation on, so an answer that arrives while the page is stopped still
        // fills it: the view model keeps no value for a later collector.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.activeSubs.collect {
                    // Emissions with neither an ISP nor a subscription list are skipped;
                    // createRows shows the ISP alone, else relies on activeSubs being non-null.
                    if (it.activeSubs != null || it.isp != null) {
                        createRows(it)
                        // Only position 0 is reported as changed.
                        mAdapter?.notifyItemRangeChanged(0, 1)
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "ActiveSubscriptionsFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bg = BackgroundManager.getInstance(requireActivity())
        // attach is called only on the first fragment that finds the manager unattached;
        // BackgroundManager rejects a second attach to the same activity.
        if (!bg.isAttached) {
            bg.attach(requireActivity().window)
        }
        updateBackground(bg, R.drawable.background_browse_fragment)
    }

    private fun setupAdapter() {
        val gridPresenter = VerticalGridPresenter()
        // A single column makes each subscription a full-width row.
        gridPresenter.numberOfColumns = 1
        setGridPresenter(gridPresenter)

        mAdapter = ArrayObjectAdapter(ActiveSubscriptionsPresenter(requireContext()))
        adapter = mAdapter
    }

    /**
     * Rows are appended to the adapter and existing rows are kept.
     */
    fun createRows(activeSubs: ActiveSubs) {
        val isp = activeSubs.isp

        // An ISP subscription replaces the whole list, so the list and the placeholder are not
        // added.
        if (isp != null) {
            mAdapter?.add(isp)
            return
        }

        for (sub in activeSubs.activeSubs!!) {
            mAdapter?.add(sub)
        }

        // Placeholder row shown when the user has no active subscription
        if (activeSubs.activeSubs!!.isEmpty()) {
            mAdapter?.add(
                ActiveSub(
                    false, null, null, null, -85, 0,
                    getString(R.string.no_active_sub_yet), -1, null,
                    -1, "", ""
                )
            )
        }
    }
}
