/*
 * Declares the step data contract: the activation switch, a nullable per-day count stream,
 * recent-days and month list streams, saving a timed count, and clearing old counts.
 */
package step

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/** Step counts kept per recording time, and whether step counting is on. */
interface StepLogRepository {
    fun getActivationFlow(): Flow<Boolean>
    suspend fun setActivation(active: Boolean)
    fun getDailyCountFlow(day: LocalDate): Flow<Int?>
    fun getLastDaysCountFlow(date: LocalDate): Flow<List<*>>
    fun getMonthCountFlow(date: LocalDate): Flow<List<*>>
    suspend fun saveCurrentStepCount(count: Int, recordingTime: LocalDateTime)
    suspend fun clearOldStepCount()
}
