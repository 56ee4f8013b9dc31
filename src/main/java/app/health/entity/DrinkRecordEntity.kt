/*
 * Records one drink: when it happened and its amount in millilitres.
 */
package app.health.entity

import kotlinx.datetime.LocalDateTime

data class DrinkRecordEntity(
    val dateTime: LocalDateTime,
    val amountMl: Float
)
