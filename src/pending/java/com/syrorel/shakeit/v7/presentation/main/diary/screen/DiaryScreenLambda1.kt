/*
 * Draws the Weekdays row as a four-argument calendar content lambda over a column scope, a
 * CalendarMonth, the composer and the change flags. What it draws does not depend on the month
 * passed in.
 */
package com.syrorel.shakeit.v7.presentation.main.diary.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

import com.kizitonwose.calendar.core.CalendarMonth

import kotlin.Function4
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal object DiaryScreenLambda1 : Lambda<Unit>(4), Function4<ColumnScope, CalendarMonth, Composer?, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(
        p1: ColumnScope,
        p2: CalendarMonth,
        p3: Composer?,
        p4: Int,
    ) {
        // Nothing changed and the composer can skip this group
        if ((p4 and 641) == 128 && p3!!.skipping) {
            // Reached only with a non-null composer, since the !! above throws on null.
            p3.skipToGroupEnd()
        } else {
            // Passing 0 gives Weekdays no change information from this caller.
            Weekdays(p3, 0)
        }
    }
}
