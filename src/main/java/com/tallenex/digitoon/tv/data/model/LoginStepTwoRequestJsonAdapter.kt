/*
 * Converts a LoginStepTwoRequest to and from a JSON object with the keys mobile, device_id and
 * verification_code, using one shared String adapter for all three. fromJson collects each key
 * into a local variable and skips unknown keys. It builds the request only after the object
 * closes, so every key must be present and non-null. toJson writes the same three keys in a fixed
 * order.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginStepTwoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginStepTwoRequest>() {
    /**
     * The order of these keys sets the index that selectName returns and the when branches below
     * use: 0 is mobile, 1 is device_id, 2 is verification_code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobile", "device_id", "verification_code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    override fun toString() = "GeneratedJsonAdapter(${"LoginStepTwoRequest"})"

    override fun fromJson(reader: JsonReader): LoginStepTwoRequest {
        var phoneNumber: String? = null
        var deviceId: String? = null
        var verificationCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while a repeated key simply overwrites
                // the earlier value.
                0 -> phoneNumber =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "mobile", reader)
                1 -> deviceId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
                2 -> verificationCode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "verificationCode", "verification_code", reader
                    )
                -1 -> {
                    // selectName returns -1 for any other key, so its name and whole value, even a
                    // nested object, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which is reported as a missing
        // property rather than an unexpected null.
        return LoginStepTwoRequest(
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "mobile", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
            verificationCode = verificationCode ?: throw Util.missingProperty(
                "verificationCode", "verification_code", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginStepTwoRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("verification_code")
        stringAdapter.toJson(writer, value.verificationCode)
        writer.endObject()
    }
}
