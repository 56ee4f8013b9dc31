package sizetracking

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/** Keeps a layout's measured size (onSizeChanged) in a state, so that what is drawn in it can follow. */
class SizeRecorder(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(size: Any?): Any? {
        state.value = size as IntSize
        return Unit
    }
}
