package androidx.databinding

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * g_2's rules that screens rest on: the routes the alarm list and the first-run popups navigate to,
 * and the one-decimal rounding of shown amounts. Waits in pending with g_2 (the cycle).
 */
class G2RoutesTest {

    @Test
    fun editAlarmRoutesCarryTheAlarmAndWhetherItIsTheMorningCall() {
        assertEquals("edit_alarm/main/7?morning_call=false", g_2.editAlarmRoute(7))
        assertEquals("edit_alarm/main/7?morning_call=true", g_2.editMorningCallAlarmRoute(7))
        assertEquals(
            "initial_popup/notification_permission?can_request_by_system=true",
            g_2.notificationPermissionRoute(true),
        )
    }

    @Test
    fun amountsRoundHalfUpToOneDecimal() {
        assertEquals("1.3", g_2.formatRounded(1.25f))
        assertEquals("2.0", g_2.formatRounded(2f))
        assertEquals("NaN", g_2.formatRounded(Float.NaN))
        assertEquals("-Infinity", g_2.formatRounded(Float.NEGATIVE_INFINITY))
    }
}
