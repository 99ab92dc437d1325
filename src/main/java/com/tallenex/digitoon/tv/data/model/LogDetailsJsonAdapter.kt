/*
 * Reads and writes LogDetails as a JSON object with three nullable fields, passing each field to a
 * Moshi adapter that is looked up once at construction. fromJson matches key names against a
 * prebuilt options table, keeps the last value seen for each key, skips unknown keys and leaves
 * absent keys null. toJson emits the three keys in a fixed order and rejects a null LogDetails.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LogDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogDetails>() {
  /**
   * The order of these names fixes the indexes 0 to 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("av_file_data", "producer_data",
      "product_data")

  private val nullableAvFileDataAdapter: JsonAdapter<AvFileData?> =
      moshi.adapter(AvFileData::class.java, emptySet(), "avFileData")

  private val nullableProducerDataAdapter: JsonAdapter<ProducerData?> =
      moshi.adapter(ProducerData::class.java, emptySet(), "producerData")

  private val nullableProductDataAdapter: JsonAdapter<ProductData?> =
      moshi.adapter(ProductData::class.java, emptySet(), "productData")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LogDetails").append(')') }

  override fun fromJson(reader: JsonReader): LogDetails {
    var avFileData: AvFileData? = null
    var producerData: ProducerData? = null
    var productData: ProductData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options, and a repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> avFileData = nullableAvFileDataAdapter.fromJson(reader)
        1 -> producerData = nullableProducerDataAdapter.fromJson(reader)
        2 -> productData = nullableProductDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LogDetails(
        avFileData = avFileData,
        producerData = producerData,
        productData = productData
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogDetails?) {
    if (value_ == null) {
      // Only non-null values are accepted here, so callers that need null must wrap the adapter
      // with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("av_file_data")
    nullableAvFileDataAdapter.toJson(writer, value_.avFileData)
    writer.name("producer_data")
    nullableProducerDataAdapter.toJson(writer, value_.producerData)
    writer.name("product_data")
    nullableProductDataAdapter.toJson(writer, value_.productData)
    writer.endObject()
  }
}
