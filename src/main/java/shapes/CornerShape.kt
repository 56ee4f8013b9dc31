package shapes

import androidx.compose.foundation.shape.CornerBasedShape

/** A shape with rounded or cut corners (the theme's shapes): Compose's CornerBasedShape. */
typealias CornerShape = CornerBasedShape
