/*
 * A callback that stores the size of the LayoutCoordinates it receives into the given state,
 * replacing the previous size on each call.
 */
package sizetracking

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Keeps a layout's measured size in a state, so that what is drawn in it can follow: it is handed the
 * layout's coordinates (x_2.k, onGloballyPositioned) and keeps their IntSize.
 */
class SizeRecorder(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(size: Any?): Any? {
        // Any argument other than LayoutCoordinates throws ClassCastException here.
        state.value = (size as LayoutCoordinates).size
        return Unit
    }
}
