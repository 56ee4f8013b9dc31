/*
 * Posts the stored runnable to the UI executor's handler, without delay, on each call.
 */
package io.adrop.ads

import ad.banner.UiThreadExecutor

class PostRunnableTask(
    private val handlerHolder: UiThreadExecutor,
    private val task: Runnable
) : () -> Unit {
    override fun invoke() {
        handlerHolder.handler.post(task)
    }
}
