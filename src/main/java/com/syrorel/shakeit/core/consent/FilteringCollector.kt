package com.syrorel.shakeit.core.consent

import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    // 값이 true일 때만 upstream으로 전달하고, 나머지는 무시
    override suspend fun emit(value: Boolean) {
        // Any false is dropped, so a collector downstream never sees a revoked or pending
        // permission.
        if (value) upstream.emit(value)
    }
}
