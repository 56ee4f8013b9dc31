/*
 * Passes on only strings that contain a non-whitespace character; empty and whitespace-only
 * strings are silently dropped.
 */
package com.syrorel.shakeit.data.dream.repository

import kotlinx.coroutines.flow.FlowCollector

class NonBlankStringFilter(val upstream: FlowCollector<String>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotBlank())
            upstream.emit(value)
    }
}
