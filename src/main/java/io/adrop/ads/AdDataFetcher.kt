/*
 * Checks SDK state, then queries the backend for one ad unit and turns the response into an
 * AdCreative for the callback. Control runs from the guard to a query built from requestId and
 * adUnitId, then a retried execution through the storage client's selected client, then field
 * mapping, and ends with one callback call carrying the creative and the error code.
 */
package io.adrop.ads

import ad.banner.AdropAdService
import ad.banner.AdropDefaults
import ad.banner.AdropLifecycleInitializer
import ad.banner.AdropSdk
import ad.AdCreative
import app.ad.RequestAdQuery
import io.adrop.ads.model.AdropErrorCode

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
        val initialized = state.isInitialized()
        val enabled = state.enabled
        // Blocked only when all three hold, so a debuggable app, an active session or a unit id
        // containing that test marker each lets the request go ahead.
        val blocked = !state.session.active && !AdropDefaults.appDebuggable.value &&
            !adUnitId.contains("PUBLIC_TEST_UNIT_ID")
        if (!initialized || !enabled || blocked) {
            // With both values null, the caller gets neither an ad nor an error code from this
            // call.
            callback(null, null)
            return
        }

        val service = state.storage
        val query = RequestAdQuery(AdropAdService.buildParams(requestId, adUnitId))
        val client = service.client
        val apolloClient = client.selectClient(2)
        val result = client.executeWithRetry(apolloClient.query(query))
        val errorCode = result.errorCode
        val response = result.response

        // A null response, null data or null requestAd gives a null creative, while errorCode is
        // still passed on.
        val adCreative = (response?.data as RequestAdQuery.Data?)?.requestAd?.let { summary ->
            val size = summary.creativeSize
            val profile = summary.profile
            // Arguments are positional and must follow the AdCreative constructor's order. An
            // extra entry with a null id or text gets an empty string, toMap keeps the last value
            // for a repeated id, and campaign times that are not Numbers become null.
            AdCreative(
                summary.id,
                summary.asset,
                summary.creative,
                summary.cpId,
                size?.width,
                size?.height,
                summary.destinationUrl,
                summary.format,
                summary.advertiser,
                summary.body,
                summary.headline,
                summary.callToAction,
                summary.icon,
                summary.cover,
                summary.browserTarget,
                summary.advertiserUrl,
                summary.extra?.mapNotNull { it?.let { ext -> Pair(ext.extraId ?: "", ext.extraText ?: "") } }?.toMap(),
                profile?.displayName,
                profile?.displayLogo,
                profile?.link,
                summary.type,
                (summary.campaignStartTime as? Number)?.toLong(),
                (summary.campaignEndTime as? Number)?.toLong(),
            )
        }
        callback(adCreative, errorCode)
    }
}
