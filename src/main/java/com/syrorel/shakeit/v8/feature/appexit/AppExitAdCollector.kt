/*
 * Wraps each nullable ad id as an ad state for upstream: null becomes AdIdEmpty, and a string
 * becomes AdIdSuccess carrying it.
 */
package com.syrorel.shakeit.v8.feature.appexit

import com.syrorel.shakeit.core.admob.AdIdEmpty
import com.syrorel.shakeit.core.admob.AdIdSuccess
import kotlinx.coroutines.flow.FlowCollector

class AppExitAdCollector(
    val upstream: FlowCollector<Any>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Only null is checked, so an empty string still becomes AdIdSuccess.
        val state = if (value == null) {
            AdIdEmpty
        } else {
            AdIdSuccess(value)
        }

        upstream.emit(state)
    }
}
