/*
 * Fetches banner ads for an ad unit and placement through a retried query, keeps at most five
 * usable items, and reports the outcome on the SDK's UI executor. invoke does the network work and
 * is a suspend function; dispatchResult then runs on the UI executor and either reports a failure
 * or builds and binds one BannerAdItem per item.
 */
package io.adrop.ads.banner

import ad.banner.AdropApiClient
import ad.banner.AdropResponse
import ad.banner.AdropSdk
import android.content.Context
import bannerad.BannerAdItem
import graphql.BannerItem
import graphql.BannerQuery
import graphql.BannerQueryData
import io.adrop.ads.model.AdropErrorCode
import network.QueryCall

class BannerLoadCoroutine(
    private val sdk: AdropSdk,
    private val adUnitId: String?,
    private val placement: String?,
    private val listener: AdropBannerListener,
    private val context: Context,
) {
    suspend operator fun invoke() {
        val api = sdk.apiClient()
        val unitId = adUnitId
        // A null placement is sent as an empty string in the query, but the original null is still
        // passed to the built items.
        val placementParam = placement ?: ""

        val query = BannerQuery(AdropApiClient.buildParams(unitId, placementParam))
        val result = api.client.executeWithRetry(
            QueryCall(api.client.selectClient(2), query),
        ) as AdropResponse

        // Items with an empty id or a null or empty creative are dropped before the cap of five,
        // so seven items with two bad ones give five.
        val banners = (result.response?.c as BannerQueryData?)
            ?.items
            ?.filter { it.id.isNotEmpty() && !it.creative.isNullOrEmpty() }
            ?.take(5)
            .orEmpty()

        val errorCode = result.errorCode
        sdk.uiExecutor().execute {
            dispatchResult(
                errorCode = errorCode,
                listener = listener,
                banners = banners,
                context = context,
                adUnitId = unitId,
                placement = placement,
            )
        }
    }

    companion object {
        fun dispatchResult(
            errorCode: AdropErrorCode?,
            listener: AdropBannerListener,
            banners: List<BannerItem>,
            context: Context,
            adUnitId: String?,
            placement: String?,
        ) {
            // A returned error wins over any items, and an empty list with no error is reported as
            // no fill.
            if (errorCode != null) return listener.onAdFailed(errorCode)

            if (banners.isEmpty()) return listener.onAdFailed(AdropErrorCode.ERROR_CODE_AD_NO_FILL)

            banners.map { item ->
                BannerAdItem(context, adUnitId, placement).also { data ->
                    data.setListener(listener)
                    data.bind(com.google.firebase.b_2.f(item))
                }
            }
        }
    }
}
