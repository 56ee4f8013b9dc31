package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/** onGloballyPositioned under the name the optimizer gave it: `k` reports the layout's coordinates to the callback after each layout. */
object x_2 {
    @JvmStatic
    fun k(modifier: Modifier, onPositioned: (Any?) -> Any?): Modifier =
        modifier.onGloballyPositioned { onPositioned(it) }
}
