/*
 * Draws a horizontal rule as a DrawScope lambda, converting the dp thickness to pixels with the
 * scope's density.
 */
package androidx.compose.material3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * HorizontalDivider's drawing as the lowered callers use it: a line of the colour (64 bits)
 * and thickness (dp) across the full width, centred in the thickness.
 */
class HorizontalDividerLine(private val color: Long, private val thickness: Float) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The line's centre sits half a stroke down, so the stroke covers pixel rows from 0 to
            // the full thickness. With 1 dp at density 2.75, the stroke is 2.75 px wide and y is
            // 1.375 px.
            val y = thickness * density / 2
            drawLine(Color(color.toULong()), Offset(0f, y), Offset(size.width, y), thickness * density)
        }
    }
}
