/*
 * Holds one roulette participate item: nullable ID and name, non-null integer amount.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item

data class ParticipateEntity(
    val itemID: String?,
    val name: String?,
    val amount: Int
)
