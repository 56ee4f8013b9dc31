package io.adrop.ads

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block runner for coroutine scope.
 */
internal class ScopeBlockRunner(
    private val block: suspend () -> Unit,
) {
    /**
     * The scope is accepted but unused; the block runs in the caller's context.
     */
    suspend fun run(scope: CoroutineScope) {
        block()
    }
}
