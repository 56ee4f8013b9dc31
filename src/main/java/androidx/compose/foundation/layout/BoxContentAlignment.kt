package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment

/**
 * Box's measure policy under the name the optimizer gave it, as the lowered placement block of a
 * box (IndexedCapturingLambda kind 0) reads it: a, the alignment of the box's content.
 */
class BoxContentAlignment(@JvmField val a: Alignment)
