/*
 * Receives raw adrop unit ids and forwards each one to the wrapped AdropAdSource collector as a
 * typed source.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import com.syrorel.shakeit.core.adrop.AdIdSuccess
import com.syrorel.shakeit.core.adrop.AdropAdSource
import com.syrorel.shakeit.core.adrop.AdropNone
import kotlinx.coroutines.flow.FlowCollector

/** adrop unitId — 빈 값은 [AdropNone]으로 정규화. */
class AdropUnitIdMapper(
    val upstream: FlowCollector<AdropAdSource>,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        val next = when {
            // isNullOrBlank treats a whitespace-only id such as "  " like an empty one.
            value.isNullOrBlank() -> AdropNone
            else -> AdIdSuccess(value)
        }
        upstream.emit(next)
    }
}
