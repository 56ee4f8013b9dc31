/*
 * Removes the cached splash ads and their update time for the reporter's unit id, then cleans up
 * downloaded ad images. Entries for other units stay in the file.
 */
package io.adrop.ads

import media.AdImageDownloader

import android.content.Context

import ad.banner.CampaignReporter

class ClearSplashAdEntries(private val config: CampaignReporter) {
    suspend operator fun invoke() {
        config.activity.getSharedPreferences("io.adrop.ads.splash_ad", Context.MODE_PRIVATE).edit()
            .remove("adrop_splash_ads_" + config.unitId)
            .remove("adrop_splash_ads_updated_at_" + config.unitId)
            .commit()
        AdImageDownloader.cleanUp(config.activity)
    }
}
