/*
 * Wraps a runnable so that each call posts it on the UI executor's handler after delayMillis.
 */
package io.adrop.ads

import ad.banner.UiThreadExecutor

class PostDelayedRunnableTask(
    private val handlerHolder: UiThreadExecutor,
    private val task: Runnable,
    private val delayMillis: Long
) : () -> Unit {
    override fun invoke() {
        handlerHolder.handler.postDelayed(task, delayMillis)
    }
}
