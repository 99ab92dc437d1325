/*
 * Converts LoginStepOneRequest to and from JSON with Moshi, mapping JSON names such as "mobile"
 * and "device_id" onto the Kotlin properties. Reading goes through fromJson, which collects each
 * field into a local and records in a bit mask which defaulted fields appeared. It then calls
 * either the plain constructor or Kotlin's default-arguments constructor. Writing goes through
 * toJson, which emits every field. The adapter's only mutable state is the cached reflective
 * constructor.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LoginStepOneRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginStepOneRequest>() {
  /**
   * Names are listed in the order of the when branches in fromJson, so selectName returns 0 for
   * "mobile" up to 7 for "version_code", and -1 for any name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mobile", "device_id", "resend",
      "device_model", "device_os", "app_ver_n", "version_name", "version_code")

  /**
   * This single String adapter is shared by all six string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "resend")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "versionCode")

  /**
   * Filled on the first read that lacks a defaulted field, then reused by later reads.
   */
  @Volatile
  private var constructorRef: Constructor<LoginStepOneRequest>? = null

  /**
   * The capacity of 41 is exactly the length of "GeneratedJsonAdapter(LoginStepOneRequest)": 21 +
   * 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LoginStepOneRequest").append(')') }

  override fun fromJson(reader: JsonReader): LoginStepOneRequest {
    var phoneNumber: String? = null
    var deviceId: String? = null
    var resend: Boolean? = null
    var deviceModel: String? = null
    var deviceOs: String? = null
    var appVerN: String? = null
    var versionName: String? = null
    var versionCode: Int? = 0
    // A set bit means "use the default" for the constructor parameter at that position. The
    // branches for fields 3 to 7 clear their own bit when the key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here, while a key that is absent is only caught after the
          // loop, by missingProperty.
          if (phoneNumber == null) {
            throw Util.unexpectedNull("phoneNumber", "mobile", reader)
          }
        }
        1 -> {
          deviceId = stringAdapter.fromJson(reader)
          if (deviceId == null) {
            throw Util.unexpectedNull("deviceId", "device_id", reader)
          }
        }
        2 -> {
          resend = booleanAdapter.fromJson(reader)
          if (resend == null) {
            throw Util.unexpectedNull("resend", "resend", reader)
          }
        }
        3 -> {
          deviceModel = stringAdapter.fromJson(reader)
          if (deviceModel == null) {
            throw Util.unexpectedNull("deviceModel", "device_model", reader)
          }
          // 0xfffffff7 clears bit 3, which is deviceModel's position among the constructor
          // parameters.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          deviceOs = stringAdapter.fromJson(reader)
          if (deviceOs == null) {
            throw Util.unexpectedNull("deviceOs", "device_os", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          appVerN = stringAdapter.fromJson(reader)
          if (appVerN == null) {
            throw Util.unexpectedNull("appVerN", "app_ver_n", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          versionName = stringAdapter.fromJson(reader)
          if (versionName == null) {
            throw Util.unexpectedNull("versionName", "version_name", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          versionCode = intAdapter.fromJson(reader)
          if (versionCode == null) {
            throw Util.unexpectedNull("versionCode", "version_code", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, so extra fields from the server do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff07 is -1 with bits 3 through 7 cleared, meaning all five defaulted fields were
    // present. That is why the !! operators below cannot fail.
    if (mask0 == 0xffffff07.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LoginStepOneRequest(
          phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "mobile", reader),
          deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
          resend = resend ?: throw Util.missingProperty("resend", "resend", reader),
          deviceModel = deviceModel!!,
          deviceOs = deviceOs!!,
          appVerN = appVerN!!,
          versionName = versionName!!,
          versionCode = versionCode!!
      )
    }
    // Reflective access to the constructor with default parameters
    @Suppress("UNCHECKED_CAST") 
    val localConstructor = this.constructorRef ?:
        LoginStepOneRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The synthetic constructor takes the eight properties, then the Int mask, then a
        // DefaultConstructorMarker.
        this.constructorRef = it }
    // For example, a body with only mobile, device_id and resend leaves mask0 at -1. The
    // constructor then fills deviceModel from Build.MODEL and the version fields from their
    // declared constants, ignoring the values passed for those positions.
    return localConstructor.newInstance(
        phoneNumber ?: throw Util.missingProperty("phoneNumber", "mobile", reader),
        deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
        resend ?: throw Util.missingProperty("resend", "resend", reader),
        deviceModel,
        deviceOs,
        appVerN,
        versionName,
        versionCode,
        mask0,
        /* DefaultConstructorMarker */ null)
  }

  override fun toJson(writer: JsonWriter, value_: LoginStepOneRequest?) {
    // Writing a null request throws instead of producing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Defaulted fields are written like the others, so the output always has all eight keys in
    // this order.
    writer.beginObject()
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("device_id")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("resend")
    booleanAdapter.toJson(writer, value_.resend)
    writer.name("device_model")
    stringAdapter.toJson(writer, value_.deviceModel)
    writer.name("device_os")
    stringAdapter.toJson(writer, value_.deviceOs)
    writer.name("app_ver_n")
    stringAdapter.toJson(writer, value_.appVerN)
    writer.name("version_name")
    stringAdapter.toJson(writer, value_.versionName)
    writer.name("version_code")
    intAdapter.toJson(writer, value_.versionCode)
    writer.endObject()
  }
}
