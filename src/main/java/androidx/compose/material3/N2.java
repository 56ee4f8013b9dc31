/*
 * Exposes Material 3's LocalTypography to Java as the static field a, read once when the class
 * loads.
 */
package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalTypography under the name the optimizer gave it. */
public final class N2 {
    public static final ProvidableCompositionLocal a = TypographyKt.getLocalTypography();

    private N2() {
    }
}
