package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A generated Moshi [JsonAdapter] implementation for [Home]
 */
class HomeJsonAdapter(moshi: Moshi) : JsonAdapter<Home>() {

    //Names of the json elements this adapter reads
    private val options: JsonReader.Options = JsonReader.Options.of(
        "results", "next", "previous", "count"
    )

    //Adapter for the nullable list of home items
    private val nullableListOfHomeItemAdapter: JsonAdapter<List<HomeItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HomeItem::class.java),
            emptySet(),
            "results"
        )

    //Adapter for the nullable string elements
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next")

    //Adapter for the nullable int element
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<Home>? = null

    override fun toString(): String {
        // Capacity 26 is exactly the length of "GeneratedJsonAdapter(Home)".
        return StringBuilder(26)
            .append("GeneratedJsonAdapter(").append("Home").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): Home {
        //Begin Json object
        reader.beginObject()

        //Initialize all object properties
        var results: List<HomeItem>? = null
        var next: String? = null
        var previous: String? = null
        var count: Int? = null
        // Every bit starts set and each property read clears its own (results 1, next 2, previous
        // 4, count 8). A set bit therefore means the key was absent. All four present gives -1
        // with the low four bits cleared, which is -16.
        var mask = -1 // Bit mask tracking which properties were read from the json

        // Selecting elements within objects
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1, so these branch
            // numbers must follow the order of options.
            when (reader.selectName(options)) {
                -1 -> { //the requested element cannot be found
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> { // Parsing results
                    results = nullableListOfHomeItemAdapter.fromJson(reader)
                    // The bit is cleared even when the json value is null, so an explicit null is
                    // kept instead of being replaced by the default.
                    mask = mask and (1.inv())
                }

                1 -> { // Parsing next
                    next = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                2 -> { // Parsing previous
                    previous = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                3 -> { // Parsing count
                    count = nullableIntAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
            }
        }

        //End json object
        reader.endObject()
        // Handle the case where all properties were present in the json data
        if (mask == -16) {
            // No defaults are needed, so the primary constructor can be used directly
            return Home(results, next, previous, count)
        } else {
            // Using reflection to invoke the synthetic defaults constructor so properties missing from the json keep their default values
            val localConstructor: Constructor<Home> = constructorRef
                ?: Home::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Set bits tell the defaults constructor which arguments to replace with Home's
            // defaults. If only results and count were read, the mask is -10, so next and previous
            // get defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(results, next, previous, count, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Home?) {
        if (value_ == null) {
            // Null is rejected here. Wrapping the adapter with nullSafe() handles null before this
            // point.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            //Writes the beginning of json object
            writer.beginObject()

            //Writes the element's key (using the field name)
            writer.name("results")

            //the element's value (using its getter)
            this.nullableListOfHomeItemAdapter.toJson(writer, value_.results)

            //the next element key
            writer.name("next")
            this.nullableStringAdapter.toJson(writer, value_.next)

            //the previous element key
            writer.name("previous")
            this.nullableStringAdapter.toJson(writer, value_.previous)

            //the count element key
            writer.name("count")
            this.nullableIntAdapter.toJson(writer, value_.count)

            //end of the json object
            writer.endObject()
        }
    }
}
