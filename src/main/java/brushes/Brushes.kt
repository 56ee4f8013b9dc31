/*
 * Converts a list of boxed colours to Compose Colors and builds a vertical gradient from startY to
 * endY; an element that is not a u_2 throws ClassCastException.
 */
package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.u_2

/** Gradient brushes from colours boxed as [u_2]. */
object Brushes {
    @JvmStatic
    fun verticalGradient(colors: List<*>, startY: Float, endY: Float): Brush =
        Brush.verticalGradient(colors.map { Color((it as u_2).a.toULong()) }, startY, endY)
}
