/*
 * Carries a purchases query's answer into a coroutine. The deferred a must be assigned before the
 * query replies, because the callback dereferences it with !!, and it is completed with the result
 * and list joined into one PurchasesResult.
 */
package C7

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesResult
import kotlinx.coroutines.CompletableDeferred

/**
 * The purchases-query listener under the name the optimizer gave it (billing-ktx's own is a
 * synthetic lambda): it completes the deferred `a` with the query's result and purchases.
 */
class d_2 : PurchasesResponseListener {
    @JvmField
    var a: CompletableDeferred<Any?>? = null

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        a!!.complete(PurchasesResult(billingResult, purchases))
    }
}
