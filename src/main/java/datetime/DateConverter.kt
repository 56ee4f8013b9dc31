/*
 * Reads the default locale's markers from DateFormatSymbols on every call: index 0 is AM and index
 * 1 is PM.
 */
package datetime

import java.text.DateFormatSymbols

/** The AM and PM markers of the device's locale, for times shown on a 12-hour clock. */
object DateConverter {
    fun amLabel(): String = DateFormatSymbols.getInstance().amPmStrings[0]

    fun pmLabel(): String = DateFormatSymbols.getInstance().amPmStrings[1]
}
