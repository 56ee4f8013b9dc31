/*
 * Runs a suspending block while a wake lock keeps the screen bright, turning it on if it was off.
 * A mutex serializes callers, so blocks never overlap.
 */
package com.syrorel.shakeit.v7.system.power

import android.annotation.SuppressLint
import android.content.Context
import android.os.PowerManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ShakeItPowerManager(private val context: Context) {
    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    private val mutex = Mutex()

    private val partialWakeLock by lazy {
        powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            ShakeItPowerManager::class.java.simpleName
        )
    }

    @SuppressLint("WakelockTimeout")
    suspend fun acquireScreenLock(block: suspend () -> Unit) {
        // A second caller suspends here until the current block finishes and its lock is released.
        mutex.withLock {
            val fullWakeLock = powerManager.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP or
                        PowerManager.ON_AFTER_RELEASE or
                        PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                ShakeItPowerManager::class.java.simpleName
            )

            try {
                fullWakeLock.acquire()
                block()
            } finally {
                // The finally releases the lock even if the block throws or is cancelled.
                // ON_AFTER_RELEASE keeps the screen on briefly afterwards.
                fullWakeLock.release()
            }
        }
    }
}
