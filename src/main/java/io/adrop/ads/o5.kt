/*
 * invoke runs the callback as a no-argument suspend function and returns once it finishes, so the
 * launched coroutine lasts as long as the task.
 */
package io.adrop.ads

import functions.Callback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that ad.banner.BackgroundThreadExecutor.launch starts in its scope: it runs the task it
 * is handed, a suspending function of no argument (a Callback on the continuation).
 */
class o5(private val callback: Callback, @Suppress("unused") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (callback as suspend () -> Unit).invoke()
    }
}
