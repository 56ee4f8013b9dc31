package com.syrorel.shakeit.data.dream.repository

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The shop's sources: the rewarded ad unit id without gaps, the owned purchases in product order. */
class StateFlowMapperTest {
    private fun purchase(product: String) = Purchase("{\"productId\":\"$product\",\"purchaseToken\":\"t-$product\"}", "")

    @Suppress("UNCHECKED_CAST")
    private fun <T> Flow<*>.values(): List<T> = runBlocking { (this@values as Flow<T>).toList() }

    @Test
    fun dropsMissingIdsAndSortsPurchases() {
        assertEquals(listOf("ad-1"), StateFlowMapper(flowOf(null, "ad-1"), 1).values<String>())

        val result = PurchasesResult(BillingResult.newBuilder().build(), listOf(purchase("ticket.30x"), purchase("ticket.10x")))
        val sorted = StateFlowMapper(flowOf(result), 2).values<List<Purchase>>().single()
        assertEquals(listOf("ticket.10x", "ticket.30x"), sorted.map { it.products.first() })
    }
}
