/*
 * Measures a text field's child so it is at least one line of default text in size, taking that
 * size from the shared state and clamping it to what the parent allows.
 */
package androidx.compose.foundation.text

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * The measure block of textFieldMinSize: the child is
 * measured at least as large as one line of default text ([state]'s size), within the incoming
 * constraints.
 */
class TextFieldMinSizeMeasure(private val state: TextFieldMinSizeState) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        // Unpacks the width from the high 32 bits and the height from the low 32:
        // 0x0000006400000030 gives 100 by 48.
        val minSize = IntSize((state.f shr 32).toInt(), (state.f and 0xffffffffL).toInt())
        val childConstraints = constraints.copy(
            minWidth = minSize.width.coerceIn(constraints.minWidth, constraints.maxWidth),
            minHeight = minSize.height.coerceIn(constraints.minHeight, constraints.maxHeight),
        )
        val placeable = measurable.measure(childConstraints)
        // The layout takes the child's own measured size, which may be larger than the minimum;
        // placeRelative mirrors the origin in right-to-left layouts.
        return scope.layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }
}
