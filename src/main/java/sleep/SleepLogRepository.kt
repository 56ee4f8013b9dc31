/*
 * Declares the sleep data contract: the activation switch as a stream and a setter, date-keyed day
 * and month-average streams, and a batch save of segments.
 */
package sleep

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

/** Sleep segments kept per day, and whether sleep tracking is on. */
interface SleepLogRepository {
    fun getActivationFlow(): Flow<Boolean>
    suspend fun setActivation(active: Boolean)
    fun getMonthAverageSleepDurationFlow(date: LocalDate): Flow<*>
    fun getDaySleepFlow(date: LocalDate): Flow<*>
    suspend fun saveSleepSegments(segments: java.util.ArrayList<*>)
}
