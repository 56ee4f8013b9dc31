/*
 * Backs the ticket shop screen: it starts purchases, spends tickets and exposes the user's ticket
 * and three ticket packs as s_2 values that subscribe only on first access. Spending a ticket
 * reports its outcome through messageResId and ticketUsedEvent. The three pack holders read from
 * the shared skuDetailsSingle, each picking its own pack with a finder. Every subscription goes
 * through BaseViewModel's autoDispose helpers, and every error handler here passes over
 * AutoDisposeException.
 */
package com.syrorel.shakeit.presentation.chatshop

import android.annotation.SuppressLint
import app.core.data.domain.repository.ChatDataSource
import app.core.data.domain.repository.ChatTicket
import app.core.data.domain.repository.ShopDataSource
import com.android.billingclient.api.SkuDetails
import com.syrorel.shakeit.R
import com.syrorel.shakeit.presentation.BaseViewModel
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleCache
import r.q.s_2
import v.c.p

class ChatShopViewModel(
    val ticketRepository: ChatDataSource,
    val billingManager: ShopDataSource
) : BaseViewModel() {
    val purchaseEvent = s_2<Unit>()
    /**
     * Gets Unit once a ticket has been spent, or right away in debug mode.
     */
    val ticketUsedEvent = s_2<Unit>()
    /**
     * Holds the string resource id of the message to show after a ticket attempt.
     */
    val messageResId = s_2<Int>()
    /**
     * Does nothing when sku is null; otherwise passes the activity and sku to
     * billingManager.purchase.
     */
    fun launchBillingFlow(activity: ChatShopActivity, sku: SkuDetails?) {
        sku?.let { billingManager.purchase(activity, it) }
    }

    // Every event value is followed by null so observers handle it only once.
    @SuppressLint("CheckResult")
    fun useTicket(isDebug: Boolean) {
        // Outside debug mode the repository update must complete before the consumed message and
        // ticketUsedEvent are posted; in debug mode the event fires at once, with no repository
        // call and no message.
        if (isDebug.not()) {
            autoDisposeCompletable(ticketRepository.updateTicketCount("TICKET", -1)
                .f(v.c.s.a.a.a()))
                .h(
                    {
                        messageResId.i(R.string.chat_shop_ticket_consumed)
                        messageResId.i(null)

                        ticketUsedEvent.i(Unit)
                        ticketUsedEvent.i(null)
                    },
                    { t: Throwable ->
                        if (t !is AutoDisposeException) {
                            // An IllegalArgumentException from the update is shown as the
                            // require-ticket message, and it still goes to d0.a.a.h below like any
                            // other error.
                            if (t is IllegalArgumentException) {
                                messageResId.i(R.string.chat_shop_require_ticket)
                                messageResId.i(null)
                            }
                            d0.a.a.h(t)
                        }
                    }
                )
        } else {
            ticketUsedEvent.i(Unit)
            ticketUsedEvent.i(null)
        }
    }

    /**
     * Nothing subscribes to getTicket("TICKET") until value is first read; later reads return the
     * same s_2, so the ticket is subscribed to once per view model.
     */
    val myTicketLazy = lazy {
        s_2<ChatTicket>().also { liveData ->
            autoDisposeObservable(ticketRepository.getTicket("TICKET")
                .k(v.c.s.a.a.a()))
                .n(TicketConsumer(liveData), TicketErrorConsumer, Functions.c_4, Functions.d)
        }
    }
    /**
     * getSkuDetails is called when the view model is built; SingleCache subscribes to it on the
     * first subscriber and replays the same list to later ones, so the three pack holders share
     * one result.
     */
    val skuDetailsSingle: p<List<SkuDetails>> = SingleCache(billingManager.getSkuDetails())
    /**
     * Maps the shared list with Ticket5xFinder; for a list holding ticket.10x and ticket.5x, this
     * holder receives the ticket.5x entry.
     */
    val ticket5xLazy = lazy {
        s_2<SkuDetails>().also { liveData ->
            autoDisposeSingle(skuDetailsSingle.k(Ticket5xFinder)
                .l(v.c.s.a.a.a()))
                .o(Ticket5xConsumer(liveData), Ticket5xErrorConsumer)
        }
    }
    /**
     * Same pattern as ticket5xLazy, selecting the entry whose b() is ticket.10x.
     */
    val ticket10xLazy = lazy {
        s_2<SkuDetails>().also { liveData ->
            autoDisposeSingle(skuDetailsSingle.k(Ticket10xFinder)
                .l(v.c.s.a.a.a()))
                .o(Ticket10xConsumer(liveData), Ticket10xErrorConsumer)
        }
    }
    /**
     * Same pattern as ticket5xLazy, selecting the entry whose b() is ticket.30x.
     */
    val ticket30xLazy = lazy {
        s_2<SkuDetails>().also { liveData ->
            autoDisposeSingle(skuDetailsSingle.k(Ticket30xFinder)
                .l(v.c.s.a.a.a()))
                .o(Ticket30xConsumer(liveData), Ticket30xErrorConsumer)
        }
    }
}
