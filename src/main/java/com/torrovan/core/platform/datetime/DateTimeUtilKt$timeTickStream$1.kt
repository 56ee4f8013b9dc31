/*
 * Producer block for the minute-tick stream. invoke starts produce on the given continuation.
 * produce keeps one TimeTickReceiver, given the producer scope, registered on the application for
 * the whole collection and removes it when the collection ends.
 */
package com.torrovan.core.platform.datetime

import android.content.Intent
import android.content.IntentFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import startup.AppContextHolder

/**
 * The body of DateTimeUtilKt.timeTickStream, under the name the compiled helper creates: while the
 * flow is collected, a TimeTickReceiver registered on the application sends a Unit for each
 * TIME_TICK broadcast (once a minute); it is unregistered when the collector stops.
 */
class `DateTimeUtilKt$timeTickStream$1`(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : kotlin.jvm.functions.Function2<ProducerScope<Unit>, Continuation<Unit>, Any?> {
    override fun invoke(scope: ProducerScope<Unit>, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { produce(scope) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun produce(scope: ProducerScope<Unit>) {
        // The receiver is registered on the application object rather than on a caller's context,
        // and the same object unregisters it.
        val application = AppContextHolder.application
        val receiver = TimeTickReceiver(scope)
        // ACTION_TIME_TICK reaches only receivers registered in code, as this one is. No value is
        // sent at start, so collectors wait until the next minute's tick.
        application.registerReceiver(receiver, IntentFilter(Intent.ACTION_TIME_TICK))
        // Unregistering runs when the collector stops or the channel closes, on the same
        // application object used for registering.
        scope.awaitClose { application.unregisterReceiver(receiver) }
    }
}
