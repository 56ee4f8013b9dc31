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
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { produce(scope as ProducerScope<Unit>) }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun produce(scope: ProducerScope<Unit>) {
        val receiver = DateChangedReceiver(scope)
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_DATE_CHANGED))
        scope.awaitClose { context.unregisterReceiver(receiver) }
    }
}
