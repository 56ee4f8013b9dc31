/*
 * Builds a runner that executes the task at once when already on the handler's looper thread, and
 * otherwise hands a posting task to the executor's runSafely, so the task does not run inline.
 */
package io.adrop.ads

import ad.banner.UiThreadExecutor

fun RunOnMainThreadLambda(executor: UiThreadExecutor, task: Runnable): () -> Unit {
    val delay = 0L
    return {
        if (executor.handler.looper.isCurrentThread) {
            task.run()
        } else {
            if (delay > 0) {
                executor.runSafely(PostDelayedRunnableTask(executor, task, delay))
            } else {
                executor.runSafely(PostRunnableTask(executor, task))
            }
        }
    }
}
