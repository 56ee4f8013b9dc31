package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalShapes under the name the optimizer gave it. */
public final class LocalShapesBridge {
    public static final ProvidableCompositionLocal a = ShapesKt.getLocalShapes();

    private LocalShapesBridge() {
    }
}
