/*
 * Fetches the campaign list for the loader's creativeId, picks the current campaign through the
 * file store, then finishes the loader at once or after caching that campaign's image. If the
 * loader's snooze flag is set when the query returns, nothing is finished. result.error is not
 * checked, and a missing response becomes an empty list.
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

class FetchAdConfigTask(
    private val provider: AdropSdk,
    private val state: AdImageLoader,
    private val onResult: ((AdCampaign?) -> Unit)?
) {
    suspend operator fun invoke() {
        val service = provider.storage
        val placementId: String = state.creativeId
        val query = RequestAdsQuery(
            variables = AdropAdService.buildParams(placementId, "")
        )
        val client: a_2 = service.gateway.selectClient(2)
        val result = service.gateway.executeWithRetry(QueryCall(client, query))
        val abandoned = state.snooze
        if (abandoned) return
        // Null entries become a default AdCampaign and null times become 0, so the list keeps one
        // item per returned ad.
        val details = result.response?.c?.ads
            ?.map { ad ->
                ad?.let {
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
        val downloaded = state.fileStore.selectCurrent(details)
        val context = provider.context
        val imageUrl = downloaded?.creative.orEmpty()
        // Without an image there is nothing to download, so finish right away.
        TimeoutFinisher(state, onResult, downloaded).let {
            // DownloadAdImageTask calls the finisher on every exit, so the loader finishes even
            // when the download fails.
            if (imageUrl.isEmpty()) it()
            else AdropSdk.instance.scheduler.launch(DownloadAdImageTask(context, imageUrl, it))
        }
    }
}
