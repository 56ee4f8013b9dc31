/*
 * Keeps every argument of one WeekCalendarList call as fields. Being a (Composer, Int) -> Unit, it
 * can be handed to Compose to call later, and each call reruns AppUiHelpers.WeekCalendarList with
 * those values and the composer it receives.
 */
package com.kizitonwose.calendar.compose.weekcalendar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.databinding.AppUiHelpers

/** Runs the week calendar's list again when its scope recomposes, with the same arguments. */
class WeekCalendarListRestarter(
    private val modifier: Modifier,
    private val state: WeekCalendarState,
    private val calendarScrollPaged: Boolean,
    private val userScrollEnabled: Boolean,
    private val contentPadding: PaddingValues,
    private val dayContent: ComposableLambda,
    private val weekContent: (Any?) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming int is ignored. The stored flags go through y_2.K with the lowest bit set.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        AppUiHelpers.WeekCalendarList(
            modifier, state, calendarScrollPaged, userScrollEnabled, contentPadding, dayContent, weekContent, composer,
            y_2.K(changed or 1),
        )
    }
}
