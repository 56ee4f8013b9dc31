/*
 * Draws a Material BottomAppBar for callers that hold colours as 64-bit Longs, elevation as a
 * float count of dp, and the row content as an untyped value.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** BottomAppBar (content slot, default padding) under the name the optimizer gave it. */
object U0 {
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier, containerColor: Long, contentColor: Long, tonalElevation: Float, windowInsets: WindowInsets,
        content: Any,
    ) {
        // Colours keep their bits through toULong, and tonalElevation 3f becomes 3.dp.
        BottomAppBar(
            modifier, Color(containerColor.toULong()), Color(contentColor.toULong()), tonalElevation.dp,
            windowInsets = windowInsets, content = slot<@Composable RowScope.() -> Unit>(content),
        )
    }
}
