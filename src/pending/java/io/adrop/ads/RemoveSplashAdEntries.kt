/*
 * Deletes the splash ad list and its update timestamp for the reporter's unit id. Other units'
 * entries and downloaded images are left alone.
 */
package io.adrop.ads

import android.content.Context

import ad.banner.CampaignReporter

class RemoveSplashAdEntries(private val config: CampaignReporter) {
    suspend operator fun invoke() {
        config.activity.getSharedPreferences("io.adrop.ads.splash_ad", Context.MODE_PRIVATE).edit()
            .remove("adrop_splash_ads_" + config.unitId)
            .remove("adrop_splash_ads_updated_at_" + config.unitId)
            .commit()
    }
}
