package androidx.compose.ui.layout

/** ContentScale's presets under the names the optimizer gave them: `b` is Fit. */
object j {
    @JvmField
    val b: ContentScale = ContentScale.Fit
}
