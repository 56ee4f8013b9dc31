/*
 * Checks with Robolectric that a FeatureGate built from l_2, a PowerMonitor and a
 * PermissionChecker reports enabled when the screen is interactive or the battery is on AC power,
 * and disabled otherwise.
 */
package U7

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.PowerManager
import androidx.test.core.app.ApplicationProvider
import com.facebook.imagepipeline.cache.l_2
import com.syrorel.shakeit.v7.system.power.PowerMonitor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.PermissionChecker

/** An alarm reaches the platform as set only while the screen is on or the device is on power. */
@RunWith(RobolectricTestRunner::class)
class FeatureGateTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * A fresh gate per check, so each isEnabled reads the power state shadowed just before it.
     */
    private fun gate() = FeatureGate(l_2(), PowerMonitor(app), PermissionChecker(app))

    @Test
    fun screenOrPowerOpensTheGate() {
        val power = shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)
        power.setIsInteractive(false)
        val unplugged = gate().isEnabled()
        power.setIsInteractive(true)
        val screenOn = gate().isEnabled()
        power.setIsInteractive(false)
        // The screen is switched off first, so the third check can open only through the sticky
        // broadcast reporting AC power.
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
        )
        assertEquals(listOf(false, true, true), listOf(unplugged, screenOn, gate().isEnabled()))
    }
}
