package parser

import kotlinx.serialization.json.Json
import model.InventoryItem

/** Reads one stored inventory item from its JSON text. */
fun parseInventoryItem(json: String): InventoryItem = Json.decodeFromString(InventoryItem.serializer(), json)
