/*
 * Reads and writes ActiveSubs as a JSON object with the keys active_subs and isp. It hands the
 * list to a Moshi adapter for List<ActiveSub> and isp to an Isp adapter. fromJson records which
 * keys appeared in a two-bit mask. With both present it calls the constructor directly; otherwise
 * it invokes the cached synthetic defaults constructor by reflection, so missing keys fall back to
 * their null defaults.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActiveSubsJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveSubs>() {

    private val options = JsonReader.Options.of("active_subs", "isp")

    /**
     * Built from a parameterized List<ActiveSub> type, so each element is decoded by whatever
     * adapter Moshi resolves for ActiveSub.
     */
    private val nullableListOfActiveSubAdapter = moshi.adapter<List<ActiveSub>?>(Types.newParameterizedType(List::class.java, ActiveSub::class.java), emptySet(), "activeSubs")

    private val nullableIspAdapter = moshi.adapter<Isp?>(Isp::class.java, emptySet(), "isp")

    @Volatile
    private var constructorRef: Constructor<ActiveSubs>? = null

    override fun fromJson(reader: JsonReader): ActiveSubs {
        // Bit 0 tracks active_subs and bit 1 tracks isp; reading only isp leaves 0xfffffffd.
        var localMask = -1
        reader.beginObject()
        var activeSubs: List<ActiveSub>? = null
        var isp: Isp? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> activeSubs = nullableListOfActiveSubAdapter.fromJson(reader).also { localMask = localMask and 1.inv() }
                1 -> isp = nullableIspAdapter.fromJson(reader).also { localMask = localMask and 2.inv() }
            }
        }
        reader.endObject()
        // 0xfffffffc has both low bits cleared, so both keys were read, even if their values were
        // JSON null.
        if (localMask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ActiveSubs(
                activeSubs = activeSubs,
                isp = isp)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ActiveSubs> = this.constructorRef ?:
                ActiveSubs::class.java.getDeclaredConstructor(List::class.java, Isp::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the DefaultConstructorMarker parameter, and the mask tells
            // the constructor which of the two arguments to replace with its default.
            return localConstructor.newInstance(
                activeSubs,
                isp,
                localMask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActiveSubs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("active_subs")
        nullableListOfActiveSubAdapter.toJson(writer, value_.activeSubs)
        writer.name("isp")
        nullableIspAdapter.toJson(writer, value_.isp)
        writer.endObject()
    }

    /**
     * 32 is the exact length of GeneratedJsonAdapter(ActiveSubs).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ActiveSubs").append(')') }
}
