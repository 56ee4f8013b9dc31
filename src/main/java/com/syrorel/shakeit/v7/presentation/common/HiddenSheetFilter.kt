/*
 * Forwards into the wrapped collector only the values equal to Hidden and silently drops every
 * other sheet value.
 */
package com.syrorel.shakeit.v7.presentation.common

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the values that report a hidden sheet. */
@OptIn(ExperimentalMaterialApi::class)
class HiddenSheetFilter(val upstream: FlowCollector<ModalBottomSheetValue>) :
    FlowCollector<ModalBottomSheetValue> {
    /**
     * A non-hidden value returns at once without suspending, so upstream sees nothing until the
     * sheet reports Hidden.
     */
    override suspend fun emit(value: ModalBottomSheetValue) {
        if (value == ModalBottomSheetValue.Hidden) {
            upstream.emit(value)
        }
    }
}
