/*
 * Suspending lambda object for a launched effect. invoke starts deliverResults as a coroutine on
 * the continuation it is passed and returns either the result or the suspension marker.
 * deliverResults picks the saved state of the screen under any dialog, collects the key's flow,
 * and waits for the content callback to finish on each result before reading the next. The effect
 * runs until its coroutine is cancelled, or ends at once when there is no suitable back stack
 * entry.
 */
package com.torrovan.core.navigation

import androidx.navigation.FloatingWindow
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
 * NavResultHelper.setResult), clears it so it is delivered once, and hands it to content, a
 * suspending callback called with the effect's scope and the result; every result left there
 * while the effect runs is delivered.
 */
class `NavControllerExtensionKt$LaunchedResultEffect$1$1`(
    private val recorder: NavController,
    private val key: String,
    private val content: DialogContent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : BiCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // The casts require the caller to pass a CoroutineScope and a Continuation, and the scope
        // is handed on unchanged to content.
        val body: suspend () -> Unit = { deliverResults(scope as CoroutineScope) }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun deliverResults(scope: CoroutineScope) {
        // The screen that launched it: a dialog already on top (a prompt shown first) counts as the
        // screen below it, where the dialog leaves its result.
        val top = recorder.currentBackStackEntry ?: return
        // With no back stack entry, or a dialog with nothing under it, the effect ends without
        // collecting anything.
        val savedState = (if (top.destination is FloatingWindow) recorder.previousBackStackEntry ?: return else top).savedStateHandle
        // The null default of getStateFlow plus filterNotNull make a missing key and a cleared key
        // behave the same: nothing is delivered until a non-null value is set.
        savedState.getStateFlow<Any?>(key, null).filterNotNull().collect { result ->
            // Cleared, not removed: removing the key detaches the flow collected here from later results.
            savedState[key] = null
            // content gets this coroutine's continuation, so collection stays suspended until the
            // callback resumes it, and a callback that throws ends the effect.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> content.invoke(scope, result, continuation) }
        }
    }
}
