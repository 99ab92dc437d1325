/*
 * Shows a single-row leanback account screen whose cards depend on whether a token is stored:
 * logout and subscriptions when signed in, login otherwise. The initializer wires the rows adapter
 * and the click listener. onCreate builds the row and tells the host the data is ready.
 * onViewCreated sets the background and may show a version and identifier panel. Logout goes
 * through a result launcher registered in onAttach, and an OK result restarts the app at
 * MainActivity.
 */
package com.tallenex.digitoon.tv.presentation.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.leanback.app.BackgroundManager
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import com.tallenex.digitoon.tv.BuildConfig
import com.tallenex.digitoon.tv.R
import com.tallenex.digitoon.tv.data.model.Card
import com.tallenex.digitoon.tv.leanback.presenters.AccountIconPresenter
import com.tallenex.digitoon.tv.presentation.MainActivity
import com.tallenex.digitoon.tv.presentation.login.LoginActivity
import com.tallenex.digitoon.tv.presentation.login.LogoutActivity
import com.tallenex.digitoon.tv.presentation.subscription.ActiveSubscriptionsActivity
import com.tallenex.digitoon.tv.presentation.user.UserViewModel
import com.tallenex.digitoon.tv.util.ext.updateBackground
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {

    override val viewModel: AccountViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Card ids that the click listener maps to destinations; they must stay distinct and match the
     * ids createRows assigns.
     */
    private val KEY_LOGIN_ID: Int = 1
    private val KEY_LOGOUT_ID: Int = 2

    private val KEY_SUBSCRIPTIONS_ID: Int = 3

    private var mRowsAdapter: ArrayObjectAdapter? = null

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        //provide instance of this fragment
        fun getInstance(): AccountFragment {
            return AccountFragment()
        }
    }

    /**
     * Runs at construction, before onAttach and onCreate, so mRowsAdapter already exists when
     * createRows adds to it; the listener reads resultLauncher only when a click happens.
     */
    init {
        val listRowPresenter = ListRowPresenter()
        listRowPresenter.setNumRows(1)
        listRowPresenter.shadowEnabled = true

        mRowsAdapter = ArrayObjectAdapter(listRowPresenter)
        adapter = mRowsAdapter

        onItemViewClickedListener =
            OnItemViewClickedListener { _, item: Any?, _, _ ->
                if (item is Card) {
                    // Cards whose id matches none of the three keys are ignored.
                    when (item.id) {
                        KEY_LOGIN_ID -> {
                            startActivity(Intent(requireActivity(), LoginActivity::class.java))
                        }

                        KEY_LOGOUT_ID -> {
                            // Goes through the launcher so its callback can see the result; if
                            // resultLauncher is still null, the click does nothing.
                            resultLauncher?.launch(
                                Intent(
                                    requireActivity(),
                                    LogoutActivity::class.java
                                )
                            )
                        }

                        KEY_SUBSCRIPTIONS_ID -> {
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    ActiveSubscriptionsActivity::class.java
                                )
                            )
                        }
                    }
                }

            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The token and mobile are read once here, so the cards reflect the login state at the
        // time the fragment is created.
        createRows()
        // Called after createRows so the host is notified only once the row is in the adapter.
        mainFragmentAdapter.fragmentHost.notifyDataReady(mainFragmentAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set background
        val backgroundManager = BackgroundManager.getInstance(requireActivity())
        // The guard keeps the manager from being attached a second time when it is already
        // attached.
        if (!backgroundManager.isAttached) backgroundManager.attach(requireActivity().window)
        updateBackground(backgroundManager, R.drawable.background_browse_fragment)

        // The panel is made visible only for a non-empty identifier; otherwise it keeps the
        // visibility the layout gives it.
        userViewModel.localDGId.let {
            if (it.isNotEmpty())
                updateDGIdView(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach, which comes before onCreate, because result callers must be
        // registered before the fragment is created.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Finishes the current activity and opens MainActivity, so the screens are rebuilt
                // for the signed-out state.
                requireActivity().finish()
                startActivity(Intent(requireActivity(), MainActivity::class.java))
            }
        }
    }

    private fun createRows() {
        val presenter = AccountIconPresenter(requireContext())
        val listRowAdapter = ArrayObjectAdapter(presenter)
        // An empty token yields one card, login; any non-empty token yields two cards, logout then
        // subscriptions.
        if (viewModel.getToken().isNotEmpty()){
            //Logout button
            listRowAdapter.add(Card().apply {
                id = KEY_LOGOUT_ID
                title = getString(R.string.logout_confirm)
                localImageResource = R.drawable.ic_logout
            })

            listRowAdapter.add(Card().apply {
                id = KEY_SUBSCRIPTIONS_ID
                title = getString(R.string.subscriptions)
                localImageResource = R.drawable.ic_subscription
            })
        }else {
            //Login button
            listRowAdapter.add(Card().apply {
                id = KEY_LOGIN_ID
                title = getString(R.string.login_title)
                localImageResource = R.drawable.ic_logout
            })
        }
        val header = HeaderItem(
            if (userViewModel.mobile.isNotEmpty()) {
                getString(R.string.account_NUMBER, userViewModel.mobile)
            } else {
                getString(R.string.account)
            }
        )
        // Inserts at index 0 without clearing, so each call adds another row rather than replacing
        // the earlier one.
        mRowsAdapter?.add(0, ListRow(header, listRowAdapter))
    }

    private fun updateDGIdView(dgId: String) {
        // Returns without change if the view or the panel is missing; each text is set only if its
        // TextView is found.
        val root = view ?: return
        val rootDGView = root.findViewById<LinearLayoutCompat>(R.id.fl_dgid) ?: return
        rootDGView.visibility = View.VISIBLE
        rootDGView.findViewById<TextView>(R.id.tv_version)?.text = BuildConfig.VERSION_NAME
        rootDGView.findViewById<TextView>(R.id.tv_dgid)?.text = getString(R.string.app_dgid, dgId)
    }

}
