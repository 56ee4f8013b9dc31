package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * SizeKt's modifiers under the name the optimizer gave them, for Java callers that pass a size as
 * a bare float (the real JVM names carry a '-'): `j` is size(dp), `e` heightIn(min = dp), `d`
 * fillMaxWidth(fraction).
 */
object d0_2 {
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun j(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun e(modifier: Modifier, minHeight: Float): Modifier = modifier.heightIn(min = minHeight.dp)
}
