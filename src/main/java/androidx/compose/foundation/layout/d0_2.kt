/*
 * Wraps Compose size modifiers as static calls that take plain floats, turn each into dp and chain
 * the result onto the given modifier, which stays first in the chain. Only g and o read their
 * mask, and only its bit 1 (value 2), which swaps the second bound for Dp.Unspecified. For
 * example, g(m, 40f, 200f, 2) gives widthIn(40.dp, Unspecified), while mask 0 gives a 200.dp
 * maximum.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * SizeKt's modifiers under the name the optimizer gave them, for Java callers that pass a size as
 * a bare float (the real JVM names carry a '-'): `j` is size(dp), `e` heightIn(min = dp), `d`
 * fillMaxWidth(fraction), `c` fillMaxSize, `g` widthIn, `n` width, `p`/`q` wrapContentHeight/Size.
 */
object d0_2 {
    /** fillMaxSize() as a ready modifier. */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** widthIn(min, max); bit 1 of the mask leaves max unspecified. */
    @JvmStatic
    fun g(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.widthIn(min = min.dp, max = if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp)

    /** defaultMinSize(minWidth, minHeight); bit 1 of the mask leaves minHeight unspecified. */
    @JvmStatic
    fun o(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier =
        modifier.defaultMinSize(minWidth = minWidth.dp, minHeight = if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else minHeight.dp)

    /** width(dp) */
    @JvmStatic
    fun n(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** wrapContentHeight() with its defaults (centred, bounded). */
    @JvmStatic
    fun p(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentHeight()

    /** wrapContentSize() with its defaults (centred, bounded). */
    @JvmStatic
    fun q(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentSize()

    /**
     * fraction goes to fillMaxWidth as it is: 1f fills the incoming maximum width, 0.5f half of
     * it.
     */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /**
     * One value sets both sides, so j(m, 24f) makes a 24.dp square.
     */
    @JvmStatic
    fun j(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** size(width, height) in dp. */
    @JvmStatic
    fun k(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)


    /**
     * Only the minimum is set; the maximum height stays unbounded, so content taller than
     * minHeight can still grow.
     */
    @JvmStatic
    fun e(modifier: Modifier, minHeight: Float): Modifier = modifier.heightIn(min = minHeight.dp)

    /** fillMaxHeight(fraction). */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** defaultMinSize(minWidth, minHeight) in dp. */
    @JvmStatic
    fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(minWidth.dp, minHeight.dp)

    /** wrapContentWidth() with its defaults (centred, bounded). */
    @JvmStatic
    fun r(modifier: Modifier): Modifier = modifier.wrapContentWidth()
}
