/*
 * Holds the drink goal in millilitres set for one date.
 */
package app.health.entity

import kotlinx.datetime.LocalDate

data class DrinkGoalEntity(
    val date: LocalDate,
    val goalMl: Float
)
