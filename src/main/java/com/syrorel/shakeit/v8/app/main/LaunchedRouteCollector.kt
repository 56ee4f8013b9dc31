package com.syrorel.shakeit.v8.app.main

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

// Passes every change of the current route to block.
suspend fun collectLaunchedRoute(
    routeDelegate: State<String?>,
    block: suspend (String?) -> Unit,
) {
    // snapshotFlow emits the current value first, then re-reads on snapshot changes;
    // distinctUntilChanged drops repeats, so block runs once per actual route change, never for an
    // unchanged route.
    return snapshotFlow { routeDelegate.value }
        .distinctUntilChanged()
        .collect { block(it) }
}
