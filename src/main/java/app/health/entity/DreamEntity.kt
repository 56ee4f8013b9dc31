/*
 * Holds one dream's text for a date, with an optional interpretation.
 */
package app.health.entity

import kotlinx.datetime.LocalDate

data class DreamEntity(
    val date: LocalDate,
    val content: String,
    val interpretation: String?
)
