/*
 * Turns integer blend-mode codes and raw 64-bit colours into Compose colour filters and brushes.
 */
@file:JvmName("ColorFilterNames")

package androidx.compose.ui.graphics

/**
 * The order defines the codes: a code is the index into this list, built once at class load, from
 * 0 for Clear to 28 for Luminosity. A code outside 0..28 throws IndexOutOfBoundsException.
 * Example: 3 gives SrcOver.
 */
private val blendModes = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
    BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
    BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
    BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
    BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
)

/**
 * BlendModeColorFilter under the name the optimizer gave it: a colour (64 bits) blended with the
 * blend mode of the given code (BlendMode's own numbering: 5 is SrcIn, a plain tint).
 */
fun n_2(color: Long, blendMode: Int): ColorFilter = ColorFilter.tint(Color(color.toULong()), blendModes[blendMode])

/** SolidColor under the name the optimizer gave it: a brush of one colour (64 bits). */
fun U_2(color: Long): Brush = SolidColor(Color(color.toULong()))
