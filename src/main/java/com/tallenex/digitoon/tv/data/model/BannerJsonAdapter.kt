/*
 * Converts Banner to and from a JSON object keyed bg_img, bg_color and url, with one shared
 * nullable-String adapter handling all three values. fromJson tracks in a bitmask which keys
 * appeared. When all three did, it uses the primary constructor. Otherwise it uses a cached
 * reflective default-arguments constructor that supplies defaults for the missing ones. toJson
 * always emits all three keys in that order.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [Banner]:
 * ```
 * +---------------+-------------------+----------------------------+
 * |  SERIALIZED   |  JSON TYPE        |  KOTLIN TYPE               |
 * +===============+===================+============================+
 * |  bg_img       |  String           |  String? = null            |
 * |  bg_color     |  String           |  String? = null            |
 * |  url          |  String           |  String? = null            |
 * +===============+===================+============================+
 * ```
 **/
internal class BannerJsonAdapter : JsonAdapter<Banner> {
    public constructor(moshi: Moshi) : super() {
        val options = JsonReader.Options.of(
        "bg_img", "bg_color", "url")
        this.optionsOfNullableString = options
        this.nullableStringAdapter = moshi.adapter(
                String::class.java, emptySet(), "bgImg")

    }

    /**
     * Filled on the first incomplete object and reused afterwards. Concurrent first calls may each
     * perform the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Banner>? = null

    private val optionsOfNullableString: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>

    override fun fromJson(reader: JsonReader): Banner {
        var bgImg: String? = null
        var bgColor: String? = null
        var url: String? = null
        // Bit 0 stands for bg_img, bit 1 for bg_color and bit 2 for url, and each bit is cleared
        // once its key is read, even when the value is null.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for anything else.
            // Unknown keys are skipped together with their values, so extra fields in the payload
            // are ignored.
            when (reader.selectName(optionsOfNullableString)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bgImg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    bgColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared. Example: a body with only url yields -1 and ~4 = -5,
        // so bgImg and bgColor get their null defaults through the else branch.
        if (mask0 == -8) {
            return Banner(
                    bgImg = bgImg,
                    bgColor = bgColor,
                    url = url)
        } else {
            // Some properties were absent: let the default-arguments constructor fill them in.
            val localConstructor: Constructor<Banner> = this.constructorRef
                    ?: Banner::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // mask0 and a null marker complete the synthetic constructor's signature, and its set
            // bits select which arguments take their defaults.
            return localConstructor.newInstance(bgImg, bgColor, url, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Banner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bg_img")
        nullableStringAdapter.toJson(writer, value_.bgImg)
        writer.name("bg_color")
        nullableStringAdapter.toJson(writer, value_.bgColor)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    public override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter").append('(').append("Banner").append(')')
            }
    }
}
