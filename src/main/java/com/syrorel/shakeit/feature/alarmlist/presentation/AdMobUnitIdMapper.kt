/*
 * Adapts an AdLoadState collector so it can take raw unit ids, turning each id into a load state
 * before passing it on.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import com.syrorel.shakeit.core.admob.AdIdEmpty
import com.syrorel.shakeit.core.admob.AdIdSuccess
import com.syrorel.shakeit.core.admob.AdLoadState
import kotlinx.coroutines.flow.FlowCollector

class AdMobUnitIdMapper(
    val upstream: FlowCollector<AdLoadState>,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        val mapped = when {
            // Null, empty and whitespace-only ids all become AdIdEmpty.
            value.isNullOrBlank() -> AdIdEmpty
            else -> AdIdSuccess(value)
        }
        upstream.emit(mapped)
    }
}
