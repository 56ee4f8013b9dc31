/*
 * Empties the whole splash ad preferences file, writing synchronously with commit, and then asks
 * AdImageDownloader to clean up cached images.
 */
package io.adrop.ads

import media.AdImageDownloader

import android.content.Context

class ClearSplashCacheAction(private val context: Context) {
    suspend operator fun invoke() {
        context.getSharedPreferences("io.adrop.ads.splash_ad", Context.MODE_PRIVATE).edit()
            .clear()
            .commit()
        AdImageDownloader.cleanUp(context)
    }
}
