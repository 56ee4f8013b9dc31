/*
 * Producer block for the date-change stream. invoke starts produce as a coroutine on the given
 * continuation. produce keeps one DateChangedReceiver, which holds the producer scope it sends
 * into, registered for the whole collection and unregisters it when the channel closes or the
 * collector is cancelled.
 */
package com.torrovan.core.platform.datetime

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * The body of DateTimeUtilKt.getDateChangedFlow, under the name the compiled helper creates: while
 * the flow is collected, a DateChangedReceiver registered on context sends a Unit for each
 * DATE_CHANGED broadcast; it is unregistered when the collector stops.
 */
class `DateTimeUtilKt$getDateChangedFlow$1`(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : kotlin.jvm.functions.Function2<ProducerScope<Unit>, Continuation<Unit>, Any?> {
    override fun invoke(scope: ProducerScope<Unit>, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { produce(scope) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun produce(scope: ProducerScope<Unit>) {
        val receiver = DateChangedReceiver(scope)
        // The receiver is registered before awaitClose so that nothing is missed before the block
        // suspends. With no handler given, onReceive runs on the main thread.
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_DATE_CHANGED))
        // awaitClose suspends until the channel closes. Without it the block would return at once
        // and leave the receiver registered.
        scope.awaitClose { context.unregisterReceiver(receiver) }
    }
}
