/*
 * Lets Java callers draw a tinted Material icon with the tint held as a plain 64-bit Long.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Material's Icon as the lowered callers use it, for Java callers that pass the tint as the
 * colour's bits (the real JVM name carries a '-'): `a` draws the painter tinted.
 */
object TintedIconBridge {
    @JvmStatic
    @Composable
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long) {
        // toULong keeps the bits as they are, so a negative Long is still a valid colour.
        Icon(painter, contentDescription, modifier, Color(tint.toULong()))
    }
}
