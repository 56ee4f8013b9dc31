/*
 * Defines an owned inventory item together with a hand-written serializer that stores it as a flat
 * JSON object, one field per property. The companion hands out that serializer. Both directions
 * cast to JsonEncoder or JsonDecoder, so the item can only be written and read with kotlinx Json,
 * and any other format fails with a ClassCastException.
 */
package model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * One item the user owns, e.g. an ad-free pass bought with tickets; it is valid until
 * [expiresAt] (epoch millis), or for good when that is null. The inventory store keeps each item
 * as one JSON object.
 */
data class InventoryItem(
    val id: String,
    val title: String,
    val description: String,
    val categoryId: String,
    val purchasedAt: Long,
    val expiresAt: Long?,
) {
    companion object {
        /**
         * Returns the hand-written serializer below instead of a generated one.
         */
        fun serializer(): KSerializer<InventoryItem> = InventoryItemSerializer
    }
}

/** Writes an [InventoryItem] as a JSON object with one field per property, and reads it back. */
private object InventoryItemSerializer : KSerializer<InventoryItem> {
    /**
     * Declares no elements: encoding builds the JSON object itself, so the descriptor only names
     * the type.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("model.InventoryItem")

    override fun serialize(encoder: Encoder, value: InventoryItem) {
        (encoder as JsonEncoder).encodeJsonElement(
            buildJsonObject {
                put("id", value.id)
                put("title", value.title)
                put("description", value.description)
                put("categoryId", value.categoryId)
                put("purchasedAt", value.purchasedAt)
                // A null expiry is written as JSON null, so the key is always present.
                put("expiresAt", value.expiresAt)
            },
        )
    }

    override fun deserialize(decoder: Decoder): InventoryItem {
        // The stored value must be a JSON object, or jsonObject throws.
        val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        // A missing required key makes getValue throw NoSuchElementException, and a non-numeric
        // purchasedAt makes long throw. Example: {"expiresAt":null} and an object with no
        // expiresAt key both read as a null expiry, meaning the item is valid for good.
        return InventoryItem(
            id = json.getValue("id").jsonPrimitive.content,
            title = json.getValue("title").jsonPrimitive.content,
            description = json.getValue("description").jsonPrimitive.content,
            categoryId = json.getValue("categoryId").jsonPrimitive.content,
            purchasedAt = json.getValue("purchasedAt").jsonPrimitive.long,
            expiresAt = (json["expiresAt"] ?: JsonNull).jsonPrimitive.longOrNull,
        )
    }
}
