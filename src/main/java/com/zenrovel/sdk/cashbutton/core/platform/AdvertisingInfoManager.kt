/*
 * Reads the advertising id and the limit-tracking flag again on each call, with no caching.
 */
package com.zenrovel.sdk.cashbutton.core.platform

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * The device's advertising id through Google Play services; blocking, so it runs off the main
 * thread (PlatformDeviceManager.ADIDTask).
 */
object AdvertisingInfoManager {

    class AdInfo(val id: String, val isLimitAdTrackingEnabled: Boolean)

    /** Without Play services (or on any failure) the id is empty and tracking is not limited. */
    fun requestAdvertisingInfo(context: Context): AdInfo = try {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        /**
         * A null id becomes empty, so callers test for empty rather than null.
         */
        AdInfo(info.id ?: "", info.isLimitAdTrackingEnabled)
    } catch (e: Exception) {
        // This is logged only while SDK logging is on; the failure never reaches the caller.
        LogTracer.e { "AdvertisingInfoManager -> requestAdvertisingInfo -> $e" }
        AdInfo("", false)
    }
}
