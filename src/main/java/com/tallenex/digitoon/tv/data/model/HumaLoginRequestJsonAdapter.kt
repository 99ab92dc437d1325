/*
 * Converts HumaLoginRequest to and from JSON with Moshi. fromJson reads the object key by key
 * through the shared options table, rejects explicit nulls, and records in a bit mask which
 * defaulted properties arrived. When all four defaulted properties are present it calls the
 * primary constructor. Otherwise it looks up the Kotlin defaults constructor by reflection, caches
 * it in constructorRef, and passes the mask so absent fields take their declared defaults. toJson
 * writes all six keys.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi JsonAdapter for [HumaLoginRequest]
 */
class HumaLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HumaLoginRequest>() {

    /**
     * Key order matters: selectName returns the index into this list, and fromJson's branches 0 to
     * 5 depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "device_id",
        "device_model",
        "device_os",
        "version_name",
        "version_code"
    )

    /**
     * String adapter for HumaLoginRequest's string properties
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Int adapter for HumaLoginRequest's int property
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "versionCode")

    override fun toString(): String {
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(").append("HumaLoginRequest").append(')')
            .toString()
    }

    /**
     * Generated fromJson method
     */
    override fun fromJson(reader: JsonReader): HumaLoginRequest {
        // Null marks a property not yet read; code and deviceId are tracked only this way, since
        // they have no defaults and set no mask bit.
        var code: String? = null
        var deviceId: String? = null
        var deviceModel: String? = null
        var deviceOs: String? = null
        var versionName: String? = null
        var versionCode: Int? = 0
        // Starts with all bits set, and each defaulted property clears its own bit when read:
        // device_model 4, device_os 8, version_name 0x10, version_code 0x20.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here rather than falling back to a
                    // default.
                    code
                        ?: throw Util.unexpectedNull("code", "code", reader)
                }

                1 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    deviceId
                        ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
                }

                2 -> {
                    deviceModel = stringAdapter.fromJson(reader)
                    deviceModel
                        ?: throw Util.unexpectedNull("deviceModel", "device_model", reader)
                    // The bit is cleared only after the null check, so a cleared bit guarantees a
                    // non-null value for the casts below.
                    mask = mask and (4.inv())
                }

                3 -> {
                    deviceOs = stringAdapter.fromJson(reader)
                    deviceOs
                        ?: throw Util.unexpectedNull("deviceOs", "device_os", reader)
                    mask = mask and (8.inv())
                }

                4 -> {
                    versionName = stringAdapter.fromJson(reader)
                    versionName
                        ?: throw Util.unexpectedNull("versionName", "version_name", reader)
                    mask = mask and (0x10.inv())
                }

                5 -> {
                    versionCode = intAdapter.fromJson(reader)
                    versionCode
                        ?: throw Util.unexpectedNull("versionCode", "version_code", reader)
                    mask = mask and (0x20.inv())
                }
            }
        }

        reader.endObject()
        // With all four defaulted keys present, -1 with 0x3C cleared gives -61; the casts hold
        // because each cleared bit followed a null check.
        return if (mask == -61) {
            // All parameters with defaults are set, invoke the constructor directly
            HumaLoginRequest(
                code = code
                    ?: throw Util.missingProperty("code", "code", reader),
                deviceId = deviceId
                    ?: throw Util.missingProperty("deviceId", "device_id", reader),
                deviceModel = deviceModel as String,
                deviceOs = deviceOs as String,
                versionName = versionName as String,
                versionCode = versionCode as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor: Constructor<HumaLoginRequest> = constructorRef
                ?: HumaLoginRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing mask tells the defaults constructor which arguments to replace. For
            // example, a missing version_code leaves the mask at -29, so bit 0x20 makes
            // versionCode default to 225 while the other fields keep their parsed values. A
            // missing code or deviceId still throws.
            constructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                deviceModel,
                deviceOs,
                versionName,
                versionCode,
                mask,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<HumaLoginRequest>? = null

    /**
     * Generated toJson method
     */
    override fun toJson(writer: JsonWriter, value: HumaLoginRequest?) {
        // Null input is refused; callers who want null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are written every time, including those that match their defaults.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("device_model")
        stringAdapter.toJson(writer, value.deviceModel)
        writer.name("device_os")
        stringAdapter.toJson(writer, value.deviceOs)
        writer.name("version_name")
        stringAdapter.toJson(writer, value.versionName)
        writer.name("version_code")
        intAdapter.toJson(writer, value.versionCode)
        writer.endObject()
    }
}
