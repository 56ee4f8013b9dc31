/*
 * Holds one shared month-based unit of a year; the private constructor stops instances from being
 * made.
 */
package datetime;

import kotlinx.datetime.DateTimeUnit;

/** The step by which the year-month picker's title arrows move the shown month (YearMonthAdjuster): one year. */
public final class DateUnits {
    private DateUnits() {
    }

    public static final DateTimeUnit.MonthBased stepUnit = DateTimeUnit.Companion.getYEAR();
}
