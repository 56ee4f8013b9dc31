/*
 * Runs the wrapped action only for the caller that first flips the shared AtomicBoolean; later or
 * concurrent calls skip it.
 */
package io.adrop.ads

import java.util.concurrent.atomic.AtomicBoolean

internal class OnceRunnable(
    private val executed: AtomicBoolean,
    private val runnable: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (executed.compareAndSet(false, true)) {
            runnable()
        }
    }
}
