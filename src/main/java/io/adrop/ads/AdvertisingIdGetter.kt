/*
 * Returns the device's advertising id from Google Play services, or an empty string when ad
 * tracking is limited, the id matches the constant checked below, the id is null, or the lookup
 * throws.
 */
package io.adrop.ads

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import ad.banner.AdropSdk

internal object AdvertisingIdGetter : () -> String {
    override fun invoke(): String {
        val context = AdropSdk.holder.getInstance().context

        return try {
            // getAdvertisingIdInfo blocks and throws if called on the main thread; the catch below
            // turns that into an empty string.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            if (!adInfo.isLimitAdTrackingEnabled && adInfo.id != "00000000-0000-0000-0000-000000000000") {
                adInfo.id ?: ""
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }
}
