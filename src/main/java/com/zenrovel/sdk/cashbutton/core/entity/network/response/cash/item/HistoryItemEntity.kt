/*
 * Immutable record of one history entry; cash and balance are required integers, while both type
 * fields, the text fields and the creation time may be null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.item

import com.zenrovel.sdk.cashbutton.core.entity.base.CashHistoryRelationType
import com.zenrovel.sdk.cashbutton.core.entity.base.CashHistoryType

import org.joda.time.DateTime

data class HistoryItemEntity(
    val cash: Int,
    val balance: Int,
    val historyType: CashHistoryType?,
    val historyRelationType: CashHistoryRelationType?,
    val subject: String?,
    val description: String?,
    val createDateTime: DateTime?
)
