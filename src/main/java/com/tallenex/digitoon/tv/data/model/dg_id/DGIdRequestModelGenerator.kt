/*
 * Builds a DGIdRequestModel that describes the current device: `generate` reads platform
 * constants, the system locale, the default time zone, screen metrics, VPN state and the GSF id at
 * call time. It merges them with the caller's FCM token, device id, advertising id and optional
 * UTM attribution. Fixed platform name and version strings are added before everything goes into
 * the model constructor. The class keeps no state, so each call reflects the device as it is at
 * that moment.
 */
package com.tallenex.digitoon.tv.data.model.dg_id

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.core.os.ConfigurationCompat
import com.tallenex.digitoon.tv.data.model.UTM
import com.tallenex.digitoon.tv.util.ext.getFormattedScreenDensity
import com.tallenex.digitoon.tv.util.ext.getGSFID
import com.tallenex.digitoon.tv.util.ext.getScreenDensity
import com.tallenex.digitoon.tv.util.ext.getScreenResolution
import com.tallenex.digitoon.tv.util.ext.isVpnConnected
import java.util.Locale
import java.util.TimeZone

@Suppress("DEPRECATION")
internal class DGIdRequestModelGenerator {
    fun generate(
        mContext: Context,
        utm: UTM?,
        fcmToken: String,
        deviceId: String,
        advertisingId: String
    ): DGIdRequestModel {
        // VPN state is sent as an int flag: 1 when isVpnConnected reports an active VPN, otherwise
        // 0.
        val isUsedVpn = if (isVpnConnected(mContext)) 1 else 0
        val osVersion = "${Build.VERSION.RELEASE} - API${Build.VERSION.SDK_INT}"
        val deviceBrand: String = Build.MANUFACTURER
        val deviceModel: String = Build.MODEL
        val deviceLanguage: String?
        val locale: Locale? = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
        deviceLanguage = locale?.language
        // A density of 320 gives "320ppi - " followed by the formatted density.
        val screenDensity = getScreenDensity(mContext).toString() + "ppi - "+getFormattedScreenDensity(mContext)
        val screenResolution = getScreenResolution(mContext)
        val cpuAbi = System.getProperty("os.arch")
        // The short display name uses standard time (daylight flag false) and the default locale,
        // so it does not change with daylight saving.
        val timezone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)

        // Fields are joined with semicolons: the version name, manufacturer, model, and "Android-"
        // plus the release; the version text repeats the platformVersionName literal below, so
        // both must change together.
        val userAgent: String = "2.2.5-lbt-ps;" + Build.MANUFACTURER + ";" + Build.MODEL + ";Android-" + Build.VERSION.RELEASE
        // When utm is null, all four attribution fields below are null.
        val utmSource = utm?.source
        val utmMedium = utm?.medium
        val utmCampaign = utm?.campaign
        val referrer = utm?.rawReferrer
        val gsfid = getGSFID(mContext)
        // isRooted is left to the model's default value
        return DGIdRequestModel(
            userAgent,
            cpuAbi,
            deviceBrand,
            deviceLanguage,
            deviceModel,
            deviceId,
            fcmToken,
            advertisingId,
            gsfid,
            isUsedVpn = isUsedVpn,
            osName = "Android",
            osVersion = osVersion,
            platformName = "AndroidDididoon",
            platformVersionCode = "225",
            platformVersionName = "2.2.5-lbt-ps",
            referrer = referrer,
            screenDensity = screenDensity,
            screenResolution = screenResolution,
            timezone = timezone,
            utmCampaign = utmCampaign,
            utmMedium = utmMedium,
            utmSource = utmSource
        )
    }
}
