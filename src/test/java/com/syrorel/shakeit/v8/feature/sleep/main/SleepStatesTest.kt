/*
 * Checks the small mappers of the sleep screen. BooleanToSleepStateFlow turns true and false into
 * SleepOnState and SleepOffState. HoursMinutesSuccessFlow wraps a night's HourMinute, or null when
 * there is no night, in HoursResultSuccess. The catch extensions replace a failing stream with
 * their matching empty state. Both mappers write into one collector, so a single list shows their
 * output in order.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import duration.HourMinute
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import sleep.SleepDuration

/** What the sleep screen shows for the tracking switch, a night's length and a failed read. */
class SleepStatesTest {

    @Test
    fun trackingSwitchAndNightLengthBecomeScreenStates() = runBlocking {
        val states = mutableListOf<Any?>()
        // One collector typed Any? is cast to each mapper's collector type, so both emit into the
        // same list.
        val collector = FlowCollector<Any?> { states += it }
        @Suppress("UNCHECKED_CAST")
        BooleanToSleepStateFlow(collector as FlowCollector<SleepState>).apply { emit(true); emit(false) }
        // 23:00 on one day to 06:30 the next is 7:30, and only that HourMinute reaches the state.
        val night = SleepDuration(HourMinute(7, 30), LocalDateTime(2024, 5, 1, 23, 0), LocalDateTime(2024, 5, 2, 6, 30))
        @Suppress("UNCHECKED_CAST")
        HoursMinutesSuccessFlow(collector as FlowCollector<HoursResultState>).apply { emit(night); emit(null) }

        assertEquals(
            listOf(SleepOnState, SleepOffState, HoursResultSuccess(HourMinute(7, 30)), HoursResultSuccess(null)),
            states,
        )
    }

    @Test
    fun aFailedReadShowsTheEmptyCardsInsteadOfFailing() = runBlocking {
        // The flow throws as soon as it is collected, so each catch operator must emit its
        // fallback rather than rethrow.
        val failing = flow<Nothing> { throw IllegalStateException("no data") }
        assertEquals(listOf(NoDreamUiState), failing.catchDreamUiState().toList())
        assertEquals(listOf(EmptyMonthlySleepUiState), failing.catchMonthlySleepUiState().toList())
        assertEquals(listOf(EmptySleepTimeUiState), failing.catchSleepTimeUiState().toList())
        // A stream that works passes through unchanged.
        assertEquals(listOf<SleepDurationUiState>(EmptySleepDurationUiState), flowOf<SleepDurationUiState>(EmptySleepDurationUiState).catchSleepDurationUiState().toList())
    }
}
