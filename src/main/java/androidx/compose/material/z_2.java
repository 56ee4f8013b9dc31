package androidx.compose.material;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material (2) LocalColors under the name the optimizer gave it. */
public final class z_2 {
    public static final ProvidableCompositionLocal<Colors> a = ColorsKt.getLocalColors();

    private z_2() {
    }
}
