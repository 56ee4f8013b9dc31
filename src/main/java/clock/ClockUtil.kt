package clock

import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate

/** The device clock as the date helpers read it. */
object ClockUtil {
    /** Today's date in the device's time zone. */
    @JvmStatic
    fun today(): LocalDate = java.time.LocalDate.now().toKotlinLocalDate()
}
