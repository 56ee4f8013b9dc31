/*
 * Exposes Compose's CircleShape as a static field, so Java code reads RoundShapes.circle with no
 * getter.
 */
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** The round shapes the lowered screens clip to: `circle` is CircleShape. */
object RoundShapes {
    @JvmField
    val circle: Shape = CircleShape
}
