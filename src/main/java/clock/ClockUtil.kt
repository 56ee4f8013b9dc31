package clock

import dates.today
import kotlinx.datetime.LocalDate

/** The device clock as the date helpers read it. */
object ClockUtil {
    /** Today's date in the device's time zone. */
    @JvmStatic
    fun today(): LocalDate = LocalDate.today()
}
