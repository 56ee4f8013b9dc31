package composeutil

import androidx.compose.ui.Modifier

/** A row child's weight (RowScope.weight) as a modifier of its own, the way the lowered rows build it. */
class LayoutWeightElement(weight: Float, fill: Boolean) : Modifier by RowScopes.weight(Modifier, weight, fill)
