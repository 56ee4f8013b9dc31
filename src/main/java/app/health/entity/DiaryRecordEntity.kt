/*
 * Holds one diary entry for a date: its creation time, a Mood and optional text content.
 */
package app.health.entity

import com.syrorel.shakeit.data.database.model.Mood
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

data class DiaryRecordEntity(
    val date: LocalDate,
    val createdDateTime: LocalDateTime,
    val mood: Mood,
    val content: String?
)
