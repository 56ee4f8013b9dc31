/*
 * Gives Java the circular progress indicator's default stroke width and cap as plain values. It
 * also maps a cap code back to a StrokeCap for CircularProgressIndicatorBridge.
 */
package androidx.compose.material3

import androidx.compose.ui.graphics.StrokeCap

/**
 * ProgressIndicatorDefaults as the lowered callers use it: `a` is CircularStrokeWidth in dp,
 * `b` CircularIndeterminateStrokeCap as the cap's code (0 butt, 1 round, 2 square).
 */
object ProgressIndicatorDefaultsBridge {
    @JvmField
    val a: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value

    @JvmField
    val b: Int = code(ProgressIndicatorDefaults.CircularIndeterminateStrokeCap)

    /**
     * Any cap other than Butt or Round is coded as 2.
     */
    private fun code(cap: StrokeCap): Int = when (cap) {
        StrokeCap.Butt -> 0
        StrokeCap.Round -> 1
        else -> 2
    }

    /**
     * This reverses code for 0 to 2, and any other code, negative ones included, gives Square.
     */
    internal fun cap(code: Int): StrokeCap = when (code) {
        0 -> StrokeCap.Butt
        1 -> StrokeCap.Round
        else -> StrokeCap.Square
    }
}
