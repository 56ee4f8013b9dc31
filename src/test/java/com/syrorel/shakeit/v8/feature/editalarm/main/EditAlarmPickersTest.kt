/*
 * Runs the alarm editor's small picker adapters directly, without UI. An AlarmFlowCollector passes
 * a wheel's value to a callback only after the wheel has stopped, where kind 1 takes the value and
 * a moving flag as a Pair and kind 0 takes the hour with two flags as a Triple.
 * SetWrappingCollector wraps an emitted set of days into one DayOfWeekState.
 * morningCallTimePickerUiState maps wake-up and bedtime values onto the matching fields.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import com.syrorel.shakeit.v8.feature.editalarm.main.ui.AlarmFlowCollector
import com.syrorel.shakeit.v8.feature.editalarm.widget.PickerItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The alarm editor's pickers: what a settled wheel reports and how the chosen days are shown. */
class EditAlarmPickersTest {

    @Test
    fun aWheelReportsItsValueOnlyOnceItHasSettled() = runBlocking {
        val reported = mutableListOf<Any?>()
        // A callback that only records what the collectors report, in order.
        val onSelected = object : functions.Callback {
            override fun invoke(p1: Any?): Any? {
                reported += p1
                return Unit
            }
        }
        // Kind 1 reads a Pair of item and moving flag: 15, still moving, is dropped, and 30,
        // stopped, is reported as its value.
        val minuteWheel = AlarmFlowCollector(onSelected, 1)
        minuteWheel.emit(Pair(PickerItem(15, "15"), true))
        minuteWheel.emit(Pair(PickerItem(30, "30"), false))

        // The hour wheel (kind 0) reports only when neither it nor the AM/PM wheel is moving.
        val hourWheel = AlarmFlowCollector(onSelected, 0)
        // Still moving by the third value, so 7 is not reported; 8 with both flags false is.
        hourWheel.emit(Triple(7, false, true))
        hourWheel.emit(Triple(8, false, false))

        // One value per wheel, in the order the wheels settled.
        assertEquals(listOf<Any?>(30, 8), reported)
    }

    @Test
    fun chosenDaysAndTheMorningCallTimesBecomeTheirPickerStates() = runBlocking {
        val states = mutableListOf<DayOfWeekState>()
        // linkedSetOf keeps insertion order, so the checked list can be compared as an ordered
        // list.
        SetWrappingCollector(FlowCollector { states += it }).emit(linkedSetOf("MONDAY", "FRIDAY"))
        assertEquals(listOf("MONDAY", "FRIDAY"), states.single().checked)

        // Wake-up time comes first in the call, bedtime first in the state.
        val picker = morningCallTimePickerUiState(wakeUpHour = 7, wakeUpMinute = 0, bedtimeHour = 23, bedtimeMinute = 30)
        assertEquals(listOf(23, 30, 7, 0), listOf(picker.bedtimeHour, picker.bedtimeMinute, picker.wakeUpHour, picker.wakeUpMinute))
    }
}
