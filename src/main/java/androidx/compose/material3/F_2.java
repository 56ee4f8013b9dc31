package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalContentColor under the name the optimizer gave it. */
public final class F_2 {
    public static final ProvidableCompositionLocal a = ContentColorKt.getLocalContentColor();

    private F_2() {
    }
}
