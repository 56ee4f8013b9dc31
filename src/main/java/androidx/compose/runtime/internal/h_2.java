package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

/**
 * ComposableLambdaKt.rememberComposableLambda under the name the optimizer gave it: `d` keeps a
 * composable lambda in the slot table under its key, tracked (the block is updated in place).
 */
public final class h_2 {
    private h_2() {
    }

    public static ComposableLambda d(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
