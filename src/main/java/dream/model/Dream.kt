/*
 * Holds one dream: its calendar date and text.
 */
package dream.model

import kotlinx.datetime.LocalDate

/**
 * A null interpretation lets a dream be stored without one.
 */
data class Dream(
    val date: LocalDate,
    val content: String,
    val interpretation: String?
)
