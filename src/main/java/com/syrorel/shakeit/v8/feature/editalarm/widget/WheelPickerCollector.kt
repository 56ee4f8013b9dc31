/*
 * Forwards the item at each emitted index modulo the list size, so index 5 over three items yields
 * items[2].
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget

import kotlinx.coroutines.flow.FlowCollector

class WheelPickerCollector(
    private val delegate: FlowCollector<PickerItem>,
    private val items: List<PickerItem>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val item = items[value % items.size]
        delegate.emit(item)
    }
}
