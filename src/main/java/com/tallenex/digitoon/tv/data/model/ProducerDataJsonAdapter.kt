/*
 * Reads and writes ProducerData as a JSON object with id and name keys. Because name has a
 * constructor default, fromJson records in a bit mask whether name appeared. If it did, fromJson
 * calls the plain constructor; if not, it calls a cached reflective default-argument constructor.
 * As a result, an absent name becomes empty while an explicit null stays null.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProducerDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProducerData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Looked up on the first object that lacks a name and reused for every later one.
     */
    @Volatile
    private var constructorRef: Constructor<ProducerData>? = null

    override fun toString() = "GeneratedJsonAdapter(${"ProducerData"})"

    override fun fromJson(reader: JsonReader): ProducerData {
        var id: Int? = null
        var name: String? = null
        // With all bits set, every defaulted parameter counts as not supplied; bit 1 stands for
        // name.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":5,"name":null} clears bit 1 and takes this branch with name null,
        // while {"id":5} leaves the mask at -1 and falls to the else branch.
        return if (mask0 == 0xfffffffd.toInt()) {
            ProducerData(
                id = id,
                name = name
            )
        } else {
            val localConstructor: Constructor<ProducerData> = this.constructorRef ?:
            ProducerData::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask tells the constructor to substitute the default for name, while id passes
            // through as read, or null if it was absent.
            localConstructor.newInstance(id, name, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ProducerData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
