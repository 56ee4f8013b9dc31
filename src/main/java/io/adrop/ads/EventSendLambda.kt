/*
 * Sends a named event through the SDK storage only once user consent is granted, and drops repeats
 * of the same event name within 500 ms.
 */
package io.adrop.ads

import android.util.Log
import androidx.datastore.core.n_2
import ad.banner.AdropDefaults
import ad.banner.AdropLifecycleInitializer
import ad.banner.AdropSdk
import app.adrop.JsonProperties
import java.util.zip.CRC32

fun ServiceLocatorEventSendLambda(eventName: String): suspend () -> Unit = {
    if (!JsonProperties.hasUserConsent()) {
        val logger: n_2<*> = JsonProperties.logger
        if (!AdropLifecycleInitializer.initializing) {
            // The blocked notice is logged only when the lifecycle initializer is not in the
            // middle of initializing.
            Log.i("Adrop::" + (logger.a as Class<*>).simpleName, "sendEvent blocked - user data consent not granted")
        }
    } else {
        // The debounce cache is keyed by the CRC32 of the UTF-8 name, so different names with the
        // same checksum also suppress each other.
        val crc32 = CRC32()
        crc32.update(eventName.toByteArray(Charsets.UTF_8))
        val checksum = crc32.value
        val now = System.currentTimeMillis()

        val cache = JsonProperties.cache
        val threshold: Long = 500

        // Repeats of the same event within the threshold are not sent again.
        val lastTimestamp = cache[checksum] ?: 0L

        // For example, a send at 1000 ms after one at 700 ms is dropped, because 300 is not above
        // 500.
        if (now - lastTimestamp > threshold) {
            cache[checksum] = now

            val storage = AdropSdk.holder.getInstance().storage
            val platform = AdropDefaults.platform.value
            storage.postRequest(eventName, platform)
        }
    }
}
