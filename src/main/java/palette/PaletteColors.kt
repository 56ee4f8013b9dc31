/*
 * Precomputes fifteen opaque colours as the raw bits of Compose's packed Color, exposed as static
 * Long fields for Java callers.
 */
package palette

import androidx.compose.ui.graphics.Color

/**
 * The Material palette's 500 shades as packed Compose colours (Color.value), which ComposeHelpers'
 * colour getters hand out by name.
 */
object PaletteColors {
    /**
     * For an sRGB colour the packed value is its ARGB shifted left 32 bits, so 0xFF9C27B0 becomes
     * 0xFF9C27B0_00000000. Because the alpha byte is set, every field here is a negative Long.
     */
    @JvmField val purple: Long = Color(0xFF9C27B0).value.toLong()
    @JvmField val pink: Long = Color(0xFFE91E63).value.toLong()
    @JvmField val brown: Long = Color(0xFF795548).value.toLong()
    @JvmField val deepOrange: Long = Color(0xFFFF5722).value.toLong()
    @JvmField val orange: Long = Color(0xFFFF9800).value.toLong()
    @JvmField val green: Long = Color(0xFF4CAF50).value.toLong()
    @JvmField val teal: Long = Color(0xFF009688).value.toLong()
    @JvmField val red: Long = Color(0xFFF44336).value.toLong()
    @JvmField val cyan: Long = Color(0xFF00BCD4).value.toLong()
    @JvmField val indigo: Long = Color(0xFF3F51B5).value.toLong()
    @JvmField val blue: Long = Color(0xFF2196F3).value.toLong()
    @JvmField val lightBlue: Long = Color(0xFF03A9F4).value.toLong()
    @JvmField val deepPurple: Long = Color(0xFF673AB7).value.toLong()
    @JvmField val lightGreen: Long = Color(0xFF8BC34A).value.toLong()
    @JvmField val lime: Long = Color(0xFFCDDC39).value.toLong()
}
