package app.screen;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableHolder {
    public static final c_2 composable;

    static {
        // Built once at class load with tracking off; the key must stay stable across
        // recompositions.
        composable = new c_2(-886028439, HeaderLabelsContent.INSTANCE, false);
    }
}
