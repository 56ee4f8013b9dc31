/*
 * Stores a unit's splash ads as JSON in private preferences, together with a save timestamp, under
 * keys built from the unit id.
 */
package io.adrop.ads

import android.content.Context
import android.content.SharedPreferences
import ad.banner.CampaignReporter
import org.json.JSONArray

fun LambdaSaveSplashAdsInvoke(adLoader: CampaignReporter, ads: JSONArray): suspend () -> Unit = {
    val prefs: SharedPreferences = adLoader.activity.getSharedPreferences("io.adrop.ads.splash_ad", Context.MODE_PRIVATE)
    val pageId = adLoader.unitId
    val key = "adrop_splash_ads_$pageId"
    val editor = prefs.edit()
    editor.putString(key, ads.toString())
    editor.putLong("adrop_splash_ads_updated_at_$pageId", System.currentTimeMillis())
    editor.commit()
}
