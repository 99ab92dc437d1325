/*
 * Fetches the install referrer from the Play install referrer service and turns its utm_
 * parameters into a UTM. setup stores the client and connects; the callback runs later, from the
 * listener, only after an OK response. close ends that connection and does nothing before setup.
 */
package com.tallenex.digitoon.tv.util

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.tallenex.digitoon.tv.data.model.UTM
import com.tallenex.digitoon.tv.util.ext.toPair

class InstallReferer {

    private var refererClient: InstallReferrerClient? = null

    fun setup(context: Context, callback: (utm: UTM) -> Unit) {
        refererClient = InstallReferrerClient.newBuilder(context).build()
        refererClient?.startConnection(object : InstallReferrerStateListener {

            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    val installReferrer = refererClient?.installReferrer?.installReferrer
                    // parseInstallReferer returns null only for a null referrer, so the callback
                    // is skipped just then.
                    parseInstallReferer(installReferrer)?.let { utm ->
                        callback(utm)
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {}
        })
    }

    fun close() {
        refererClient?.endConnection()
    }

    private fun parseInstallReferer(refer: String?): UTM? {
        if (refer == null) return null

        val pairs = HashMap<String, String>()
        val splits = refer.split("&")
        for (itr in splits) {
            val pair = itr.toPair("=")
            // A key repeated in the referrer keeps its last value.
            pairs[pair.first] = pair.second
        }
        // Absent keys become empty strings; the unparsed referrer is kept as the last argument.
        val source = pairs["utm_source"] ?: ""
        val medium = pairs["utm_medium"] ?: ""
        val campaign = pairs["utm_campaign"] ?: ""
        return UTM(source, medium, campaign, refer)
    }
}
