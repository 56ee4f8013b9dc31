/*
 * Acquires PowerMonitor's wake lock twice and releases it twice, watching the latest wake lock
 * that Robolectric recorded. A second acquire reuses the held lock rather than creating another,
 * and a single release frees it. A release with nothing held must not throw.
 */
package com.syrorel.shakeit.v7.system.power

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPowerManager

/** The wake lock that keeps the device running while bedtime counts down. */
@RunWith(RobolectricTestRunner::class)
class PowerMonitorTest {
    @Test
    fun acquireHoldsOneLockUntilReleased() {
        val monitor = PowerMonitor(ApplicationProvider.getApplicationContext())
        monitor.acquire()
        val lock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(lock.isHeld)

        monitor.acquire()
        assertSame(lock, ShadowPowerManager.getLatestWakeLock())

        monitor.release()
        assertFalse(lock.isHeld)
        monitor.release()
    }
}
