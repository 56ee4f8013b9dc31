/*
 * Emits a single ProductDetailsResult per collection and then completes, so every new collector
 * sends its own query through the view model's billing client.
 */
package com.syrorel.shakeit.v7.presentation.shop

import com.android.billingclient.api.ProductDetailsResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** ShopViewModel's in-app product flow: the store's details of the products on sale, queried once. */
class `ShopViewModel$inAppProductListFlow$1`(
    private val viewModel: ShopViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<ProductDetailsResult>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ProductDetailsResult>) {
        // The result is emitted as returned, whatever its response code.
        collector.emit(viewModel.billingClient.queryProductDetailsResult())
    }
}
