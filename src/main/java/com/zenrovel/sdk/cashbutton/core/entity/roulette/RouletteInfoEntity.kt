/*
 * Holds a roulette setup: resource IDs, one win angle and amount, several lose angles sharing one
 * amount, and a ticket count.
 */
package com.zenrovel.sdk.cashbutton.core.entity.roulette

internal data class RouletteInfoEntity(
    val plateResId: Int,
    val plateBetResId: Int,
    val winIconResId: Int,
    val winAngle: Float,
    val winAmount: Int,
    val loseIconResId: Int,
    val loseAngle: FloatArray,
    val loseAmount: Int,
    val ticketCount: Int
)
