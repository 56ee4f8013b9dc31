/*
 * isActive answers from the last battery broadcast on each call and keeps no state between calls.
 */
package permission

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * The device-state check the alarm gate reads: the device counts as active while it is on external
 * power, when Doze does not hold back alarms (the app re-arms held-back alarms on power connect).
 */
class PermissionChecker(private val context: Context) {
    fun isActive(): Boolean {
        // A null receiver registers nothing and only returns the last sticky battery intent.
        val plugged = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        // Any nonzero plug type counts, so USB (2) gives true; with no sticky intent the value
        // defaults to 0, giving false.
        return plugged != 0
    }
}
