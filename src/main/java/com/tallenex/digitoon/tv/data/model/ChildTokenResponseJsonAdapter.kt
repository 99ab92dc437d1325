/*
 * Converts ChildTokenResponse to and from JSON objects with Moshi, mapping the snake_case keys in
 * options onto properties. fromJson reads keys in any order and clears one mask bit for each
 * optional key it sees. If all of those keys appeared, it calls the constructor directly.
 * Otherwise it falls back to the Kotlin default-argument constructor, found by reflection and
 * cached in constructorRef. toJson writes every property back under the same keys.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChildTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChildTokenResponse>() {
  /**
   * selectName returns a key's position in this list, so this order fixes the numbers matched in
   * fromJson's when branches; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error", "user_id", "token",
      "refresh_token", "message", "nickname", "is_parent", "has_password", "mobile", "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  /**
   * This adapter is built for the primitive type, so a JSON null for is_parent is rejected with
   * unexpectedNull below instead of being stored.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isParent")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasPassword")

  @Volatile
  private var constructorRef: Constructor<ChildTokenResponse>? = null

  /**
   * The capacity 40 is the exact result length: 21 prefix characters, 18 for the class name and
   * one parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ChildTokenResponse").append(')') }

  override fun fromJson(reader: JsonReader): ChildTokenResponse {
    // It starts as false so the reflective constructor always receives a Boolean; when is_parent
    // is absent, bit 6 stays set and the class default is used instead.
    var isParent: Boolean? = false
    reader.beginObject()
    // Each parameter with a default value clears its bit once it has been read
    var mask0 = -1
    var error: String? = null
    var userId: Int? = null
    var token: String? = null
    var refreshToken: String? = null
    var message: String? = null
    var nickname: String? = null
    var hasPassword: Boolean? = null
    var mobile: String? = null
    var email: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // error is required: an explicit JSON null throws here, and an absent key throws
        // missingProperty when the object is built.
        0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
            "error", reader)
        1 -> {
          userId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        // refresh_token clears no mask bit, so whether it appears has no effect on the -1015 check
        // below.
        3 -> refreshToken = nullableStringAdapter.fromJson(reader)
        4 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          nickname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          isParent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isParent",
              "is_parent", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          hasPassword = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          mobile = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 1, 2 and 4 to 9 sum to 1014, and -1 with them cleared is -1015, so this runs only when
    // all eight of those keys were present, including explicit nulls.
    if (mask0 == -1015) {
      // isParent!! cannot fail here, because bit 6 is cleared only after a non-null read.
      return ChildTokenResponse(
          error = error ?: throw Util.missingProperty("error", "error", reader),
          userId = userId,
          token = token,
          refreshToken = refreshToken,
          message = message,
          nickname = nickname,
          isParent = isParent!!,
          hasPassword = hasPassword,
          mobile = mobile,
          email = email)
    }
    // The ten property types are followed by an Int mask and the marker, which is the signature of
    // Kotlin's default-argument constructor.
    val localConstructor: Constructor<ChildTokenResponse> = this.constructorRef ?:
        ChildTokenResponse::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
      this@ChildTokenResponseJsonAdapter.constructorRef = this }
    // Arguments whose bit is still set get the class default; for example, a body with only error
    // and token leaves mask0 at -5, so the other defaulted properties take their defaults.
    return localConstructor.newInstance(
        /* error = */ error ?: throw Util.missingProperty("error", "error", reader),
        /* userId = */ userId,
        /* token = */ token,
        /* refreshToken = */ refreshToken,
        /* message = */ message,
        /* nickname = */ nickname,
        /* isParent = */ isParent,
        /* hasPassword = */ hasPassword,
        /* mobile = */ mobile,
        /* email = */ email,
        /* mask = */ mask0,
        /* markerParam = */ null)
  }

  /**
   * Null input throws, so wrap the adapter with nullSafe() to allow it; all ten keys are written
   * in the order of options.
   */
  override fun toJson(writer: JsonWriter, value_: ChildTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.name("user_id")
    nullableIntAdapter.toJson(writer, value_.userId)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("is_parent")
    booleanAdapter.toJson(writer, value_.isParent)
    writer.name("has_password")
    nullableBooleanAdapter.toJson(writer, value_.hasPassword)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
