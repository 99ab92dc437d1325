/*
 * Maps Search to and from a JSON object with "products" and "categories" lists, each decoded by an
 * adapter that Moshi resolves for the parameterized List type. fromJson records in a bit mask
 * which keys appeared. It uses the plain constructor when both did and otherwise a cached
 * reflective one that fills in defaults.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchJsonAdapter(moshi: Moshi) : JsonAdapter<Search>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products", "categories")

  /**
   * Built with Types.newParameterizedType so that Moshi resolves an adapter for the element type
   * Product, not a raw List.
   */
  private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "products")

  private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
      "categories")

  @Volatile
  private var constructorRef: Constructor<Search>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Search").append(')') }

  override fun fromJson(reader: JsonReader): Search {
    var products: List<Product>? = null
    var categories: List<Category>? = null
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted and stored, and it still clears the bit, so it counts as
          // present.
          products = nullableListOfProductAdapter.fromJson(reader)
          _mask0 = _mask0 and 1.inv()
        }
        1 -> {
          categories = nullableListOfCategoryAdapter.fromJson(reader)
          _mask0 = _mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (_mask0 == -4) {
      Search(
        products,
        categories
      )
    } else {
      // Reached when a key is missing: with only "products", the mask is -2, and the absent list
      // takes its default, null.
      val localConstructor: Constructor<Search> = this.constructorRef ?:
          Search::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      localConstructor.newInstance(
        products,
        categories,
        _mask0,
        null
      )
    }
  }

  /**
   * Both keys are written every time, and null lists go to the nullable adapters rather than being
   * skipped here.
   */
  override fun toJson(writer: JsonWriter, value_: Search?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    nullableListOfProductAdapter.toJson(writer, value_.products)
    writer.name("categories")
    nullableListOfCategoryAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }
}
