/*
 * Emits true for each string with non-whitespace text and false for null or blank ones, one
 * Boolean per value.
 */
package com.syrorel.shakeit.data.dream.repository

import kotlinx.coroutines.flow.FlowCollector

class NotBlankFlowMapper(val upstream: FlowCollector<Boolean>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        upstream.emit(value.isNullOrBlank().not())
    }
}
