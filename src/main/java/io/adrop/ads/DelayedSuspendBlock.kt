/*
 * Runs a stored suspend block after a one-second delay, via a CoroutineScope extension invoke.
 */
package io.adrop.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedSuspendBlock(
    private val block: suspend () -> Unit
) {
    suspend operator fun CoroutineScope.invoke() {
        delay(1000L)
        block()
    }
}
