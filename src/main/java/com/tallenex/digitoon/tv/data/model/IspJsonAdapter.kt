/*
 * Converts Isp to and from JSON with Moshi, matching the snake_case keys in options to properties
 * by index. fromJson records which keys appeared in a bit mask. When all seven appear it calls the
 * primary constructor. Otherwise it calls the Kotlin synthetic defaults constructor, found by
 * reflection once and cached in constructorRef, so absent properties take their declared defaults.
 * toJson writes all seven keys.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

@Suppress("DEPRECATION")
class IspJsonAdapter (moshi: Moshi) : JsonAdapter<Isp>() {
  /**
   * The index of each name is the value selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color", "icon", "name",
      "description", "net_rate", "net_rate_id", "net_rate_msg")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "color")

  /**
   * Non-null adapter for net_rate; a JSON null for that key is rejected in fromJson rather than
   * replaced by the default.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "netRate")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "netRateId")

  /**
   * Caches the reflective constructor lookup; Volatile makes a value set on one thread visible to
   * others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Isp>? = null

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Isp").append(')') }

  override fun fromJson(reader: JsonReader): Isp {
    var color: String? = null
    var icon: String? = null
    var name: String? = null
    var description: String? = null
    var netRate: String? = null
    var netRateId: Int? = null
    var netRateMsg: String? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          // A present but null net_rate throws a JsonDataException naming both the property and
          // the key; a missing key instead leaves the empty-string default.
          netRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("netRate",
              "net_rate", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          netRateId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          netRateMsg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0x1 through 0x40 from -1 leaves -128, so this holds only when every one of the
    // seven keys was read.
    if (mask0 == -128) {
      // All properties were present, no defaults needed
      return Isp(
          color = color,
          icon = icon,
          name = name,
          description = description,
          netRate = netRate as String,
          netRateId = netRateId,
          netRateMessage = netRateMsg
      )
    } else {
      // Let the synthetic defaults constructor fill in the missing properties
      val localConstructor: Constructor<Isp> = this.constructorRef
          ?: Isp::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed as the defaults bitmask. If only net_rate is missing, bit 0x10 stays
      // set and mask0 is -128 + 16 = -112, so the constructor substitutes "" for netRate. The
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          color,
          icon,
          name,
          description,
          netRate,
          netRateId,
          netRateMsg,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Isp?) {
    val value_ = Objects.requireNonNull(value,
        "value_ was null! Wrap in .nullSafe() to write nullable values.") as Isp
    writer.beginObject()
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("net_rate")
    stringAdapter.toJson(writer, value_.netRate)
    writer.name("net_rate_id")
    nullableIntAdapter.toJson(writer, value_.netRateId)
    writer.name("net_rate_msg")
    nullableStringAdapter.toJson(writer, value_.netRateMessage)
    writer.endObject()
  }
}
