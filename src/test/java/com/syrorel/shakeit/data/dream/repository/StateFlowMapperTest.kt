/*
 * Feeds StateFlowMapper fixed flows and collects everything it emits. With 1 it passes string ids
 * through and drops nulls. With 2 it turns a product details query result into a list ordered by
 * product id, and into an empty list when the result carries no list. ProductDetails instances are
 * built by reflection from a minimal JSON description.
 */
package com.syrorel.shakeit.data.dream.repository

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The shop's sources: the rewarded ad unit id without gaps, the products on sale in product order. */
class StateFlowMapperTest {
    /**
     * isAccessible lifts the access check so the declared String constructor can be called. The id
     * doubles as title and name because only the id matters here.
     */
    private fun product(id: String): ProductDetails = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        .apply { isAccessible = true }
        .newInstance("{\"productId\":\"$id\",\"type\":\"inapp\",\"title\":\"$id\",\"name\":\"$id\"}")

    @Suppress("UNCHECKED_CAST")
    private fun <T> Flow<*>.values(): List<T> = runBlocking { (this@values as Flow<T>).toList() }

    @Test
    fun dropsMissingIdsAndSortsProducts() {
        assertEquals(listOf("ad-1"), StateFlowMapper(flowOf(null, "ad-1"), 1).values<String>())

        // Products arrive as 30x then 10x, so the expected order shows that the mapper sorts them
        // rather than keeping the query order.
        val result = ProductDetailsResult(BillingResult.newBuilder().build(), listOf(product("ticket.30x"), product("ticket.10x")))
        val sorted = StateFlowMapper(flowOf(result), 2).values<List<ProductDetails>>().single()
        assertEquals(listOf("ticket.10x", "ticket.30x"), sorted.map { it.productId })
        // A failed query (no list) leaves the shop with no products.
        assertEquals(emptyList<ProductDetails>(), StateFlowMapper(flowOf(ProductDetailsResult(BillingResult.newBuilder().build(), null)), 2).values<List<ProductDetails>>().single())
    }
}
