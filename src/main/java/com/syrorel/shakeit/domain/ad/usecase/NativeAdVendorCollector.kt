/*
 * Maps each emitted remote config string to a native ad vendor for the alarm list and forwards one
 * vendor downstream per incoming value.
 */
package com.syrorel.shakeit.domain.ad.usecase

import com.syrorel.shakeit.domain.ad.AlarmListNativeAdVendor
import config.RemoteConfigSource
import kotlinx.coroutines.flow.FlowCollector

class NativeAdVendorCollector(
    @JvmField val downstream: FlowCollector<AlarmListNativeAdVendor>,
    @JvmField val configSource: RemoteConfigSource
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val remoteConfigValue = value.trim()
        // Blank or unknown remote config values fall back to ADMOB
        val vendor: AlarmListNativeAdVendor = if (remoteConfigValue.isNotEmpty()) {
            AlarmListNativeAdVendor.entries.firstOrNull {
                // Case is ignored, and the first matching entry in declaration order wins.
                it.remoteConfigValue.equals(remoteConfigValue, true)
            } ?: AlarmListNativeAdVendor.ADMOB
        } else AlarmListNativeAdVendor.ADMOB

        downstream.emit(vendor)
    }
}
