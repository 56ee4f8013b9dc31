/*
 * Stores and reads sleep data: an on/off flag kept in a preferences DataStore, and sleep segments
 * saved to Room as sessions stamped with the bedtime and alarm time from the morning-call
 * repository. Reads turn Room queries for a day or a calendar month into flows, and the month flow
 * is reduced to an average duration. Writes run in the injected scope's context. Each read flow is
 * handed to e_2.r together with the converted dispatcher.
 */
package com.syrorel.shakeit.v7.data.repository

import android.os.Build
import androidx.datastore.preferences.core.edit
import com.google.android.gms.location.SleepSegmentEvent
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.room.AppDatabase
import dispatching.toCoroutineDispatcher
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import preferences.PreferenceKeys
import sleep.SleepSession
import util.DateConverter

class SleepRepositoryImpl(
    private val database: AppDatabase,
    private val scope: CoroutineScope,
    private val settings: PreferenceKeys,
    private val morningCall: MorningCallRepository,
    dispatcher: kotlinx.coroutines.scheduling.b_2
) : SleepRepository {

    private val dispatcher: CoroutineDispatcher = dispatcher.toCoroutineDispatcher()

    override fun getActivationFlow(): Flow<Boolean> {
        return io.ktor.util.e_2.r(
            settings.dataStore.data
                .map {
                    // A missing key falls back to the declared default, so the flow emits a value
                    // even if the flag was never written.
                    it[PreferenceKeys.Sleep.active.key] ?: PreferenceKeys.Sleep.active.defaultValue
                },
            dispatcher
        )
    }

    override suspend fun setActivation(active: Boolean) {
        withContext(scope.coroutineContext) {
            settings.dataStore.edit {
                it[PreferenceKeys.Sleep.active.key] = active
            }
        }
    }

    override suspend fun saveSleepSegments(list: List<SleepSegmentEvent>) {
        withContext(scope.coroutineContext) {
            val morningCallFlow = morningCall.getMorningCallFlow()
            // first() takes one snapshot, so every segment in this batch gets the same bedtime and
            // wake-up time, and later changes to the morning call leave stored sessions as they
            // are.
            val morningCallInfo = morningCallFlow.first()
            database.sleepDao()
                .insertSessions(
                    list.map { event ->
                        val bedtime = morningCallInfo.bedtime
                        val alarm: AlarmEntity = morningCallInfo.alarm
                        // Only hour and minute are copied, so any seconds in the stored times are
                        // dropped.
                        SleepSession(
                            start = DateConverter.toLocalDateTime(event.startTimeMillis),
                            end = DateConverter.toLocalDateTime(event.endTimeMillis),
                            session = event.status,
                            bedtime = LocalTime.of(bedtime.hour, bedtime.minute),
                            wakeup = LocalTime.of(alarm.hour, alarm.minute)
                        )
                    }
                )
        }
    }

    override fun isSleepApiSupported(): Boolean {
        // Q is API level 29 (Android 10); older devices report no support.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    override fun getMonthAverageSleepDurationFlow(date: LocalDate): Flow<Long?> {
        // Rewinds to day 1: for the 15th it steps back 14 days to the 1st at midnight, and last is
        // the 1st of the next month.
        val first = date.minusDays(date.dayOfMonth - 1L).atStartOfDay()
        val last = first.plusMonths(1L)
        // An empty month yields null, because average() on an empty list would give NaN.
        return io.ktor.util.e_2.r(
            database.sleepDao()
                .getSessionsInRange(first, last)
                .mapLatest {
                    // One session per wake-up day, averaged in milliseconds
                    it.takeIf { !it.isEmpty() }
                        ?.distinctBy { it.end.toLocalDate() }
                        ?.map {
                            // For example, a session from 23:00 to 07:00 gives 28,800,000 ms.
                            // distinctBy keeps only the first listed session for each end date.
                            DateConverter.toDate(it.end).time - DateConverter.toDate(it.start).time
                        }?.average()?.toLong()
                },
            dispatcher
        )
    }

    override fun getSleepSessionsFlow(date: LocalDate): Flow<SleepSession?> {
        val start = date.atStartOfDay()
        // The range runs from this day's midnight to the next midnight, and the DAO returns a
        // single session or null for it.
        val end = date.plusDays(1L).atStartOfDay()
        return io.ktor.util.e_2.r(database.sleepDao().getSessionsForDay(start, end), dispatcher)
    }
}
