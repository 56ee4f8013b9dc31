package androidx.compose.material;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material (2) LocalColors under the name the optimizer gave it. */
public final class LocalColorsBridge {
    public static final ProvidableCompositionLocal<Colors> a = ColorsKt.getLocalColors();

    private LocalColorsBridge() {
    }
}
