/*
 * Saves two alarms through a repository fixture, marking only the later one as the morning call.
 * It then waits for AlarmUpdateUseCase's morning call stream to deliver a non-null
 * MorningCallInfo. The stream reads the alarm list again each time listChangeTrigger fires, so the
 * test keeps firing it until the stream answers. The answer carries the morning-call alarm and a
 * bedtime, which takes its default because nothing is stored.
 */
package com.syrorel.shakeit.domain.alarm.usecase

import alarm.request.AlarmDraft
import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryFixture
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.v7.data.model.MorningCallInfo
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The morning call that the bedtime service watches: the morning-call alarm with the bedtime. */
@RunWith(RobolectricTestRunner::class)
class MorningCallStreamTest {
    @get:Rule val folder = TemporaryFolder()

    private val fixture = AlarmRepositoryFixture(folder)
    /**
     * A getter rather than a stored copy, so each use reads the fixture's current repository.
     */
    private val repository get() = fixture.repository

    @After
    fun close() = fixture.close()

    /**
     * The alarms differ only in hour and the morning-call flag, and the minute is 30 for both.
     */
    private fun draft(hour: Int, morningCall: Boolean) = AlarmDraft(
        id = null, hour = hour, min = 30, dayOfWeek = emptySet(), title = "", mission = Mission.Shake,
        level = 1, on = true, alarmToneOn = true, vibrationOn = false, alarmToneUri = "", alarmToneVolumePercent = 50,
        homeButtonProtectOn = false, morningCall = morningCall, bedtime = null,
    )

    @Test
    fun theMorningCallAlarmComesWithTheStoredBedtime() = runBlocking(Dispatchers.IO) {
        repository.save(draft(6, morningCall = false))
        // save returns the stored alarm, whose id is compared below.
        val morningCall = repository.save(draft(7, morningCall = true))

        // UNDISPATCHED runs the coroutine up to its first suspension at once, so the stream is
        // already being collected when the first signal is emitted.
        val info = async(start = CoroutineStart.UNDISPATCHED) {
            AlarmUpdateUseCase(repository).morningCallStream.first { it != null }
        }
        // The alarm list is read again on each change signal; signal until the stream has one.
        repeat(250) {
            if (!info.isCompleted) {
                repository.listChangeTrigger.emit(Unit)
                delay(20)
            }
        }
        // first filtered out nulls, but the awaited type is still nullable, so it is asserted
        // non-null.
        val result: MorningCallInfo = withTimeout(1_000) { info.await() }!!
        // The 06:30 alarm without the flag is passed over.
        assertEquals(listOf(morningCall.id, 7, 30), listOf(result.alarmEntity.id, result.alarmEntity.hour, result.alarmEntity.min))
        // Nothing stored: the bedtime defaults to 22:00, switched off.
        assertEquals(listOf(22, 0, false), listOf(result.bedtimeInfo.hour, result.bedtimeInfo.minute, result.bedtimeInfo.on))
    }
}
