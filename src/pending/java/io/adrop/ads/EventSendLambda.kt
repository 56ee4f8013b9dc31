package io.adrop.ads

import android.util.Log
import androidx.datastore.core.n_2
import core.DeviceInfo
import core.LifecycleInitializer
import core.ServiceLocator
import tracking.EventTracker
import java.util.zip.CRC32

/**
 * Returns a suspend block that sends the event only with user-data consent. Repeats of the same
 * name are dropped if they come 500 ms or less after the last send.
 */
fun ServiceLocatorEventSendLambda(eventName: String): suspend () -> Unit = {
    if (!EventTracker.hasUserDataConsent()) {
        val logger: n_2 = EventTracker.logger
        // No log is written while LifecycleInitializer is still initializing. The blocked event is
        // dropped either way.
        if (!LifecycleInitializer.initializing) {
            Log.i("Adrop::" + (logger.a as Class<*>).simpleName, "sendEvent blocked - user data consent not granted")
        }
    } else {
        // The cache is keyed by the CRC32 of the UTF-8 name, so two names with the same checksum
        // share one window.
        val crc32 = CRC32()
        crc32.update(eventName.toByteArray(Charsets.UTF_8))
        val checksum = crc32.value
        val now = System.currentTimeMillis()

        val cache = EventTracker.lruCache
        val threshold: Long = 500

        // Repeats of the same event within the threshold are not sent again.
        val lastTimestamp = cache[checksum] ?: 0L

        // The window counts from the last send, not the last attempt. With a send at 1000, a
        // repeat at 1400 is dropped and one at 1501 is sent.
        if (now - lastTimestamp > threshold) {
            cache[checksum] = now

            val storage = ServiceLocator.getInstance().getStorage()
            val platform = DeviceInfo.platform
            storage.postRequest(eventName, platform)
        }
    }
}
