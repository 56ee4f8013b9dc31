package io.adrop.ads

import com.google.firebase.b_2
import ad.banner.AdropAdService
import ad.banner.AdropLifecycleInitializer
import ad.banner.AdropSdk
import entity.AdCreative
import app.ad.RequestAdQuery
import io.adrop.ads.model.AdropErrorCode
import request.QueryRequest

/**
 * Fetches ad creative data from the backend.
 * Guard: reports (null, null) without a request when the SDK is not initialized or not enabled,
 * or when the restricted mode applies outside debug to a non-test ad unit.
 */
internal class AdDataFetcher(
    private val state: AdropSdk,
    private val adUnitId: String,
    private val callback: (AdCreative?, AdropErrorCode?) -> Unit,
    private val requestId: String,
) {
    suspend fun fetch() {
        val initialized = state.isInitialized
        val enabled = state.enabled
        // Test ad units containing PUBLIC_TEST_UNIT_ID bypass the restricted check even outside
        // debug.
        val blocked = AdropLifecycleInitializer.restricted && !state.settings().debug &&
            !adUnitId.contains("PUBLIC_TEST_UNIT_ID")
        if (!initialized || !enabled || blocked) {
            // Reports no ad and no error, so callers cannot tell this apart from an empty
            // response.
            callback(null, null)
            return
        }

        val service = state.adService()
        val query = RequestAdQuery(AdropAdService.requestInput(adUnitId, requestId))
        val client = service.client
        // The argument 2 is passed to the client as is.
        val apolloClient = client.apolloClient(2)
        val result = client.execute(QueryRequest(apolloClient, query))
        val errorCode = result.errorCode
        val response = result.response

        // A missing response or missing ad yields a null creative, passed on with whatever error
        // code came back.
        val adCreative = response?.c?.ad?.let { summary ->
            val size = summary.size
            val profile = summary.profile
            // Argument order must match the AdCreative constructor; width and height come from
            // size, the title and link fields from profile.
            AdCreative(
                summary.adUnitName,
                summary.adUnitType,
                summary.adUnitId,
                summary.carouselList,
                size?.width,
                size?.height,
                summary.videoTrackList,
                summary.adGroupId,
                summary.imageWidth,
                summary.attr,
                summary.imprTrackUrl,
                summary.clickTrackUrl,
                summary.adHtml,
                summary.imageUrl,
                summary.rank,
                summary.imageHeight,
                summary.extraInfo?.mapNotNull { it?.let { ext -> Pair(ext.key ?: "", ext.value ?: "") } }?.toMap(),
                profile?.title,
                profile?.logoUrl,
                profile?.linkUrl,
                summary.trackingUrl,
                b_2.e(summary.startAt),
                b_2.e(summary.endAt),
            )
        }
        // Called once per fetch, and may carry both a null creative and a null error.
        callback(adCreative, errorCode)
    }
}
