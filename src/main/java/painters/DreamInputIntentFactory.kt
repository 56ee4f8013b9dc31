/*
 * Maps an int code to a FilterQuality and wraps the bitmap in a BitmapPainter that draws all of it
 * at its own size.
 */
package painters

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

/** Builds the painter that draws a whole bitmap (filter quality as its code: 0 none, 1 low, 2 medium, 3 high). */
object DreamInputIntentFactory {
    @JvmStatic
    fun create(bitmap: ImageBitmap, filterQuality: Int): Painter = BitmapPainter(
        bitmap,
        filterQuality = when (filterQuality) {
            0 -> FilterQuality.None
            2 -> FilterQuality.Medium
            3 -> FilterQuality.High
            else -> FilterQuality.Low
        },
    )
}
