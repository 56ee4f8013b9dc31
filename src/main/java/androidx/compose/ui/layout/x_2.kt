package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/**
 * Layout modifiers under the name the optimizer gave them: `k` (onGloballyPositioned) reports the
 * layout's coordinates to the callback after each layout, `j` tags the layout with an id (layoutId).
 */
object x_2 {
    @JvmStatic
    fun k(modifier: Modifier, onPositioned: (Any?) -> Any?): Modifier =
        modifier.onGloballyPositioned { onPositioned(it) }

    @JvmStatic
    fun j(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)
}
