/*
 * Checks the two-row AM/PM wheel composed alone in a Compose test screen. With start index 0 the
 * picker state first selects the AM item, and a tap on the PM row selects PM as soon as the click
 * returns, without waiting for the wheel to settle.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.v7.compose.ComposeScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The alarm editor's AM/PM wheel: it starts on the given row, and a tapped row is selected at once. */
@RunWith(RobolectricTestRunner::class)
class WheelPickerFixed2Test {

    @Test
    fun aTappedRowIsSelected() {
        val am = PickerItem("am", "AM")
        val pm = PickerItem("pm", "PM")
        // The picker writes its selection into this state, which the test reads directly.
        val state = PickerState()
        val screen = ComposeScreens.show {
            // No target index, so only startIndex and taps decide the selection.
            WheelPickerFixed2(arrayListOf(am, pm), state, size = DpSize(80.dp, 120.dp), startIndex = 0, targetIndex = null, textStyle = TextStyle.Default)
        }
        // The selection is set at first composition from startIndex 0.
        assertEquals(am, state.selectedItem.value)

        screen.click("PM")
        // Checked right after the click with no extra idling, so the selection must not wait for
        // the wheel to finish scrolling.
        assertEquals(pm, state.selectedItem.value)
    }
}
