/*
 * Maps each picker index, shifted by offset, onto items cyclically and forwards the item: offset
 * 2, index 4, three items gives items[0].
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget

import kotlinx.coroutines.flow.FlowCollector

class LoopingPickerCollector(
    private val delegate: FlowCollector<PickerItem>,
    private val offset: Int,
    private val items: List<PickerItem>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val innerValue = value + offset
        val item = items[innerValue % items.size]
        delegate.emit(item)
    }
}
