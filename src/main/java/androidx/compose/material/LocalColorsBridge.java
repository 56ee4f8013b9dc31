/*
 * Exposes Material's LocalColors to Java as the static field a, read once when the class loads,
 * and the class cannot be instantiated.
 */
package androidx.compose.material;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material (2) LocalColors as the lowered callers use it. */
public final class LocalColorsBridge {
    public static final ProvidableCompositionLocal<Colors> a = ColorsKt.getLocalColors();

    private LocalColorsBridge() {
    }
}
