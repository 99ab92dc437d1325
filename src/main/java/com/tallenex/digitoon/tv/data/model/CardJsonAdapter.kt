/*
 * Converts Card objects to and from JSON objects with eleven keys, reading and writing each value
 * through delegate adapters obtained from the supplied Moshi. fromJson matches each name against a
 * fixed options table, stores the value in a local and clears that key's bit in a mask. After the
 * object ends, the mask decides whether Card is built through its plain constructor or through a
 * reflective constructor that fills in defaults for absent keys. The JSON key "card" carries
 * imageUrl and "footerIconLocalImageResource" carries footerLocalImageResourceName in both
 * directions.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class CardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Card>() {
    /**
     * A name's position in this list is the index selectName returns, so the list must stay in
     * step with the when branches in fromJson; inserting or reordering a name shifts every later
     * branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "description",
            "extraText",
            "card",
            "footerColor",
            "selectedColor",
            "localImageResource",
            "footerIconLocalImageResource",
            "id",
            "width",
            "height",
        )

    /**
     * The third argument only names the property in error messages; each nullable adapter below is
     * shared by every optional property of its type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "localImageResource")

    /**
     * Primitive adapter shared by id, width and height, each of which turns a JSON null into an
     * unexpectedNull error in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Filled on first use by the default-filling path in fromJson; Volatile publishes it to other
     * threads, and a race only repeats the lookup and stores an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Card>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Card").append(')')
    }

    override fun fromJson(reader: JsonReader): Card {
        var title: String? = null
        var description: String? = null
        var extraText: String? = null
        var imageUrl: String? = null
        var footerColor: String? = null
        var selectedColor: String? = null
        var localImageResource: Int? = null
        var footerLocalImageResourceName: String? = null
        // Placeholders only: if a key is absent its bit stays set and the default-filling
        // constructor ignores the value passed for it.
        var id = 0
        var width = 0
        var height = 0
        var mask = -1 // All bits start at 1; a parameter's bit is cleared once its value is read
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name and its whole value, including any nested object or array,
                    // are consumed so the next hasNext and selectName calls start at the following
                    // key.
                    reader.skipName()
                    reader.skipValue()
                } // Unknown name, skipping
                // Branch n clears bit 1 shl n; for example, id at index 8 clears 256. A JSON null
                // for a non-null property throws before its bit is cleared.
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    extraText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraText", "extraText", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    footerColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    selectedColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    localImageResource = nullableIntAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    footerLocalImageResourceName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFF800 has only its low eleven bits clear, one per key, so equality means every key
        // appeared. An object lacking only width leaves mask 0xFFFFFA00, with bit 512 still set,
        // and takes the else branch.
        return if (mask == 0xFFFFF800.toInt()) {
            // Every parameter was read, call the constructor directly
            Card(
                title = title as String,
                description = description as String,
                extraText = extraText as String,
                imageUrl = imageUrl,
                footerColor = footerColor,
                selectedColor = selectedColor,
                localImageResource = localImageResource,
                footerLocalImageResourceName = footerLocalImageResourceName,
                id = id,
                width = width,
                height = height,
            )
        } else {
            // Some parameters missing, use the synthetic constructor that applies their defaults
            val localConstructor = this.constructorRef
                ?: Card::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The arguments follow the parameter list above: the eleven values, then the mask,
            // whose set bits tell the constructor which parameters take their declared defaults,
            // then null for the marker parameter.
            localConstructor.newInstance(
                title, description, extraText, imageUrl, footerColor, selectedColor, localImageResource,
                footerLocalImageResourceName, id, width, height, mask, null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Card?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the options table's order and under the same names fromJson reads,
        // including the two renamed keys, so output written here is read back into the same
        // properties.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("extraText")
        stringAdapter.toJson(writer, value_.extraText)
        writer.name("card")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("footerColor")
        nullableStringAdapter.toJson(writer, value_.footerColor)
        writer.name("selectedColor")
        nullableStringAdapter.toJson(writer, value_.selectedColor)
        writer.name("localImageResource")
        nullableIntAdapter.toJson(writer, value_.localImageResource)
        writer.name("footerIconLocalImageResource")
        nullableStringAdapter.toJson(writer, value_.footerLocalImageResourceName)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
