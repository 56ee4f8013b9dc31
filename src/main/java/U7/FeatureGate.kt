/*
 * Returns true once any of three checks holds, tried in order with short-circuiting:
 * deviceCheck.e() is false, the PowerManager reports the screen interactive, or
 * permissionChecker.isActive() is true.
 */
package U7

import com.facebook.imagepipeline.cache.l_2
import com.syrorel.shakeit.v7.system.power.PowerMonitor
import permission.PermissionChecker

/**
 * Whether an alarm set now reaches the platform as set (the v7 repository's isDeviceInteractive):
 * yes when no screen-lock workaround is needed, the screen is on, or the device-state check says
 * active. Otherwise the alarm is kept as an inexact candidate and re-armed later.
 */
class FeatureGate(
    private val deviceCheck: l_2,
    private val powerMonitor: PowerMonitor,
    private val permissionChecker: PermissionChecker,
) {
    fun isEnabled(): Boolean =
        !deviceCheck.e() || powerMonitor.powerManager.isInteractive || permissionChecker.isActive()
}
