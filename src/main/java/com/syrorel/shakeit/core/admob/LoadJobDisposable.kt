/*
 * Compose effect result whose dispose cancels the load job; with a null job, dispose does nothing.
 */
package com.syrorel.shakeit.core.admob

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

internal class LoadJobDisposable(
    val kind: Int,
    private val job: Job?,
) : DisposableEffectResult {
    override fun dispose() {
        job?.cancel()
    }
}
