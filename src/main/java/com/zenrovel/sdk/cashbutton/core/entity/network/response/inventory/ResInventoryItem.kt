/*
 * Parses one inventory item from a JSON object. It fills the fields common to every item, plus one
 * detail record that depends on the item's type. makeBody reads the common fields first, then maps
 * the numeric type through InventoryItemType.from. It fills voucherEntity for VOUCHER items or
 * cashEntity for CASH items; any other type leaves both null. The lateinit fields throw if they
 * are read before makeBody has run.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory

import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item.InventoryCashEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item.InventoryVoucherEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.joda.time.DateTime
import org.json.JSONObject

class ResInventoryItem : EnvelopeSuccess() {
    lateinit var storeID: String
        private set
    var inventoryID: String = ""
        private set
    lateinit var itemID: String
        private set
    var isUsed: Boolean = false
        private set
    var isDisplay: Boolean = false
        private set
    var expireDateTime: DateTime? = null
        private set
    lateinit var name: String
        private set
    lateinit var itemType: InventoryItemType
        private set
    lateinit var imageUrl: String
        private set
    /**
     * Set only for VOUCHER items, null otherwise.
     */
    internal var voucherEntity: InventoryVoucherEntity? = null
        private set
    /**
     * Set only for CASH items, null otherwise.
     */
    internal var cashEntity: InventoryCashEntity? = null
        private set

    override fun makeBody(body: String) {
        val json = JSONObject(body)
        storeID = json.toStringValue("storeID")
        inventoryID = json.toStringValue("inventoryID")
        itemID = json.toStringValue("itemID")
        isUsed = json.toBooleanValue("isUsed")
        isDisplay = json.toBooleanValue("isDisplay")
        expireDateTime = json.toDateTimeValue("expireDateTime")
        name = json.toStringValue("name")
        // The type must be set before the branch below, because it decides which detail record is
        // built from the same JSON object.
        itemType = InventoryItemType.from(json.toIntValue("type"))
        imageUrl = json.toStringValue("imageUrl")
        // Voucher and cash fields are read from the top level of the same object as the common
        // fields, not from a nested object.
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
    }
}
