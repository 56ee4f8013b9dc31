/*
 * Unwraps each emitted value as a PickerItem and forwards only its id to upstream. A value of any
 * other type throws ClassCastException.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui

import com.syrorel.shakeit.v8.feature.editalarm.widget.PickerItem
import kotlinx.coroutines.flow.FlowCollector

class AlarmWidgetStateCollector(
    @JvmField val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(
        id: Any?
    ) {
        // Nothing is buffered or filtered, so upstream receives exactly one id per emission, in
        // order.
        upstream.emit((id as PickerItem).id)
    }
}
