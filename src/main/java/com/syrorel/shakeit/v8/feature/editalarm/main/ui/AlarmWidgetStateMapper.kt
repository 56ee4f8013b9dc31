/*
 * Acts as a flow stage that casts each emitted value to PickerItem and re-emits just its id
 * downstream. Non-PickerItem values fail the cast.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui

import com.syrorel.shakeit.v8.feature.editalarm.widget.PickerItem
import kotlinx.coroutines.flow.FlowCollector

class AlarmWidgetStateMapper(
    @JvmField val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(
        id: Any?
    ) {
        // Suspends until upstream finishes handling the id, so backpressure passes straight
        // through to the producer.
        upstream.emit((id as PickerItem).id)
    }
}
