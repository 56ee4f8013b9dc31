/*
 * Describes a roulette game: nullable ID, title and image URL, an integer type, and an optional
 * ParticipateEntity list.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item

data class RouletteGameEntity(
    val rouletteID: String?,
    val title: String?,
    val rouletteType: Int,
    val imageUrl: String?,
    val participateItems: List<ParticipateEntity>?
)
