package com.syrorel.shakeit.v7.system.power

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import kotlinx.coroutines.sync.Mutex

class PowerMonitor(private val context: Context) {
    private val mutex = Mutex()
    /**
     * The lazy read happens once, so later plug or unplug changes are never seen. The value is -1
     * when there is no sticky battery intent.
     */
    private val powerState by lazy {
        // A null receiver registers nothing and only returns the last sticky battery intent.
        context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED),
        )?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            ?: -1
    }
    val powerManager =
        context.getSystemService(Context.POWER_SERVICE) as PowerManager

    private var wakeLock: PowerManager.WakeLock? = null

    /** Keeps the CPU running (a partial wake lock) until [release]; a second call keeps the one lock. */
    @Synchronized
    fun acquire() {
        if (wakeLock?.isHeld == true) return
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "PowerMonitor:lock").apply {
            setReferenceCounted(false)
            acquire()
        }
    }

    /** Lets the CPU sleep again; nothing happens when no lock is held. */
    @Synchronized
    fun release() {
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = null
    }
}
