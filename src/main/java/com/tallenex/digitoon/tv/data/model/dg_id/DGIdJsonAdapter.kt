/*
 * Converts DGId to and from a JSON object with a single dg_id key, passing the value to Moshi's
 * nullable String adapter. fromJson records in a bitmask whether dg_id was read. If it was,
 * fromJson calls the constructor directly; if not, it reflectively calls the defaults constructor,
 * cached in a volatile field.
 */
package com.tallenex.digitoon.tv.data.model.dg_id

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DGIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DGId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dg_id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "DG")

    @Volatile
    private var constructorRef: Constructor<DGId>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("DGId").append(')')
    }

    override fun fromJson(reader: JsonReader): DGId {
        var DG: String? = null
        // Bit 0 set means dg_id has not been read yet, and clearing it turns -1 into -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values, while a repeated dg_id
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    DG = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields were present: call the primary constructor directly
        if (mask0 == -2) {
            return DGId(
                DG = DG
            )
        }
        val localConstructor = constructorRef ?:
                DGId::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // For an empty object the mask stays -1, so bit 0 tells the constructor to use DG's
        // default, and null fills the marker parameter.
        return localConstructor.newInstance(
            DG,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DGId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dg_id")
        nullableStringAdapter.toJson(writer, value_.DG)
        writer.endObject()
    }
}
