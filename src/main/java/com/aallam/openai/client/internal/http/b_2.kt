package com.aallam.openai.client.internal.http

import app.permission.PermissionStatus
import com.syrorel.shakeit.feature.afteralarm.SpecialBooleanFlow
import com.syrorel.shakeit.feature.afteralarm.TodayDateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app's merged flow class that the optimizer moved into this package: [kind] picks what the
 * source's values become. Kind 8: each tick as today's date. Kind 9: each permission status as
 * whether it is granted.
 */
class b_2(
    private val source: Flow<*>,
    private val kind: Int,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            8 -> (source as Flow<Unit>).collect(TodayDateFlow(collector))
            9 -> (source as Flow<PermissionStatus>).collect(SpecialBooleanFlow(collector))
            else -> throw IllegalArgumentException("b_2 kind $kind")
        }
    }
}
