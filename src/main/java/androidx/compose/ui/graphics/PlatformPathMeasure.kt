package androidx.compose.ui.graphics

/** AndroidPathMeasure for Kotlin callers (its constructor is internal there): Compose's path measure over a platform one. */
class PlatformPathMeasure(pathMeasure: android.graphics.PathMeasure) : PathMeasure by PathMeasures.wrap(pathMeasure)
