/*
 * Converts LoginResponse to and from a JSON object with seven keys, sharing one Int adapter and
 * one nullable String adapter across the fields. fromJson records in a bit mask which keys
 * appeared. When all of them were present it calls the primary constructor directly. Otherwise it
 * calls the Kotlin defaults constructor, found by reflection and cached, and passes the mask so
 * that absent properties get their declared defaults. toJson writes every property in a fixed
 * order and rejects a null value.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginResponse>() {
  /**
   * The index in this list equals the branch number in fromJson and the bit position in mask0;
   * errorCode, message, nickname and mobile use their property names as keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "message",
      "nickname", "mobile", "token",
      "refresh_token", "user_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorCode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * Volatile so that a constructor looked up on one thread is seen by others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LoginResponse>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }

  override fun fromJson(reader: JsonReader): LoginResponse {

    // These starting values are placeholders; for absent keys the defaults constructor ignores
    // them and applies the data class defaults.
    var errorCode: Int = 0

    var userId:Int = 0

    var message: String? = null
    var nickname: String? = null
    var mobile: String? = null
    var token: String? = null
    var refreshToken: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for an Int key throws instead of falling back to 0.
          errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
              "errorCode", reader)
          mask0 = mask0 and 0x01.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x02.inv()
        }
        2 -> {
          nickname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x04.inv()
        }
        3 -> {
          mobile = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x08.inv()
        }
        4 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "user_id", reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    // All seven properties were present, so no defaults are needed.
    if (mask0 == 0xffffff80.toInt()) {
      return LoginResponse(
        errorCode = errorCode,
        message = message,
        nickname = nickname,
        mobile = mobile,
        token = token,
        refreshToken = refreshToken,
        userId = userId
      )
    }
    // The parameters are the seven properties, then the Int mask and the marker type, which
    // together select the defaults constructor.
    val localConstructor = constructorRef ?:
        LoginResponse::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .apply {
          constructorRef = this
        }
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        errorCode,
        message,
        nickname,
        mobile,
        token,
        refreshToken,
        userId,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    intAdapter.toJson(writer, value_.errorCode)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
