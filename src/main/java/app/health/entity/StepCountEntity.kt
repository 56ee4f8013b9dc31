/*
 * Records a step count taken at one date and time.
 */
package app.health.entity

import kotlinx.datetime.LocalDateTime

data class StepCountEntity(
    val dateTime: LocalDateTime,
    val count: Int
)
