package geometry

import androidx.compose.ui.geometry.Rect

/** A rectangle in pixels: Compose's geometry Rect. */
typealias Bounds = Rect

/** Whether the rectangle has no area. */
fun Rect.isEmpty(): Boolean = isEmpty
