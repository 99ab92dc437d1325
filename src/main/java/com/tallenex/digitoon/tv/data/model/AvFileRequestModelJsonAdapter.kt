/*
 * Converts AvFileRequestModel to and from JSON with Moshi, mapping each snake_case key to its
 * property through per-type delegate adapters built once in the constructor. Reading collects
 * values into locals, skips unknown keys and records in a bit mask which defaulted parameters were
 * present. It then builds the model with the plain constructor, or else with the Kotlin synthetic
 * defaults constructor, which it finds by reflection and caches. Writing emits all twelve keys in
 * a fixed order.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvFileRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<AvFileRequestModel>() {
  /**
   * The position of each name is the index that selectName returns in fromJson, so this order must
   * match the when branches there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start_time", "end_time",
      "watched_length", "used_traffic", "isp_data", "net_rate", "platform_version",
      "user_platform", "additional_data", "log_details", "player_time", "enc_data")

  /**
   * One adapter serves all four Long fields; the string argument names the first property that
   * uses it.
   */
  @Suppress("UNCHECKED_CAST")
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "startTime")

  private val nullableIspAdapter: JsonAdapter<Isp?> = moshi.adapter(Isp::class.java, emptySet(),
      "isp")

  /**
   * Shared by net_rate and player_time.
   */
  @Suppress("UNCHECKED_CAST")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "netRateId")

  /**
   * Shared by platform_version, user_platform and enc_data.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "platformVersion")

  private val nullableAdditionalDataAdapter: JsonAdapter<AdditionalData?> =
      moshi.adapter(AdditionalData::class.java, emptySet(), "additionalData")

  private val nullableLogDetailsAdapter: JsonAdapter<LogDetails?> =
      moshi.adapter(LogDetails::class.java, emptySet(), "logDetails")

  /**
   * Filled by the first parse that needs the defaults constructor and reused after that; volatile,
   * so a value stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<AvFileRequestModel>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AvFileRequestModel").append(')')
  }

  override fun fromJson(reader: JsonReader): AvFileRequestModel {
    var startTime: Long? = null
    var endTime: Long? = null
    var duration: Long? = null
    var usedTraffic: Long? = null
    var isp: Isp? = null
    var netRateId: Int? = null
    var platformVersion: String? = null
    var userPlatform: String? = null
    var additionalData: AdditionalData? = null
    var logDetails: LogDetails? = null
    var playerTime: Int? = null
    var encryptedData: String? = null
    // Starts with every bit set; branches 6, 7, 8 and 11 each clear the bit for their parameter's
    // index when the key is present, even with a JSON null, so the parsed value is kept instead of
    // the declared default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not listed in options returns -1, and a key that is missing leaves its local null.
      when (reader.selectName(options)) {
        0 -> startTime = nullableLongAdapter.fromJson(reader)
        1 -> endTime = nullableLongAdapter.fromJson(reader)
        2 -> duration = nullableLongAdapter.fromJson(reader)
        3 -> usedTraffic = nullableLongAdapter.fromJson(reader)
        4 -> isp = nullableIspAdapter.fromJson(reader)
        5 -> netRateId = nullableIntAdapter.fromJson(reader)
        6 -> {
          platformVersion = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and 0x40.inv()
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          userPlatform = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and 0x80.inv()
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          additionalData = nullableAdditionalDataAdapter.fromJson(reader)
          // $mask = $mask and 0x100.inv()
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> logDetails = nullableLogDetailsAdapter.fromJson(reader)
        10 -> playerTime = nullableIntAdapter.fromJson(reader)
        11 -> {
          encryptedData = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and 0x800.inv()
          mask = mask and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff63f is -1 with bits 0x40, 0x80, 0x100 and 0x800 cleared, meaning platform_version,
    // user_platform, additional_data and enc_data were all present. Example: JSON with only
    // start_time and platform_version leaves mask 0xffffffbf, so the reflective path runs and
    // userPlatform becomes "AndroidTV" and additionalData a new AdditionalData().
    if (mask == 0xfffff63f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AvFileRequestModel(
          startTime = startTime,
          endTime = endTime,
          duration = duration,
          usedTraffic = usedTraffic,
          isp = isp,
          netRateId = netRateId,
          platformVersion = platformVersion,
          userPlatform = userPlatform,
          additionalData = additionalData,
          logDetails = logDetails,
          playerTime = playerTime,
          encryptedData = encryptedData
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AvFileRequestModel> = this.constructorRef ?:
          AvFileRequestModel::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
          Isp::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          AdditionalData::class.java, LogDetails::class.java, Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The synthetic constructor takes the twelve values, then the int mask whose set bits select
      // defaults, then a marker argument passed as null.
      return localConstructor.newInstance(
          startTime,
          endTime,
          duration,
          usedTraffic,
          isp,
          netRateId,
          platformVersion,
          userPlatform,
          additionalData,
          logDetails,
          playerTime,
          encryptedData,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AvFileRequestModel?) {
    // Rejects a null model here, because a nullSafe() wrapper would handle null before this method
    // is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether null values reach the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("start_time")
    nullableLongAdapter.toJson(writer, value_.startTime)
    writer.name("end_time")
    nullableLongAdapter.toJson(writer, value_.endTime)
    writer.name("watched_length")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.name("used_traffic")
    nullableLongAdapter.toJson(writer, value_.usedTraffic)
    writer.name("isp_data")
    nullableIspAdapter.toJson(writer, value_.isp)
    writer.name("net_rate")
    nullableIntAdapter.toJson(writer, value_.netRateId)
    writer.name("platform_version")
    nullableStringAdapter.toJson(writer, value_.platformVersion)
    writer.name("user_platform")
    nullableStringAdapter.toJson(writer, value_.userPlatform)
    writer.name("additional_data")
    nullableAdditionalDataAdapter.toJson(writer, value_.additionalData)
    writer.name("log_details")
    nullableLogDetailsAdapter.toJson(writer, value_.logDetails)
    writer.name("player_time")
    nullableIntAdapter.toJson(writer, value_.playerTime)
    writer.name("enc_data")
    nullableStringAdapter.toJson(writer, value_.encryptedData)
    writer.endObject()
  }
}
