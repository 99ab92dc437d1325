/*
 * Hosts the main screen and, when no DG id is stored locally, requests one. onCreate checks
 * userViewModel.localDGId; generateDGId starts the install referrer lookup, whose callback stores
 * the UTM in utm, then gathers a device id and an FCM token. These go with a fresh UUID into
 * DGIdRequestModelGenerator. The resulting model and the UTM campaign go to userViewModel.getDGId.
 * The referrer client is closed in onDestroy.
 */
package com.tallenex.digitoon.tv.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.tallenex.digitoon.tv.data.model.UTM
import com.tallenex.digitoon.tv.data.model.dg_id.DGIdRequestModelGenerator
import com.tallenex.digitoon.tv.databinding.ActivityMainBinding
import com.tallenex.digitoon.tv.presentation.main.MainViewModel
import com.tallenex.digitoon.tv.presentation.user.UserViewModel
import com.tallenex.digitoon.tv.util.InstallReferer
import com.tallenex.digitoon.tv.util.ext.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override val viewModel: MainViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    private val installReferer = InstallReferer()
    private var utm: UTM? = null

    /**
     * The base context is wrapped with ViewPump; a null context is passed to the superclass as
     * null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let {
            ViewPumpContextWrapper.wrap(it)
        })
    }

    fun showProgress() {
        binding?.prg?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding?.prg?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (userViewModel.localDGId.isEmpty()) {
            generateDGId()
        }
    }

    private fun generateDGId() {
        getInstallReferer()
        repeatOnLifecycle {
            // The stored device id is reused; only an empty one triggers the Firebase lookup.
            val deviceId = userViewModel.deviceId.ifEmpty { generateDeviceId() }
            val fcmToken = getFcmToken()
            val model =
                DGIdRequestModelGenerator().generate(this@MainActivity, utm, fcmToken, deviceId, UUID.randomUUID()
                    .toString())
            // A null utm or campaign is sent as an empty string.
            userViewModel.getDGId(model, utm?.campaign ?: "")
        }
    }

    /**
     * Turns the installation id task into a suspend call. A non-empty result is returned, and
     * every other outcome yields a random UUID. Only one listener may resume the continuation.
     */
    private suspend fun generateDeviceId(): String = suspendCoroutine { continuation ->
        FirebaseInstallations.getInstance()
            .id
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result.isNotEmpty()) {
                    continuation.resume(task.result)
                } else if (task.exception == null) {
                    // A failed task is resumed by the failure listener below; resuming twice throws.
                    continuation.resume(UUID.randomUUID().toString())
                }
            }
            .addOnFailureListener {
                continuation.resume(UUID.randomUUID().toString())
            }
    }

    /**
     * Suspends until the token task settles; a null token and a failure both give an empty string.
     */
    private suspend fun getFcmToken(): String = suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { continuation.resume(it ?: "") }
            .addOnFailureListener { continuation.resume("") }
    }

    private fun getInstallReferer() {
        installReferer.setup(this) { utm = it }
    }

    override fun onDestroy() {
        installReferer.close()
        super.onDestroy()
    }
}
