/*
 * Makes onGloballyPositioned and layoutId callable as statics on a given modifier chain.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/**
 * Layout modifiers for callers that pass the modifier: `onGloballyPositioned` reports the
 * layout's coordinates to the callback after each layout, `layoutId` tags the layout with an id.
 */
object LayoutModifiers {
    /**
     * The callback receives the coordinates as an untyped value, and whatever it returns is
     * ignored.
     */
    @JvmStatic
    fun onGloballyPositioned(modifier: Modifier, onPositioned: (Any?) -> Any?): Modifier =
        modifier.onGloballyPositioned { onPositioned(it) }

    @JvmStatic
    fun layoutId(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)
}
