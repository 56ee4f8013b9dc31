/*
 * Success handler for the 5x ticket pack that hands each SkuDetails it receives to liveData.i.
 */
package com.syrorel.shakeit.presentation.chatshop

import com.android.billingclient.api.SkuDetails
import r.q.s_2
import v.c.v.g

class Ticket5xConsumer(private val liveData: s_2<SkuDetails>) : g<SkuDetails> {
    override fun accept(t: SkuDetails) {
        liveData.i(t)
    }
}
