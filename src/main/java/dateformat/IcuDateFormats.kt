/*
 * Builds and applies ICU date formats: the yMMMM skeleton lets each locale order month and year
 * its own way.
 */
package dateformat

import android.icu.text.DateFormat
import java.util.Date
import java.util.Locale

/** ICU date formatting (API 24 and later) as the month headers use it: the locale's month-and-year pattern. */
object IcuDateFormats {
    /** The locale's pattern for a full month name and year (e.g. "March 2024"). */
    @JvmStatic
    fun monthYearFormat(locale: Locale): DateFormat = DateFormat.getInstanceForSkeleton("yMMMM", locale)

    /**
     * Formats with whatever ICU format is passed, such as one from monthYearFormat.
     */
    @JvmStatic
    fun format(format: DateFormat, date: Date): String = format.format(date)
}
