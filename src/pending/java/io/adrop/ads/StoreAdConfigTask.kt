/*
 * Runs the same campaign query as FetchAdConfigTask for the loader's creativeId and saves the
 * mapped list into its file store. It does not choose a campaign or download any image.
 */
package io.adrop.ads

import call.QueryCall
import com.apollographql.apollo3.a_2
import com.google.firebase.b_2
import core.AdCampaign
import ad.banner.AdImageLoader
import ad.banner.AdropAdService
import ad.banner.AdropSdk
import app.ad.RequestAdsQuery

class StoreAdConfigTask(
    private val provider: AdropSdk,
    private val state: AdImageLoader
) {
    suspend operator fun invoke() {
        val service = provider.storage
        val placementId: String = state.creativeId
        val query = RequestAdsQuery(
            variables = AdropAdService.buildParams(placementId, "")
        )
        val client: a_2 = service.gateway.selectClient(2)
        val result = service.gateway.executeWithRetry(QueryCall(client, query))
        // A failed query returns before save, so nothing is written; a missing response without an
        // error still saves an empty list.
        if (result.error != null) return
        val details = result.response?.c?.ads
            ?.map { ad ->
                ad?.let {
                    // The mapping matches FetchAdConfigTask: null fields fall back to empty
                    // strings or 0.
                    AdCampaign(
                        it.id,
                        it.creative.orEmpty(),
                        b_2.e(it.campaignStartTime) ?: 0L,
                        b_2.e(it.campaignEndTime) ?: 0L,
                        it.splashCloseTime ?: 0,
                        it.cpId.orEmpty()
                    )
                } ?: AdCampaign()
            } ?: emptyList()
        state.fileStore.save(details)
    }
}
