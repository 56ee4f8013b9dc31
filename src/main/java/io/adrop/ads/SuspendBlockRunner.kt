/*
 * Runs a stored suspend block immediately when invoked within a CoroutineScope.
 */
package io.adrop.ads

import kotlinx.coroutines.CoroutineScope

internal class SuspendBlockRunner(
    private val block: suspend () -> Unit
) {
    suspend operator fun CoroutineScope.invoke() = block()
}
