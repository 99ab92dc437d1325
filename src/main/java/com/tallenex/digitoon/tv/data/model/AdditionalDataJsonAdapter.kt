/*
 * Converts AdditionalData to and from a JSON object with the keys os_version and
 * platform_version_code, reading and writing both as nullable integers through one shared adapter.
 * While reading, fromJson records in a bit mask which keys it has seen. When both keys appeared it
 * calls the public constructor; otherwise it calls a reflective constructor that takes the mask
 * and fills the missing parameters from their declared defaults. That reflective constructor is
 * looked up once and cached for later calls.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdditionalDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalData>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("os_version",
            "platform_version_code")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "osVersion")

    @Volatile
    private var constructorRef: Constructor<AdditionalData>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AdditionalData").append(')')
    }

    override fun fromJson(reader: JsonReader): AdditionalData {
        var osVersion: Int? = null
        var platformVersionCode: Int? = null
        // The mask starts with every bit set, and reading key i clears bit i; a repeated key
        // clears the same bit again and its last value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    osVersion = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    platformVersionCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys read, -1 masked with not 1 and not 2 gives 0xfffffffc, the only value
        // that takes the direct path.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AdditionalData(
                    osVersion = osVersion,
                    platformVersionCode = platformVersionCode
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AdditionalData> = this.constructorRef
                    ?: AdditionalData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in the mask tell the constructor which arguments to ignore in favour
            // of their defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    osVersion,
                    platformVersionCode,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdditionalData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("os_version")
        nullableIntAdapter.toJson(writer, value_.osVersion)
        writer.name("platform_version_code")
        nullableIntAdapter.toJson(writer, value_.platformVersionCode)
        writer.endObject()
    }
}
