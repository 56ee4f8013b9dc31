/*
 * Requests native ads, keeps up to five with non-empty ids, and then, on the SDK settings
 * executor, either reports an error or builds one NativeAd2 per ad and loads its web view; the
 * listener gets the whole list once every ad has loaded or been skipped.
 */
package io.adrop.ads.nativeAd

import app.ads.NativeAd2
import app.ad.AdDetails
import app.ad.RequestAdsQuery
import ad.banner.AdropAdService
import ad.banner.AdropSdk
import io.adrop.ads.OnceRunnable
import io.adrop.ads.model.AdropErrorCode
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal suspend fun loadNativeAds(
    sdk: AdropSdk,
    placementId: String,
    txId: String?,
    listener: AdropNativeAdListener,
    context: android.content.Context
) {
    val service = sdk.storage
    // A null txId is sent as an empty string in the request, while dispatchLoadedAds still
    // receives the original, possibly null, value.
    val query = RequestAdsQuery(AdropAdService.buildRequestNativeAd(placementId, txId ?: ""))
    val client = service.client
    val response = client.tryExecute(client.getApolloClient(2).query(query))

    // 빈 ID는 제외하고 최대 5개까지 사용
    val details = response.response
        ?.data
        ?.ads
        .orEmpty()
        .filterNotNull()
        .filter { it.id.isNotEmpty() }
        .take(5)
    sdk.settings.execute {
        dispatchLoadedAds(
            errorCode = response.errorCode,
            listener = listener,
            details = details,
            context = context,
            placementId = placementId,
            transactionId = txId
        )
    }
}

internal fun dispatchLoadedAds(
    errorCode: AdropErrorCode?,
    listener: AdropNativeAdListener,
    details: List<AdDetails>,
    context: android.content.Context,
    placementId: String,
    transactionId: String?
) {
    // A response error code wins even when ads came back.
    if (errorCode != null) {
        NativeAdErrorCallback.notifyError(listener, errorCode)
        return
    }

    // No usable ads, including when every ad was filtered out for an empty id, is reported as a
    // network error.
    if (details.isEmpty()) {
        NativeAdErrorCallback.notifyError(listener, AdropErrorCode.ERROR_CODE_NETWORK)
        return
    }

    // Counts down once per ad: with three ads where one is skipped and two load, it goes 3, 2, 1,
    // 0 and delivers on the last step.
    val remaining = AtomicInteger(details.size)
    val loadedAds = details.map { detail ->
        NativeAd2(context, placementId, transactionId).also { nativeAd ->
            nativeAd.adStateListener = listener
        } to com.google.firebase.b_2.f(detail)
    }

    // 모든 광고 처리가 끝나면 한 번만 결과 전달
    fun attemptDelivery() {
        if (remaining.decrementAndGet() == 0) {
            AdropSdk.getInstance().settings.execute { notifyAdsLoaded(listener, loadedAds) }
        }
    }

    loadedAds.forEach { (nativeAd, creative) ->
        val webView = nativeAd.webView
        webView.isLoaded = false
        webView.isRendered = false
        webView.creative = creative
        // Skipped ads still count down and stay in the delivered list.
        if (webView.isDestroyed || creative.content.isNullOrEmpty()) {
            attemptDelivery()
            return@forEach
        }

        val activityContext = webView.context as? android.app.Activity
        if (activityContext != null && (activityContext.isFinishing || activityContext.isDestroyed)) {
            attemptDelivery()
            return@forEach
        }

        // Each ad gets its own flag, so the guard works per ad rather than across the batch.
        val deliveryHandled = AtomicBoolean(false)
        val deliveryOnce = OnceRunnable(deliveryHandled, ::attemptDelivery)
        AdropSdk.getInstance().settings.execute { webView.load(creative, deliveryOnce) }
    }
}
