/*
 * Checks DayOfWeek.nearestDay from Java, reaching the Kotlin companion through its Companion
 * field. A repeat set that holds today yields today, a later day wraps round to the next week, and
 * an empty set throws.
 */
package com.syrorel.shakeit.v7.data.type;

import static org.junit.Assert.assertEquals;

import java.util.EnumSet;
import org.junit.Test;

/** The day an alarm with repeat days rings next. */
public class DayOfWeekTest {

    @Test
    public void nearestDayIsTodayWhenTodayRepeats() {
        assertEquals(DayOfWeek.Wednesday, DayOfWeek.Companion.nearestDay(
                EnumSet.of(DayOfWeek.Monday, DayOfWeek.Wednesday), DayOfWeek.Wednesday));
    }

    @Test
    public void nearestDayWrapsAroundTheWeek() {
        assertEquals(DayOfWeek.Monday, DayOfWeek.Companion.nearestDay(
                EnumSet.of(DayOfWeek.Monday), DayOfWeek.Friday));
    }

    @Test(expected = RuntimeException.class)
    public void nearestDayOfNoRepeatDaysFails() {
        DayOfWeek.Companion.nearestDay(EnumSet.noneOf(DayOfWeek.class), DayOfWeek.Friday);
    }
}
