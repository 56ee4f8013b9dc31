/*
 * Provides draw-scope helpers as statics for Java: a dp-to-pixel conversion, the packed drawing
 * size, and a full-area mask draw.
 */
package androidx.compose.ui.node

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Draw-scope members under the name the optimizer gave the layout node's draw scope, for Java
 * callers: b0 is toPx of a dp value, C the packed size of the drawing area (width high, height low
 * 32 bits), drawMask draws a brush over the whole area as a DstIn mask, which keeps the content
 * below as much as the brush is opaque.
 */
object H_2 {
    /**
     * Multiplies by the density: at density 2.5, 8 dp becomes 20 px.
     */
    @JvmStatic
    fun b0(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

    @JvmStatic
    fun C(scope: DrawScope): Long = scope.size.packedValue

    @JvmStatic
    fun drawMask(scope: DrawScope, brush: Brush) {
        // Where the brush has alpha 0 the content beneath is cleared, and where it has alpha 1 the
        // content is kept.
        scope.drawRect(brush, blendMode = BlendMode.DstIn)
    }
}
