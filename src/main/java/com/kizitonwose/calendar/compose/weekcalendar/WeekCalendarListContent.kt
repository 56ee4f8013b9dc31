/*
 * Fills a lazy list with the week calendar's weeks. Each item looks up its week in the state's
 * store and lays that week's days out in a row, with every day in an equally weighted box.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.kizitonwose.calendar.compose.weekcalendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The week calendar's list content: one item per week of the state's range, keyed by the week's
 * first day; a week fills the list's width when paged, and each of its days gets an equal share of
 * the row, drawn by the day content. [weekContent] is kept with the list as its callers give it;
 * nothing here calls it.
 */
class WeekCalendarListContent(
    private val state: WeekCalendarState,
    private val weekContent: (Any?) -> Unit,
    private val calendarScrollPaged: Boolean,
    private val dayContent: ComposableLambda,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items are keyed by each week's first date, so a week keeps its identity when the list
        // scrolls or the range changes. Lazy lists require unique keys, so no two weeks may start
        // on the same date.
        scope.items(count = state.weekIndexCount, key = { index -> state.store[index].days.first().date }) { index ->
            val week = state.store[index]
            // A paged week takes the list's full width, so one week fills each page; otherwise the
            // row takes its maximum intrinsic width.
            Row(modifier = if (calendarScrollPaged) Modifier.fillParentMaxWidth() else Modifier.width(IntrinsicSize.Max)) {
                for (day in week.days) {
                    // weight(1f) on every box splits the row's width evenly, so with seven days
                    // each box gets one seventh.
                    Box(modifier = Modifier.weight(1f)) {
                        // The day content is called with the box scope as its receiver, so it can
                        // align itself inside its box.
                        dayContent.invoke(this, day, currentComposer, 0)
                    }
                }
            }
        }
    }
}
