/*
 * Exposes step data from a Room database and two step settings from a preferences DataStore, as
 * coroutine flows and suspend writes. Each read flow queries the step DAO for a time range and
 * sums the per-record step counts by calendar day, running upstream on the dispatcher built from
 * the constructor argument. Writes switch into the injected scope's context, and database inserts
 * also pass through one mutex. A day without records yields null steps, so callers can tell
 * missing data from a real zero.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.edit
import com.syrorel.shakeit.v7.data.room.AppDatabase
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.scheduling.b_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.log
import preferences.PreferenceKeys
import util.toDate
import util.toStartOfDay

class StepRepositoryImpl(
    private val database: AppDatabase,
    private val scope: CoroutineScope,
    private val preferenceKeys: PreferenceKeys,
    dispatcher: b_2,
) : StepRepository {
    /**
     * Only the read flows use this dispatcher, through flowOn. Writes run in the scope's context
     * instead.
     */
    private val dispatcher = dispatchers.DispatcherUtils.toDispatcher(dispatcher)
    private val mutex = Mutex()

    /**
     * Emits the stored activation flag on every DataStore change, falling back to the key's
     * default value when the flag has never been written.
     */
    override fun getActivationFlow(): Flow<Boolean> =
        preferenceKeys.dataStore.data
            .map { preferences -> preferences[PreferenceKeys.StepKeys.activation.key] ?: PreferenceKeys.StepKeys.activation.defaultValue!! }
            .flowOn(dispatcher)

    override suspend fun setActivation(active: Boolean) {
        // The edit runs with the injected scope's coroutine context rather than the caller's.
        withContext(scope.coroutineContext) {
            preferenceKeys.dataStore.edit { preferences ->
                preferences[PreferenceKeys.StepKeys.activation.key] = active
            }
        }
    }

    override fun getLastDaysCountFlow(date: LocalDate): Flow<List<DailyStepCount>> {
        val lastDays = 7
        // The end is the start of the day after date, so date is included. The range covers date
        // and the six days before it.
        val end = date.plusDays(1).atStartOfDay()
        val startDate = end.minusDays(lastDays.toLong())

        // For March 10 the query covers March 4 at 00:00 up to March 11 at 00:00. Records are
        // grouped by calendar day, and each of the seven days missing from the map gets an empty
        // list, which becomes null steps. The result is sorted oldest first. mapLatest drops an
        // unfinished regrouping when the DAO emits again.
        return database.stepDao().stepsBetween(startDate, end).mapLatest { steps ->
            steps.groupBy { it.time.toLocalDate() }
                .toMutableMap()
                .also { result ->
                    (0 until lastDays).map { i -> startDate.toLocalDate().plusDays(i.toLong()) }
                        .forEach { date -> if (result[date] == null) result[date] = listOf() }
                }
                .map { entry ->
                    DailyStepCount(
                        date = entry.key,
                        steps = entry.value.takeIf { it.any() }?.sumOf { record -> record.steps },
                    )
                }
                .sortedBy { it.date }
        }.flowOn(dispatcher)
    }

    override fun getMonthCountFlow(date: LocalDate): Flow<List<DailyStepCount>> {
        // Rewinds to the first day of the month, e.g. for March 17 it subtracts 16 days to reach
        // March 1 at 00:00. The range ends exactly one calendar month later.
        val startDate = date.minusDays((date.dayOfMonth - 1).toLong()).atStartOfDay()
        val endDate = startDate.plusMonths(1)

        // Uses the same grouping as the seven-day flow, but the padding covers lengthOfMonth days,
        // e.g. 28 for a non-leap February, so every day of that month appears exactly once.
        return database.stepDao().stepsBetween(startDate, endDate).mapLatest { steps ->
            steps.groupBy { it.time.toLocalDate() }
                .toMutableMap()
                .also { result ->
                    (0 until startDate.toLocalDate().lengthOfMonth())
                        .map { i -> startDate.plusDays(i.toLong()).toLocalDate() }
                        .forEach { date -> if (result[date] == null) result[date] = listOf() }
                }
                .map { entry ->
                    DailyStepCount(
                        date = entry.key,
                        steps = entry.value.takeIf { it.any() }?.sumOf { record -> record.steps },
                    )
                }
                .sortedBy { it.date }
        }.flowOn(dispatcher)
    }

    override suspend fun saveCurrentStepCount(count: Int, triggeredDateTime: LocalDateTime) {
        withContext(scope.coroutineContext) {
            // The mutex serializes inserts so concurrent step saves do not interleave. A failed
            // insert is logged and swallowed, so callers never see the exception.
            mutex.withLock {
                try {
                    database.stepDao().insert(count, triggeredDateTime)
                } catch (e: Throwable) {
                    e.log()
                }
            }
        }
    }

    override fun getDayCountFlow(date: LocalDate): Flow<Int?> {
        val start = date.atStartOfDay()
        val end = start.plusDays(1)

        // Sums every record from midnight of date up to the following midnight. A day with no
        // records gives null rather than 0.
        return database.stepDao().stepsBetween(start, end)
            .map { steps -> steps.takeIf { it.any() }?.sumOf { step -> step.steps } }
            .flowOn(dispatcher)

    }

    /**
     * Only the stored step counter preference is reset to 0. The database records are left
     * untouched.
     */
    override suspend fun clearOldStepCount() {
        // Like setActivation, the edit runs in the injected scope's context.
        withContext(scope.coroutineContext) {
            preferenceKeys.dataStore.edit { preferences ->
                preferences[PreferenceKeys.StepKeys.stepCount.key] = 0
            }
        }
    }
}
