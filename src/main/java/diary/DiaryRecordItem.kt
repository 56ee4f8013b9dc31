package diary

import com.syrorel.shakeit.data.database.model.Mood
import kotlinx.datetime.LocalDate

/** One day of the diary as the calendar shows it: the date and the mood of its entry. */
data class DiaryRecordItem(
    val date: LocalDate,
    val mood: Mood,
)
