/*
 * Fixes the tracked flag at true and the change word at 0, so a caller supplies only key, block
 * and composer.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

/**
 * ComposableLambdaKt.rememberComposableLambda for callers that pass the composer: it keeps a
 * composable lambda in the slot table under its key, tracked (the block is updated in place).
 */
public final class ComposableLambdaCalls {
    private ComposableLambdaCalls() {
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
