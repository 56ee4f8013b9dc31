/*
 * Passes a date to the repository's day stream and presents it as a stream of nullable
 * SleepRecord.
 */
package sleepusecase

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import sleep.SleepLogRepository
import sleep.SleepRecord

/** The night's sleep record ending on a date, as the sleep repository keeps it; null without one. */
class GetSleepSegmentStreamUseCase(val repository: SleepLogRepository) {
    /**
     * The cast is unchecked, so an element of another type fails only where it is used as a
     * SleepRecord.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(date: LocalDate): Flow<SleepRecord?> = repository.getDaySleepFlow(date) as Flow<SleepRecord?>
}
