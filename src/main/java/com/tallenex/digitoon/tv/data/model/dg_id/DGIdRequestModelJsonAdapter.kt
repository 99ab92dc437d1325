/*
 * Converts DGIdRequestModel to and from a JSON object with snake_case keys. `fromJson` matches
 * each key to an index in `options`, stores the value in a local and clears that index's bit in a
 * mask. If every key was seen, it calls the primary constructor directly; otherwise it calls
 * Kotlin's synthetic defaults constructor by reflection, passing the mask, and caches that
 * constructor in `constructorRef`. `toJson` writes all 23 properties in a fixed order. The order
 * of `options`, the `when` branches, the mask bits and the constructor arguments must all stay
 * aligned.
 */
package com.tallenex.digitoon.tv.data.model.dg_id

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ArrayInDataClass")
class DGIdRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<DGIdRequestModel>()  {

    @Volatile
    private var constructorRef: Constructor<DGIdRequestModel>? = null

    /**
     * Each name's position is the index selectName returns and the mask bit cleared for it, so
     * inserting or reordering a name shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agent", "cpu", "device_brand",
        "device_language", "device_model", "device_uuid", "fcm_token", "google_advertising_id",
        "google_service_framework", "is_rooted", "is_used_vpn", "os_name", "os_version",
        "platform_name", "platform_version_code", "platform_version_name", "referrer",
        "screen_density", "screen_resolution", "timezone", "utm_campaign", "utm_medium",
        "utm_source")

    /**
     * One adapter is shared by every String property; it accepts JSON null and returns Kotlin
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "agent")

    /**
     * javaObjectType requests the boxed Integer adapter so JSON null maps to null; it is shared by
     * isRooted and isUsedVpn.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "isRooted")

    override fun toString(): String = "GeneratedJsonAdapter(DGIdRequestModel)"

    override fun fromJson(reader: JsonReader): DGIdRequestModel {
        // Throws if the next token is not the start of an object.
        reader.beginObject()

        // Each cleared bit marks a field read from JSON; fields left set use the constructor default
        var mask0 = -1
        var agent: String? = null
        var cpu: String? = null
        var deviceBrand: String? = null
        var deviceLanguage: String? = null
        var deviceModel: String? = null
        var deviceUuid: String? = null
        var fcmToken: String? = null
        var googleAdvertisingId: String? = null
        var googleServiceFramework: String? = null
        var isRooted: Int? = null
        var isUsedVpn: Int? = null
        var osName: String? = null
        var osVersion: String? = null
        var platformName: String? = null
        var platformVersionCode: String? = null
        var platformVersionName: String? = null
        var referrer: String? = null
        var screenDensity: String? = null
        var screenResolution: String? = null
        var timezone: String? = null
        var utmCampaign: String? = null
        var utmMedium: String? = null
        var utmSource: String? = null

        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one and its bit stays
            // cleared.
            when (reader.selectName(options)) {
                0 -> {
                    agent = this.nullableStringAdapter.fromJson(reader)
                    // A key present with an explicit JSON null still clears its bit, so null is
                    // passed instead of the constructor default; e.g. -1 and 0xfffffffe leaves
                    // 0xfffffffe, bit 0 cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    cpu = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    deviceBrand = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    deviceLanguage = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    deviceModel = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    deviceUuid = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    fcmToken = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    googleAdvertisingId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    googleServiceFramework = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    // Field 9 clears bit 9 (0x200); an absent is_rooted therefore leaves that bit
                    // set for the defaults constructor below.
                    isRooted = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    isUsedVpn = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    osName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    osVersion = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    platformName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    platformVersionCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    platformVersionName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    referrer = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    screenDensity = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    screenResolution = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    timezone = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    utmCampaign = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    utmMedium = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                22 -> {
                    utmSource = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }

                -1 -> {
                    // selectName returns -1 for a name not in options without consuming it, so the
                    // name and then its value are both skipped, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xff800000 has bits 0 to 22 cleared and only the unused upper nine bits set, which
        // happens only when all 23 keys appeared; no defaults are needed, so the reflective path
        // is avoided.
        if (mask0 == 0xff800000.toInt()) {
            return DGIdRequestModel(
                agent,
                cpu,
                deviceBrand,
                deviceLanguage,
                deviceModel,
                deviceUuid,
                fcmToken,
                googleAdvertisingId,
                googleServiceFramework,
                isRooted,
                isUsedVpn,
                osName,
                osVersion,
                platformName,
                platformVersionCode,
                platformVersionName,
                referrer,
                screenDensity,
                screenResolution,
                timezone,
                utmCampaign,
                utmMedium,
                utmSource
            )
        }
        // The synthetic constructor takes the 23 declared parameters, then an int bitmask and a
        // DefaultConstructorMarker; the parameter types listed here must match the model's
        // constructor exactly or the lookup throws.
        val localConstructor: Constructor<DGIdRequestModel> = this.constructorRef
            ?: DGIdRequestModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The constructor uses the default for each parameter whose bit is still set in mask0;
        // e.g. if only is_rooted is missing, mask0 is 0xff800200, so isRooted takes its default.
        // The trailing null fills the marker slot.
        return localConstructor.newInstance(
            agent,
            cpu,
            deviceBrand,
            deviceLanguage,
            deviceModel,
            deviceUuid,
            fcmToken,
            googleAdvertisingId,
            googleServiceFramework,
            isRooted,
            isUsedVpn,
            osName,
            osVersion,
            platformName,
            platformVersionCode,
            platformVersionName,
            referrer,
            screenDensity,
            screenResolution,
            timezone,
            utmCampaign,
            utmMedium,
            utmSource,
            mask0,
            null
        )
    }

    /**
     * Every property is written even when null; whether null pairs appear in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DGIdRequestModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key order here matches options and constructor order, but JSON readers match by name, so
        // output order is not required for fromJson.
        writer.name("agent")
        this.nullableStringAdapter.toJson(writer, value_.agent)
        writer.name("cpu")
        this.nullableStringAdapter.toJson(writer, value_.cpu)
        writer.name("device_brand")
        this.nullableStringAdapter.toJson(writer, value_.deviceBrand)
        writer.name("device_language")
        this.nullableStringAdapter.toJson(writer, value_.deviceLanguage)
        writer.name("device_model")
        this.nullableStringAdapter.toJson(writer, value_.deviceModel)
        writer.name("device_uuid")
        this.nullableStringAdapter.toJson(writer, value_.deviceUuid)
        writer.name("fcm_token")
        this.nullableStringAdapter.toJson(writer, value_.fcmToken)
        writer.name("google_advertising_id")
        this.nullableStringAdapter.toJson(writer, value_.googleAdvertisingId)
        writer.name("google_service_framework")
        this.nullableStringAdapter.toJson(writer, value_.googleServiceFramework)
        writer.name("is_rooted")
        // The two flag fields go out as JSON numbers, or null, through the Int adapter.
        this.nullableIntAdapter.toJson(writer, value_.isRooted)
        writer.name("is_used_vpn")
        this.nullableIntAdapter.toJson(writer, value_.isUsedVpn)
        writer.name("os_name")
        this.nullableStringAdapter.toJson(writer, value_.osName)
        writer.name("os_version")
        this.nullableStringAdapter.toJson(writer, value_.osVersion)
        writer.name("platform_name")
        this.nullableStringAdapter.toJson(writer, value_.platformName)
        writer.name("platform_version_code")
        this.nullableStringAdapter.toJson(writer, value_.platformVersionCode)
        writer.name("platform_version_name")
        this.nullableStringAdapter.toJson(writer, value_.platformVersionName)
        writer.name("referrer")
        this.nullableStringAdapter.toJson(writer, value_.referrer)
        writer.name("screen_density")
        this.nullableStringAdapter.toJson(writer, value_.screenDensity)
        writer.name("screen_resolution")
        this.nullableStringAdapter.toJson(writer, value_.screenResolution)
        writer.name("timezone")
        this.nullableStringAdapter.toJson(writer, value_.timezone)
        writer.name("utm_campaign")
        this.nullableStringAdapter.toJson(writer, value_.utmCampaign)
        writer.name("utm_medium")
        this.nullableStringAdapter.toJson(writer, value_.utmMedium)
        writer.name("utm_source")
        this.nullableStringAdapter.toJson(writer, value_.utmSource)
        // Closes the object opened above; each name call must be followed by exactly one value
        // write before this, or the writer throws.
        writer.endObject()
    }
}
