/*
 * Exposes Arrangement's constants as static fields and its spacedBy factories as static methods
 * that take spacing as a plain float or int of dp.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp

/**
 * Arrangement under the name the optimizer gave it, for compiled callers: fields a Start, b End,
 * c Top, d Bottom, e Center; g(space) is spacedBy(space dp).
 */
object j {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val b: Arrangement.Horizontal = Arrangement.End

    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val d: Arrangement.Vertical = Arrangement.Bottom

    @JvmField
    val e: Arrangement.HorizontalOrVertical = Arrangement.Center

    /**
     * spacedBy puts the gap only between neighbouring children, so g(8f) on three children adds
     * two 8.dp gaps.
     */
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /**
     * The int is widened to float and sent to the float overload, so g(8) and g(8f) give equal
     * arrangements.
     */
    @JvmStatic
    fun g(space: Int): Arrangement.HorizontalOrVertical = g(space.toFloat())

    /** spacedBy(space dp, alignment) */
    @JvmStatic
    fun h(space: Float, alignment: androidx.compose.ui.Alignment.Horizontal): Arrangement.Horizontal =
        Arrangement.spacedBy(space.dp, alignment)
}
