/*
 * Waits three seconds and then passes a CacheCleanupTask for the ad data to the SDK settings'
 * execute; removeFromCaches drops a key from both AdCacheHolder collections.
 */
package io.adrop.ads

import ad.banner.AdCacheHolder
import ad.banner.AdropSdk
import app.callbacks.CacheCleanupTask
import kotlinx.coroutines.delay

internal class CleanupSuspendAction(
    private val adData: String
) {
    suspend operator fun invoke() {
        delay(3000)
        AdropSdk.holder.getInstance().settings.execute(CacheCleanupTask(adData, 2))
    }

    companion object {
        fun removeFromCaches(key: String) {
            // Removing an absent key is a no-op, so calling this twice is harmless.
            AdCacheHolder.adMap.remove(key)
            AdCacheHolder.recentAds.remove(key)
        }
    }
}
