/*
 * Returns a function rather than a colour: primary is read from whatever scheme the function is
 * later applied to.
 */
package tokens

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** Colour roles of the scheme that the design system reads through x_2.c: the progress indicator's is primary. */
object ColorTokens {
    @JvmStatic
    fun indicatorColor(): Function1<ColorScheme, Color> = { it.primary }
}
