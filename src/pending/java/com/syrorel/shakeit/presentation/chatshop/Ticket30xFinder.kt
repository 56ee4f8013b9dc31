/*
 * Returns the first SkuDetails whose b() equals "ticket.30x", or null when the list is empty or
 * has no match.
 */
package com.syrorel.shakeit.presentation.chatshop

import com.android.billingclient.api.SkuDetails
import v.c.v.h

object Ticket30xFinder : h<List<SkuDetails>, SkuDetails?> {
    override fun apply(t: List<SkuDetails>): SkuDetails? {
        return t.firstOrNull { sku -> sku.b() == "ticket.30x" }
    }
}
