/*
 * Holds three ContentScale choices as static fields, each set once when the object loads and
 * shared by every caller.
 */
package androidx.compose.ui.layout

/** ContentScale under the name the optimizer gave it: `a` Crop, `b` Fit, `c` FillHeight. */
object j {
    @JvmField
    val a: ContentScale = ContentScale.Crop

    @JvmField
    val b: ContentScale = ContentScale.Fit

    @JvmField
    val c: ContentScale = ContentScale.FillHeight
}
