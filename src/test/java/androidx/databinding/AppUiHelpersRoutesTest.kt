/*
 * Pins the route strings and the one-decimal formatting that AppUiHelpers builds for screens.
 */
package androidx.databinding

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * AppUiHelpers's rules that screens rest on: the routes the alarm list and the first-run popups navigate to,
 * and the one-decimal rounding of shown amounts. Waits in pending with AppUiHelpers (the cycle).
 */
class AppUiHelpersRoutesTest {

    @Test
    fun editAlarmRoutesCarryTheAlarmAndWhetherItIsTheMorningCall() {
        // Both routes carry the same alarm id; only the morning_call query flag differs.
        assertEquals("edit_alarm/main/7?morning_call=false", AppUiHelpers.editAlarmRoute(7))
        assertEquals("edit_alarm/main/7?morning_call=true", AppUiHelpers.editMorningCallAlarmRoute(7))
        assertEquals(
            "initial_popup/notification_permission?can_request_by_system=true",
            AppUiHelpers.notificationPermissionRoute(true),
        )
    }

    @Test
    fun amountsRoundHalfUpToOneDecimal() {
        // 1.25f is exact in binary, so this is a true tie: half-up gives 1.3, where half-even
        // would give 1.2.
        assertEquals("1.3", AppUiHelpers.formatRounded(1.25f))
        assertEquals("2.0", AppUiHelpers.formatRounded(2f))
        // NaN and infinities come back as their plain Float text instead of failing.
        assertEquals("NaN", AppUiHelpers.formatRounded(Float.NaN))
        assertEquals("-Infinity", AppUiHelpers.formatRounded(Float.NEGATIVE_INFINITY))
    }
}
