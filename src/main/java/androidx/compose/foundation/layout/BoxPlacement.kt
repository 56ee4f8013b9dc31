/*
 * Places one measured child inside a box of known size, using the child's own alignment when it
 * has one and the box's alignment otherwise.
 */
@file:JvmName("BoxPlacement")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Places one child of a box (BoxCalls.b): at the child's own alignment (Modifier.align in the box's
 * scope) or else the box's, within the box's width and height.
 */
fun placeInBox(
    scope: Placeable.PlacementScope, placeable: Placeable, measurable: Measurable, layoutDirection: LayoutDirection,
    boxWidth: Int, boxHeight: Int, alignment: Alignment,
) {
    // Parent data counts only when it is a BoxChildDataNode with a non-null alignment.
    val childAlignment = (measurable.parentData as? BoxChildDataNode)?.alignment ?: alignment
    // Example: a 20x10 child centred in a 100x50 box lands at (40, 20). The layout direction
    // mirrors start and end for right-to-left.
    val position = childAlignment.align(IntSize(placeable.width, placeable.height), IntSize(boxWidth, boxHeight), layoutDirection)
    // place is used here, so the position from align is not mirrored a second time.
    with(scope) { placeable.place(position) }
}
