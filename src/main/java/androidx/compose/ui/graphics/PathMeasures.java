/*
 * Package-private Java access that lets Kotlin in the same package build an AndroidPathMeasure
 * around a platform path measure.
 */
package androidx.compose.ui.graphics;

/** Compose's Android path measure over a platform one (Kotlin sees its constructor as internal). */
final class PathMeasures {
    private PathMeasures() {
    }

    static PathMeasure wrap(android.graphics.PathMeasure pathMeasure) {
        return new AndroidPathMeasure(pathMeasure);
    }
}
