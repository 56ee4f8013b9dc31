/*
 * Exposes Material 3's LocalShapes to Java as the static field a, read once when the class loads.
 */
package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalShapes as the lowered callers use it. */
public final class LocalShapesBridge {
    public static final ProvidableCompositionLocal a = ShapesKt.getLocalShapes();

    private LocalShapesBridge() {
    }
}
