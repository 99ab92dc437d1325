/*
 * Converts MoreData to and from a JSON object with "phone" and "sku" keys, using one nullable
 * String adapter for both values. A missing key leaves its field null. A repeated key keeps its
 * last value. Unknown keys are skipped. toJson writes phone before sku and throws on a null
 * MoreData.
 */
package com.tallenex.digitoon.tv.data.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MoreDataJsonAdapter(moshi: Moshi) : JsonAdapter<MoreData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "sku")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phone")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MoreData").append(')') }

  public override fun fromJson(reader: JsonReader): MoreData {
    var phone: String? = null
    var sku: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order given to Options.of: 0 is phone, 1 is sku, and -1 is any other
      // name.
      when (reader.selectName(options)) {
        0 -> phone = nullableStringAdapter.fromJson(reader)
        1 -> sku = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MoreData(
        phone = phone,
        sku = sku
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MoreData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("sku")
    nullableStringAdapter.toJson(writer, value_.sku)
    writer.endObject()
  }
}
