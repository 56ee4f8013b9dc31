/*
 * Drives the alarm list's flow collectors with hand-built alarms and checks the one value each
 * emits: the sorted cards, the time left until the next alarm, and the top bar's state. Each
 * collector wraps a FlowCollector that records every emission. A test therefore calls emit once
 * and reads back exactly one result.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import alarm.Alarm
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/**
 * What the alarm list shows: the cards in order, the next alarm's time and the top bar's nudge.
 */
class AlarmListCardsTest {

    /**
     * Builds an alarm that differs only in id, time, on state, repeat days and mission; every
     * other argument is fixed, so the assertions depend on these five alone.
     */
    private fun alarm(id: Int, hour: Int, minute: Int, on: Boolean, days: Set<DayOfWeek>, mission: Mission) =
        Alarm(id, hour, minute, days, "alarm $id", mission, 1, on, true, true, "code_ringtone_default1", 80, false, false)

    /**
     * Runs block against a recording collector and returns its only emission cast to T; single()
     * throws if the block emitted nothing or more than once, so a collector that emits twice fails
     * the test.
     */
    private fun <T> collectOne(block: suspend (FlowCollector<Any?>) -> Unit): T {
        val seen = mutableListOf<Any?>()
        runBlocking { block(FlowCollector { seen += it }) }
        @Suppress("UNCHECKED_CAST")
        return seen.single() as T
    }

    @Test
    fun offAlarmsComeFirstAndEachCardShowsItsMissionAndDays() {
        val alarms = listOf(
            alarm(1, 7, 30, true, setOf(DayOfWeek.Monday, DayOfWeek.Sunday), Mission.Shake),
            alarm(2, 6, 0, false, emptySet(), Mission.Blow),
        )
        val success: AlarmListSuccess = collectOne { AlarmListSortCollector(it).emit(alarms) }

        // The off alarm 2 comes before the on alarm 1, reversing the order they were given in.
        assertEquals(listOf(2, 1), success.list.map { it.id })
        val card = success.list[1]
        // The card's mission field holds a repeat marker, not the Mission passed in: the alarm
        // with days gives RepeatEveryDay, and the dayless alarm below gives RepeatClear.
        assertEquals(RepeatEveryDay, card.mission)
        assertEquals(LocalTime(7, 30), card.time)
        // The days were given as Monday then Sunday; the card lists them Sunday first, as
        // kotlinx.datetime days.
        assertEquals(listOf(kotlinx.datetime.DayOfWeek.SUNDAY, kotlinx.datetime.DayOfWeek.MONDAY), card.dayOfWeeks)
        assertEquals(RepeatClear, success.list[0].mission)
    }

    @Test
    fun nextAlarmTimeIsRoundedUpToTheMinuteAndNoAlarmShowsNone() {
        // The alarm takes only the hour and minute of the clock 90 minutes ahead, so the dropped
        // seconds make the true gap fall between 89 and 90 minutes.
        val inNinetyMinutes = Calendar.getInstance().apply { add(Calendar.MINUTE, 90) }
        val next = alarm(3, inNinetyMinutes.get(Calendar.HOUR_OF_DAY), inNinetyMinutes.get(Calendar.MINUTE), true, emptySet(), Mission.Touch)

        val remaining: RemainingTimeSuccess = collectOne { NextAlarmTimeCollector(it).emit(next) }
        // The alarm rings at the start of its minute, so 89 to 90 minutes remain: shown as 1 h 30 min.
        assertEquals(0, remaining.days)
        assertEquals(1, remaining.hours)
        assertTrue(remaining.minutes in 29..30)

        // A null next alarm emits the RemainingTimeNone singleton rather than a zero duration.
        assertEquals(RemainingTimeNone.INSTANCE, collectOne<Any>{ NextAlarmTimeCollector(it).emit(null) })
    }

    @Test
    fun topBarHidesWithAdFreeAndNudgesUntilTheRewardIsTaken() = runBlocking {
        // shouldHide wins: the bar is hidden whatever nudgeDone is; otherwise the title's flag is
        // the inverse of nudgeDone.
        assertEquals(AppBarStateNone, appBarState(nudgeDone = false, shouldHide = true))
        assertEquals(TitleState(true), appBarState(nudgeDone = false, shouldHide = false))
        assertEquals(TitleState(false), appBarState(nudgeDone = true, shouldHide = false))
    }
}
