/*
 * Provides graphics-layer modifiers and conversions of colours and rectangles as static calls for
 * Java, with colours held as raw 64-bit Longs. The layer functions append a new layer to the
 * modifier chain they are given.
 */
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/**
 * graphicsLayer and other graphics members in call form, for Java callers: `p` is the layer the edge
 * fades draw into, every property at its default but the compositing strategy, Offscreen, so that a
 * DstIn mask drawn in it only erases the content of the layer; `o` a layer with the scale and alpha
 * given (the other properties at their defaults).
 */
object GraphicsCalls {
    /** RectangleShape */
    @JvmField
    val a: Shape = RectangleShape

    /**
     * translationX is passed through as well, so this layer scales, fades and shifts the content
     * horizontally; every other layer property keeps its default.
     */
    @JvmStatic
    fun o(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, shape: Any?, defaults: Int): Modifier =
        modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY, alpha = alpha, translationX = translationX)

    /**
     * Each call appends a new layer to the given chain rather than changing an existing one.
     */
    @JvmStatic
    fun p(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, shape: Any?, defaults: Int): Modifier =
        modifier.graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)

    /** toAndroidRectF */
    @JvmStatic
    fun y(rect: androidx.compose.ui.geometry.Rect): android.graphics.RectF = rect.toAndroidRectF()

    /** toArgb: the colour (64 bits) as an ARGB int. */
    @JvmStatic
    fun z(color: Long): Int = Color(color.toULong()).toArgb()

    /** Color(red, green, blue, alpha) from components 0-255, as the colour's 64 bits. */
    @JvmStatic
    fun d(red: Int, green: Int, blue: Int, alpha: Int): Long = Color(red, green, blue, alpha).value.toLong()

}
