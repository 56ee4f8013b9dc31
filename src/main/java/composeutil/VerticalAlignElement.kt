package composeutil

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A row child's vertical alignment (RowScope.align) as a modifier of its own, the way the lowered rows build it. */
class VerticalAlignElement(alignment: Alignment.Vertical) : Modifier by RowScopes.align(Modifier, alignment)
