package com.torrovan.core.navigation

import androidx.navigation.NavController
import functions.BiCallback
import functions.DialogContent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/**
 * The effect of NavResultHelper.LaunchedResultEffect, under the name the compiled helper creates:
 * it waits for a result that another screen left under key in this screen's saved state (through
 * NavResultHelper.setResult), removes it so it is delivered once, and hands it to content, a
 * suspending callback called with the effect's scope and the result.
 */
class `NavControllerExtensionKt$LaunchedResultEffect$1$1`(
    private val recorder: NavController,
    private val key: String,
    private val content: DialogContent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : BiCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { deliverResults(scope as CoroutineScope) }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun deliverResults(scope: CoroutineScope) {
        val savedState = recorder.currentBackStackEntry?.savedStateHandle ?: return
        savedState.getStateFlow<Any?>(key, null).filterNotNull().collect { result ->
            savedState.remove<Any?>(key)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> content.invoke(scope, result, continuation) }
        }
    }
}
