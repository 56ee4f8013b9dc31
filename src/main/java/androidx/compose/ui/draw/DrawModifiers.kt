/*
 * Offers clip and rotate as static calls for Java.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** The clip and rotate modifiers for callers that pass the modifier: `clip` clips to a shape, `rotate` rotates by degrees. */
object DrawModifiers {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * rotate begins from the empty Modifier, so the caller must chain its result onto any existing
     * modifier.
     */
    @JvmStatic
    fun rotate(degrees: Float): Modifier = Modifier.rotate(degrees)
}
