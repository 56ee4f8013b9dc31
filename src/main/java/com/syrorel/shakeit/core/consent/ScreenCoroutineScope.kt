package com.syrorel.shakeit.core.consent

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope of a screen or service, made from its lifecycle scope: it runs on the same
 * dispatcher and is cancelled when the lifecycle is destroyed.
 */
fun createCoroutineScope(lifecycleScope: CoroutineScope): CoroutineScope =
    CoroutineScope(lifecycleScope.coroutineContext)
