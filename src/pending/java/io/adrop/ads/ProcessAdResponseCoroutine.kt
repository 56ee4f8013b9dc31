/*
 * Requests an ad through the SDK's API client, then passes the response's ad data to the loader's
 * onAdResponse. That data is null when either the ad or its data is absent.
 */
package io.adrop.ads

import graphql.AdropResponseHolder
import ad.banner.AdropSdk

class ProcessAdResponseCoroutine(
    private val client: AdropSdk,
    private val loader: AdLoader,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val response = loader.requestAd(client.apiClient)
        val data: AdropResponseHolder? = response.ad?.data
        loader.onAdResponse(data)
    }
}
