/*
 * Hands the activity and the product details to the view model's billing client; whatever
 * launchBillingFlow returns is discarded, and the scope argument is unused.
 */
package com.syrorel.shakeit.v7.presentation.shop

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** ShopViewModel.performLaunchBillingFlow's body (ShopFlowCallback kind 0): the product's billing flow starts. */
class `ShopViewModel$performLaunchBillingFlow$1`(
    private val viewModel: ShopViewModel,
    private val activity: Activity,
    private val product: ProductDetails,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Holds a reference to the activity until this call finishes.
        viewModel.billingClient.launchBillingFlow(activity, product)
    }
}
