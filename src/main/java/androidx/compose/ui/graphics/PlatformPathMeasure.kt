package androidx.compose.ui.graphics

/** AndroidPathMeasure under the name the optimizer gave it: Compose's path measure over a platform one. */
class PlatformPathMeasure(pathMeasure: android.graphics.PathMeasure) : PathMeasure by PathMeasures.wrap(pathMeasure)
