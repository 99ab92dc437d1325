/*
 * Reads and writes Avatar as a JSON object keyed xxxdpi, xxhdpi, xhdpi, hdpi and mdpi, and one
 * shared nullable-String adapter decodes and encodes every value. fromJson records in a bitmask
 * which keys it saw. If all five were present, it calls the primary constructor. Otherwise it
 * falls back to a reflectively found default-arguments constructor, which fills the absent
 * properties with their declared defaults. toJson writes the same five keys in a fixed order.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [Avatar]:
 * ```
 * +----------------+-------------------+----------------------------+
 * |  SERIALIZED    |  JSON TYPE        |  KOTLIN TYPE               |
 * +================+===================+============================+
 * |  xxxdpi        |  String           |  String? = null            |
 * |  xxhdpi        |  String           |  String? = null            |
 * |  xhdpi         |  String           |  String? = null            |
 * |  hdpi          |  String           |  String? = null            |
 * |  mdpi          |  String           |  String? = null            |
 * +================+===================+============================+
 * ```
 **/
internal class AvatarJsonAdapter : JsonAdapter<Avatar> {
    public constructor(moshi: Moshi) : super() {
        val options = JsonReader.Options.of(
        "xxxdpi", "xxhdpi", "xhdpi", "hdpi", "mdpi")
        this.optionsOfNullableString = options
        // This one String adapter serves all five keys, even though it is requested under the name
        // xxxdpi.
        this.nullableStringAdapter = moshi.adapter(
                String::class.java, emptySet(), "xxxdpi")

    }

    @Volatile
    private var constructorRef: Constructor<Avatar>? = null

    private val optionsOfNullableString: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>

    override fun fromJson(reader: JsonReader): Avatar {
        var xxxdpi: String? = null
        var xxhdpi: String? = null
        var xhdpi: String? = null
        var hdpi: String? = null
        var mdpi: String? = null
        // All bits start set, and reading a key clears its own bit (xxxdpi is bit 0 through mdpi
        // at bit 4). A cleared bit marks the property as supplied even when its JSON value is
        // null. A repeated key overwrites the earlier value.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(optionsOfNullableString)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    xxxdpi = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    xxhdpi = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    xhdpi = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    hdpi = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    mdpi = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, which means every key appeared. Example: JSON
        // with only xxxdpi and mdpi leaves -1 and ~1 and ~16 = -18, so the else branch runs and
        // xxhdpi, xhdpi and hdpi take their defaults.
        if (mask0 == -32) {
            return Avatar(
                    xxxdpi = xxxdpi,
                    xxhdpi = xxhdpi,
                    xhdpi = xhdpi,
                    hdpi = hdpi,
                    mdpi = mdpi)
        } else {
            // Some properties were absent: let the default-arguments constructor fill them in.
            val localConstructor: Constructor<Avatar> = this.constructorRef
                    ?: Avatar::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Bits still set in mask0 tell the synthetic constructor which arguments to replace
            // with their defaults, which are null here. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(xxxdpi, xxhdpi, xhdpi, hdpi, mdpi, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Avatar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("xxxdpi")
        // Every key is written whether or not its value is null. Whether null values actually
        // appear in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.xxxdpi)
        writer.name("xxhdpi")
        nullableStringAdapter.toJson(writer, value_.xxhdpi)
        writer.name("xhdpi")
        nullableStringAdapter.toJson(writer, value_.xhdpi)
        writer.name("hdpi")
        nullableStringAdapter.toJson(writer, value_.hdpi)
        writer.name("mdpi")
        nullableStringAdapter.toJson(writer, value_.mdpi)
        writer.endObject()
    }

    public override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter").append('(').append("Avatar").append(')')
            }
    }
}
