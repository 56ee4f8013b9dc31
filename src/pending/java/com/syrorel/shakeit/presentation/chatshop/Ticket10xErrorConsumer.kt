/*
 * Error handler for the 10x pack that passes every error except BaseViewModel.AutoDisposeException
 * on to a.h.
 */
package com.syrorel.shakeit.presentation.chatshop

import com.syrorel.shakeit.presentation.BaseViewModel
import d0.a.a
import v.c.v.g

object Ticket10xErrorConsumer : g<Throwable> {
    override fun accept(t: Throwable) {
        if (t !is BaseViewModel.AutoDisposeException) {
            a.h(t)
        }
    }
}
