package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Window insets and padding modifiers under the name the optimizer gave them: `f` is the code of
 * WindowInsetsSides.Horizontal (sides codes: 10 left, 5 right, 16 top, 32 bottom, or-ed), v(insets)
 * is windowInsetsPadding, r is padding(start, top, end, bottom) in dp (mask: defaulted sides, 0),
 * o is padding(horizontal, vertical) in dp, c is PaddingValues(start, top, end, bottom) in dp (the mask
 * marks the defaulted sides, passed as 0).
 */
object k_2 {
    @JvmStatic
    fun c(start: Float, top: Float, end: Float, bottom: Float, defaults: Int): DpPaddingValues = DpPaddingValues(start, top, end, bottom)

    @JvmField
    val f: Int = 15

    @JvmStatic
    fun v(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)

    @JvmStatic
    fun r(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(start, top, end, bottom) in dp */
    @JvmStatic
    fun q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(all) */
    @JvmStatic
    fun n(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Spacer(modifier) for callers that pass the composer. */
    @JvmStatic
    fun d(composer: androidx.compose.runtime.Composer, modifier: Modifier) = LayoutCalls.spacer(composer, modifier)

    /** padding(horizontal, vertical) in dp; bit 1 of the mask leaves vertical at 0, bit 0 horizontal. */
    @JvmStatic
    fun p(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp)

    /** statusBarsPadding() */
    @JvmStatic
    fun s(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    /** navigationBarsPadding() */
    @JvmStatic
    fun h(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    @JvmStatic
    fun o(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** padding(paddingValues) */
    @JvmStatic
    fun m(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    internal fun sides(code: Int): WindowInsetsSides {
        var sides: WindowInsetsSides? = null
        fun add(side: WindowInsetsSides) {
            sides = sides?.plus(side) ?: side
        }
        if (code and 10 == 10) add(WindowInsetsSides.Left)
        if (code and 5 == 5) add(WindowInsetsSides.Right)
        if (code and 16 != 0) add(WindowInsetsSides.Top)
        if (code and 32 != 0) add(WindowInsetsSides.Bottom)
        return sides ?: WindowInsetsSides.Horizontal
    }
}
