/*
 * Reads and writes HumaPaymentTokenRequest as JSON, using Moshi adapters for its Int, MoreData and
 * String fields. While reading, fromJson records in a bit mask whether paymentType appeared. If it
 * did, the primary constructor gets all five values directly. If it did not, a reflected synthetic
 * constructor applies the Kotlin default. toJson writes the five fields in a fixed key order and
 * rejects a null object.
 */
package com.tallenex.digitoon.tv.data.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HumaPaymentTokenRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<HumaPaymentTokenRequest>() {
  @Volatile
  private var constructorRef: Constructor<HumaPaymentTokenRequest>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("amount", "moreData",
      "paymentType", "phone", "title")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "amount")

  private val nullableMoreDataAdapter: JsonAdapter<MoreData?> = moshi.adapter(MoreData::class.java,
      emptySet(), "moreData")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentType")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("HumaPaymentTokenRequest").append(')') }

  public override fun fromJson(reader: JsonReader): HumaPaymentTokenRequest {
    var amount: Int? = null
    var moreData: MoreData? = null
    var paymentType: String? = "buy"
    var phone: String? = null
    var title: String? = null
    // Bit 2 stays set while paymentType is absent, so the default constructor supplies it
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          moreData = nullableMoreDataAdapter.fromJson(reader)
        }
        2 -> {
          paymentType = nullableStringAdapter.fromJson(reader)
          // Clearing bit 2 (value 4) marks paymentType as supplied, even when the JSON value was
          // null.
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          phone = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFB is -1 with only bit 2 cleared, which means paymentType was read. In that case an
    // explicit null reaches the object unchanged.
    if (mask0 == 0xFFFFFFFB.toInt()) {
      return HumaPaymentTokenRequest(
          amount = amount,
          moreData = moreData,
          paymentType = paymentType,
          phone = phone,
          title = title
      )
    }

    // This constructor takes the five fields, then the mask int, then a marker argument. Kotlin
    // substitutes the default for each defaulted parameter whose mask bit is set.
    val localConstructor: Constructor<HumaPaymentTokenRequest> = this.constructorRef ?:
        HumaPaymentTokenRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        MoreData::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Here mask0 is still -1, so bit 2 is set and paymentType comes from its declared default
    // rather than from the passed local value.
    return localConstructor.newInstance(
        amount,
        moreData,
        paymentType,
        phone,
        title,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HumaPaymentTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableIntAdapter.toJson(writer, value_.amount)
    writer.name("moreData")
    nullableMoreDataAdapter.toJson(writer, value_.moreData)
    writer.name("paymentType")
    nullableStringAdapter.toJson(writer, value_.paymentType)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
