/*
 * Starts a fresh ad request for a native ad's unit id through the SDK singleton, after first
 * removing that ad from WeakMapHolder's map. The callback, the ad and the unit id are handed to
 * AdLoadCallbackLambda to handle the result.
 */
package io.adrop.ads

import ad.banner.AdropSdk
import ad.banner.WeakMapHolder
import ad.AdCreative
import io.adrop.ads.model.AdropErrorCode
import app.ads.NativeAd2

object AdRequestDispatcher : (NativeAd2, (AdCreative?, AdropErrorCode?) -> Unit) -> Unit {
    override fun invoke(p1: NativeAd2, p2: (AdCreative?, AdropErrorCode?) -> Unit) {
        val request = p1
        val callback = p2
        val adUnitId = request.unitId
        // Drop the pending entry before issuing the new request.
        WeakMapHolder.map.remove(request)
        AdropSdk.instance.requestAd(adUnitId, "", AdLoadCallbackLambda(callback, request, adUnitId))
    }
}
