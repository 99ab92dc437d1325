/*
 * Converts CustomVideo to and from a JSON object keyed by login, type, api_address, api_method,
 * api_param1, api_param1_value and fix_url1. fromJson matches each key by its index in options and
 * reads its value with the shared Boolean or String adapter. It also clears one bit per key seen
 * in a mask. When every key is present, it calls the constructor directly. Otherwise it calls the
 * defaults constructor, cached in constructorRef, and passes the mask so that missing properties
 * keep their declared defaults. toJson writes the same seven keys in the same order.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomVideoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomVideo>() {
    /**
     * selectName returns a key's index in this list, so the when branches 0 to 6 depend on this
     * exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("login",
            "type", "api_address", "api_method", "api_param1", "api_param1_value",
            "fix_url1")

    /**
     * A single String adapter serves all six String properties. The name argument is only the
     * first property it is used for.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "loginRequired")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "requestType")

    /**
     * Filled on the first call that needs the defaults constructor. Volatile makes a stored
     * constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CustomVideo>? = null

    override fun toString(): String {
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("CustomVideo").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): CustomVideo {
        return reader.run {
            var loginRequired: Boolean? = null
            var requestType: String? = null
            var apiAddress: String? = null
            var apiMethod: String? = null
            var paramKey: String? = null
            var paramValue: String? = null
            var fixUrl: String? = null

            // Bits stay set for fields missing from the JSON, so their defaults apply
            var mask = -1
            beginObject()
            while (hasNext()) {
                // selectName gives -1 for any name not in options.
                when (selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        // A JSON null still clears the bit. An explicit "login": null therefore
                        // yields null rather than the default false.
                        loginRequired = nullableBooleanAdapter.fromJson(reader)
                        mask = mask and 0x1.inv()
                    }
                    1 -> {
                        requestType = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x2.inv()
                    }
                    2 -> {
                        apiAddress = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x4.inv()
                    }
                    3 -> {
                        apiMethod = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x8.inv()
                    }
                    4 -> {
                        paramKey = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x10.inv()
                    }
                    5 -> {
                        paramValue = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x20.inv()
                    }
                    6 -> {
                        fixUrl = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x40.inv()
                    }
                }
            }
            endObject()
            // 0xffffff80 is -1 with its low seven bits cleared, meaning all seven keys were seen.
            // For example, JSON holding only "type" leaves mask at 0xfffffffd. The reflective path
            // then runs, and loginRequired takes its default false while the other missing strings
            // stay null.
            if (mask == 0xffffff80.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                CustomVideo(loginRequired, requestType, apiAddress, apiMethod,
                    paramKey, paramValue, fixUrl)
            } else {
                // Reflectively invoke the synthetic defaults constructor
                (constructorRef ?: CustomVideo::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it})
                        .newInstance(loginRequired, requestType, apiAddress, apiMethod,
                                paramKey, paramValue, fixUrl, mask, null)
            }
        }
    }

    /**
     * Keys are written in the same order and through the same adapters that fromJson uses, so
     * fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, value_: CustomVideo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login")
        nullableBooleanAdapter.toJson(writer, value_.loginRequired)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.requestType)

        writer.name("api_address")
        nullableStringAdapter.toJson(writer, value_.apiAddress)

        writer.name("api_method")
        nullableStringAdapter.toJson(writer, value_.apiMethod)

        writer.name("api_param1")
        nullableStringAdapter.toJson(writer, value_.paramKey)

        writer.name("api_param1_value")
        nullableStringAdapter.toJson(writer, value_.paramValue)

        writer.name("fix_url1")
        nullableStringAdapter.toJson(writer, value_.fixUrl)

        writer.endObject()
    }
}
