/*
 * Builds a cancel action that removes a pending task from the executor's handler.
 */
package io.adrop.ads

import ad.banner.UiThreadExecutor

fun RemoveCallbackLambda(executor: UiThreadExecutor, task: Runnable): () -> Unit {
    return {
        executor.handler.removeCallbacks(task)
    }
}
