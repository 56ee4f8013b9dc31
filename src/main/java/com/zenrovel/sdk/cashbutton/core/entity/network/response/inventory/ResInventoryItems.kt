/*
 * Parses a JSON array of inventory items into a display list. Active items come first; items with
 * any other status follow a single section header row. Each object is read the same way as a
 * single item and then routed by its status. UNCHECKED and CHECKED items go straight into itemList
 * in response order, while other statuses wait in a separate list. After the loop, the header and
 * the waiting items are appended, so the list ends up grouped without sorting.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory

import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemStatusType
import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item.InventoryCashEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item.InventoryItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item.InventoryVoucherEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.joda.time.DateTime
import org.json.JSONArray

class ResInventoryItems : EnvelopeSuccess() {
    internal var itemList: MutableList<InventoryItemEntity> = mutableListOf()
        private set

    override fun makeBody(body: String) {
        // section header placed before used and expired items
        val fixedList = listOf(
            InventoryItemEntity(
                storeID = "",
                inventoryID = "",
                itemID = "",
                isUsed = true,
                isDisplay = true,
                expireDateTime = DateTime(),
                name = "사용완료 및 만료된 상품",
                itemType = InventoryItemType.SECTION,
                imageUrl = "",
                status = InventoryItemStatusType.UNCHECKED,
                cashEntity = null,
                voucherEntity = null
            )
        )
        // Holds items of the other statuses until the whole array is read, so they can be placed
        // after the header.
        val tempList: MutableList<InventoryItemEntity> = mutableListOf()
        // Malformed input makes the JSONArray constructor throw; the block builds one entity from
        // each object that until passes in.
        JSONArray(body).until { json ->
            val storeID = json.toStringValue("storeID")
            val inventoryID = json.toStringValue("inventoryID")
            val itemID = json.toStringValue("itemID")
            val isUsed = json.toBooleanValue("isUsed")
            val isDisplay = json.toBooleanValue("isDisplay")
            val expireDateTime = json.toDateTimeValue("expireDateTime")
            val name = json.toStringValue("name")
            val itemType = InventoryItemType.from(json.toIntValue("type"))
            val imageUrl = json.toStringValue("imageUrl")
            // Status decides where the item is placed below; the single-item response does not
            // read this field.
            val status = InventoryItemStatusType.from(json.toIntValue("status"))
            var cashEntity: InventoryCashEntity? = null
            var voucherEntity: InventoryVoucherEntity? = null
            if (itemType == InventoryItemType.VOUCHER) {
                voucherEntity = InventoryVoucherEntity(
                    description = json.toStringValue("description"),
                    usage = json.toStringValue("usage"),
                    productID = json.toStringValue("productID"),
                    pinNumber = json.toStringValue("pinNumber"),
                    voucherUsed = json.toBooleanValue("voucherUsed")
                )
            } else if (itemType == InventoryItemType.CASH) {
                cashEntity = InventoryCashEntity(
                    accumulateType = json.toIntValue("accumulateType"),
                    amount = json.toIntValue("amount"),
                    cashTransactionID = json.toStringValue("cashTransactionID")
                )
            }
            // Example: statuses CHECKED, X, UNCHECKED, where X is any other status, give the order
            // CHECKED item, UNCHECKED item, header, X item.
            if (status == InventoryItemStatusType.UNCHECKED || status == InventoryItemStatusType.CHECKED) {
                itemList.add(
                    InventoryItemEntity(
                        storeID, inventoryID, itemID, isUsed, isDisplay,
                        expireDateTime, name, itemType, imageUrl, status, cashEntity, voucherEntity
                    )
                )
            } else {
                tempList.add(
                    InventoryItemEntity(
                        storeID, inventoryID, itemID, isUsed, isDisplay,
                        expireDateTime, name, itemType, imageUrl, status, cashEntity, voucherEntity
                    )
                )
            }
        }
        // The header is added only when at least one other-status item exists. A response with
        // only active items, or an empty array, gets no header.
        if (tempList.size > 0) {
            // The header is a SECTION entity with empty IDs, no detail records and the current
            // time as its expiry. It is built on every call, even when it is not used.
            itemList.addAll(fixedList)
            itemList.addAll(tempList)
        }
    }
}
