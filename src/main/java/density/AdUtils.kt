/*
 * Wraps bare floats in Dp so that callers reuse Dp's own printing and equality.
 */
package density

import androidx.compose.ui.unit.Dp

/**
 * Dp's own helpers under the name the optimizer gave them, for Java callers that hold a size as a
 * bare float: Dp.toString and Dp.equals, whose real JVM names Java cannot write.
 */
object AdUtils {
    /** The size as Dp prints it, e.g. "24.0.dp". */
    @JvmStatic
    fun format(value: Float): String = Dp(value).toString()

    /**
     * Compares the two floats as Dp values, so the result follows Dp's equality.
     */
    @JvmStatic
    fun areEqual(first: Float, second: Float): Boolean = Dp(first) == Dp(second)
}
