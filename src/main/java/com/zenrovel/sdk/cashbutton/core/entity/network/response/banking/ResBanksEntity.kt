/*
 * Parses a JSON array body into BankItemEntity objects through the makeBody override of
 * EnvelopeSuccess, and collects them in bankList.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.banking

import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.item.BankItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

import org.json.JSONArray
import org.json.JSONException

class ResBanksEntity : EnvelopeSuccess() {

    /**
     * This is a public mutable list that makeBody only appends to, so a second call keeps earlier
     * banks, and callers can change it too.
     */
    val bankList = mutableListOf<BankItemEntity>()

    @Throws(JSONException::class)
    override fun makeBody(body: String) {
        // Each element's five keys map one to one onto the fields, and isSelected keeps its false
        // default.
        JSONArray(body).until { json ->
            bankList.add(
                BankItemEntity(
                    bankCode = json.toStringValue("bankCode"),
                    name = json.toStringValue("name"),
                    status = json.toBooleanValue("status"),
                    imageUrl = json.toStringValue("imageUrl"),
                    iconUrl = json.toStringValue("iconUrl")
                )
            )
        }
    }
}
