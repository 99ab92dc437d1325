/*
 * Reads and writes a File as a JSON object with 22 fixed keys, mapping JSON keys such as
 * "sku_reg_date" to properties such as skuRegDate. fromJson collects each key's value in a local
 * variable and clears that key's bit in a mask. It then builds File through the primary
 * constructor when every key was seen. Otherwise it uses a reflected defaults constructor that
 * receives the mask and is cached in constructorRef. toJson writes every key in one fixed order,
 * and both directions reuse the same value adapters built from the Moshi instance.
 */
package com.tallenex.digitoon.tv.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FileJsonAdapter(moshi: Moshi) : JsonAdapter<File>() {

    /**
     * Each name's position here is the index selectName returns in fromJson, the mask bit cleared
     * for it, and its argument position in the constructor calls below, so reordering one list
     * without the others stores values in the wrong property. "controllerType" and the customLink
     * keys are camelCase while the rest are snake_case, so JSON must use exactly these spellings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "file",
        "img",
        "sku",
        "sku_registered",
        "sku_reg_date",
        "price",
        "price_show",
        "is_purchased",
        "length",
        "description",
        "price_unit",
        "is_enable",
        "file_type",
        "file_redirect",
        "watch_length",
        "preview",
        "controllerType",
        "customLinkMessage",
        "customLinkProvider",
        "customLinkCampaignId"
    )

    /**
     * One adapter per value type is shared by every property of that type; the nullable ones
     * accept JSON null, while booleanAdapter, longAdapter and controllerTypeAdapter feed
     * properties whose null result fromJson rejects.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "skuRegistered")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPurchased")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "watchedLength")
    private val controllerTypeAdapter: JsonAdapter<ControllerType> =
        moshi.adapter(ControllerType::class.java, emptySet(), "controllerType")

    @Volatile
    private var constructorRef: Constructor<File>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"File"})"

    override fun fromJson(reader: JsonReader): File {
        // Each local holds its starting value until its key is read; when a key is absent its bit
        // stays set, so the defaults constructor ignores that local and uses File's own default
        // instead.
        var id: Int? = null
        var name: String? = null
        var file: String? = null
        var img: String? = null
        var sku: String? = null
        var skuRegistered: Boolean? = null
        var skuRegDate: String? = null
        var price: Int? = null
        var priceShow: Int? = null
        var isPurchased: Boolean = false
        var length: Int? = null
        var description: String? = null
        var priceUnit: String? = null
        var isEnable: Boolean? = null
        var fileType: Int? = null
        var fileRedirect: String? = null
        var watchedLength: Long = 0L
        var preview: String? = null
        var controllerType: ControllerType? = null
        var customLinkMessage: String? = null
        var customLinkProvider: String? = null
        var customLinkCampaignId: Int? = null
        // A bit still set in mask0 means that property was absent, so File's default value is used.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the option index for a known key, or -1 for an unknown one without
            // consuming the name.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Clearing bit i marks property i as supplied; for example, after reading only
                    // "id" and "name", mask0 is -1 with bits 0 and 1 cleared, which is -4.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    file = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    img = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    skuRegistered = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    skuRegDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    priceShow = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    // A JSON null here throws instead of becoming false, because isPurchased is
                    // non-null; only a missing key falls back to File's default.
                    isPurchased = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPurchased", "is_purchased", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    length = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    priceUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    isEnable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    fileType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    fileRedirect = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    // Same rule for watch_length: null throws, absence uses the default; note the
                    // JSON key differs from the property name watchedLength.
                    watchedLength = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("watchedLength", "watch_length", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    preview = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    // controllerType may be absent, left null and replaced by File's default, but
                    // never explicitly null.
                    controllerType = controllerTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("controllerType", "controllerType", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    customLinkMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    customLinkProvider = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    customLinkCampaignId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                -1 -> {
                    // Unknown keys are dropped: skipName consumes the name selectName left unread,
                    // then skipValue discards the whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All 22 properties were present: call the primary constructor directly.
        if (mask0 == -0x400000) {
            // Clearing bits 0 to 21 of -1 leaves only bits 22 to 31 set, 0xFFC00000, which as a
            // signed Int is -0x400000. The cast on controllerType cannot fail here, since reaching
            // this branch means key 18 was read and a null would already have thrown.
            return File(
                id = id,
                name = name,
                file = file,
                img = img,
                sku = sku,
                skuRegistered = skuRegistered,
                skuRegDate = skuRegDate,
                price = price,
                priceShow = priceShow,
                isPurchased = isPurchased,
                length = length,
                description = description,
                priceUnit = priceUnit,
                isEnable = isEnable,
                fileType = fileType,
                fileRedirect = fileRedirect,
                watchedLength = watchedLength,
                preview = preview,
                controllerType = controllerType as ControllerType,
                customLinkMessage = customLinkMessage,
                customLinkProvider = customLinkProvider,
                customLinkCampaignId = customLinkCampaignId
            )
        }

        // Some properties were absent: use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<File> = this.constructorRef
            ?: File::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                ControllerType::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // After the 22 values come mask0, whose set bits tell the constructor which parameters to
        // replace with defaults (it fills the extra primitive int slot in the lookup), and null
        // for the marker slot. isPurchased and watchedLength fill the primitive boolean and long
        // slots.
        return localConstructor.newInstance(
            id,
            name,
            file,
            img,
            sku,
            skuRegistered,
            skuRegDate,
            price,
            priceShow,
            isPurchased,
            length,
            description,
            priceUnit,
            isEnable,
            fileType,
            fileRedirect,
            watchedLength,
            preview,
            controllerType,
            customLinkMessage,
            customLinkProvider,
            customLinkCampaignId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: File?) {
        // Null is rejected rather than written as JSON null; callers that need null support must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written in the same order as options, null values included; whether a null
        // entry appears in the output depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("file")
        nullableStringAdapter.toJson(writer, value.file)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value.img)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value.sku)
        writer.name("sku_registered")
        nullableBooleanAdapter.toJson(writer, value.skuRegistered)
        writer.name("sku_reg_date")
        nullableStringAdapter.toJson(writer, value.skuRegDate)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value.price)
        writer.name("price_show")
        nullableIntAdapter.toJson(writer, value.priceShow)
        writer.name("is_purchased")
        booleanAdapter.toJson(writer, value.isPurchased)
        writer.name("length")
        nullableIntAdapter.toJson(writer, value.length)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("price_unit")
        nullableStringAdapter.toJson(writer, value.priceUnit)
        writer.name("is_enable")
        nullableBooleanAdapter.toJson(writer, value.isEnable)
        writer.name("file_type")
        nullableIntAdapter.toJson(writer, value.fileType)
        writer.name("file_redirect")
        nullableStringAdapter.toJson(writer, value.fileRedirect)
        writer.name("watch_length")
        longAdapter.toJson(writer, value.watchedLength)
        writer.name("preview")
        nullableStringAdapter.toJson(writer, value.preview)
        // Written with the same camelCase key that options expects, so a round trip reads it back
        // into controllerType.
        writer.name("controllerType")
        controllerTypeAdapter.toJson(writer, value.controllerType)
        writer.name("customLinkMessage")
        nullableStringAdapter.toJson(writer, value.customLinkMessage)
        writer.name("customLinkProvider")
        nullableStringAdapter.toJson(writer, value.customLinkProvider)
        writer.name("customLinkCampaignId")
        nullableIntAdapter.toJson(writer, value.customLinkCampaignId)
        writer.endObject()
    }
}
