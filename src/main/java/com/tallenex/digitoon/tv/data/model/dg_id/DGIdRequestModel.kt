/*
 * Holds device and install attributes as nullable fields that Moshi turns into a JSON request
 * body. The same fields are written to and read back from an Android Parcel so the model can be
 * passed between components. writeToParcel writes the fields in constructor order, and Creator
 * reads them back by position in that same order. The two Int fields use a presence flag so that
 * null survives the round trip.
 */
package com.tallenex.digitoon.tv.data.model.dg_id

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DGIdRequestModel(
    @Json(name = "agent")var agent: String? = null,
    @Json(name = "cpu")var cpu: String? = null,
    @Json(name = "device_brand")var deviceBrand: String? = null,
    @Json(name = "device_language")var deviceLanguage: String? = null,
    @Json(name = "device_model")var deviceModel: String? = null,
    @Json(name = "device_uuid")var deviceUuid: String? = null,
    @Json(name = "fcm_token")var fcmToken: String? = null,
    @Json(name = "google_advertising_id")var googleAdvertisingId: String? = null,
    @Json(name = "google_service_framework")var googleServiceFramework: String? = null,
    @Json(name = "is_rooted")var isRooted: Int? = null,
    @Json(name = "is_used_vpn")var isUsedVpn: Int? = null,
    @Json(name = "os_name")var osName: String? = null,
    @Json(name = "os_version")var osVersion: String? = null,
    @Json(name = "platform_name")var platformName: String? = null,
    @Json(name = "platform_version_code")var platformVersionCode: String? = null,
    @Json(name = "platform_version_name")var platformVersionName: String? = null,
    @Json(name = "referrer")var referrer: String? = null,
    @Json(name = "screen_density")var screenDensity: String? = null,
    @Json(name = "screen_resolution")var screenResolution: String? = null,
    @Json(name = "timezone")var timezone: String? = null,
    @Json(name = "utm_campaign")var utmCampaign: String? = null,
    @Json(name = "utm_medium")var utmMedium: String? = null,
    @Json(name = "utm_source")var utmSource: String? = null
): Parcelable {

    // Reading back is purely positional, so any added, removed or reordered field must be changed
    // here and in createFromParcel in exactly the same place.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agent)
        parcel.writeString(cpu)
        parcel.writeString(deviceBrand)
        parcel.writeString(deviceLanguage)
        parcel.writeString(deviceModel)
        parcel.writeString(deviceUuid)
        parcel.writeString(fcmToken)
        parcel.writeString(googleAdvertisingId)
        parcel.writeString(googleServiceFramework)
        // Nullable ints are written as a presence flag followed by the value
        if (isRooted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a mutable var cannot be smart-cast after the null check.
            // For example, isRooted = 1 writes 1 then 1, while null writes only 0.
            parcel.writeInt(isRooted!!)
        }
        if (isUsedVpn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isUsedVpn!!)
        }
        parcel.writeString(osName)
        parcel.writeString(osVersion)
        parcel.writeString(platformName)
        parcel.writeString(platformVersionCode)
        parcel.writeString(platformVersionName)
        parcel.writeString(referrer)
        parcel.writeString(screenDensity)
        parcel.writeString(screenResolution)
        parcel.writeString(timezone)
        parcel.writeString(utmCampaign)
        parcel.writeString(utmMedium)
        parcel.writeString(utmSource)
    }

    // Returns 0 because the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DGIdRequestModel> {
        /**
         * Kotlin evaluates arguments left to right, so each flag is read before its value. A flag
         * of 0 yields null and consumes no value int, which keeps the later strings aligned.
         */
        override fun createFromParcel(parcel: Parcel): DGIdRequestModel {
            return DGIdRequestModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<DGIdRequestModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DGIdRequestModel> = Creator()
    }
}
