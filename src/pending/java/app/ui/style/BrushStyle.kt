/*
 * Represents a paint style made from a brush plus an alpha. The brush also serves as the shader,
 * and color always comes from u_2.g. Merging goes through ComposeUtils.mergeStyles, and equality
 * and hashing use only brush and alpha.
 */
package app.ui.style

import androidx.compose.ui.graphics.P_2
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.graphics.u_2
import app.ui.util.ComposeUtils

class BrushStyle(val brush: P_2, override val alpha: Float) : PaintStyle {
    override val shader: q_2
        get() = brush

    override val color: Long
        get() = u_2.g

    override fun merge(other: PaintStyle): PaintStyle {
        return ComposeUtils.mergeStyles(this, other)
    }

    override fun takeOrElse(block: () -> PaintStyle): PaintStyle {
        return if (this == UnspecifiedStyle) block() else this
    }

    override fun toString(): String {
        return "BrushStyle(value=$brush, alpha=$alpha)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (brush != other.brush) return false
        // compareTo is used instead of != so that NaN equals NaN and 0.0f differs from -0.0f,
        // which matches the Float.hashCode used below.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }
}
