/*
 * Holds one untracked composable lambda, created once when the class initializes, that wraps
 * HeaderLabelsContent.INSTANCE under a fixed group key.
 */
package app.screen;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableHolder {
    public static final ComposableLambda composable;

    static {
        composable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-886028439, false, HeaderLabelsContent.INSTANCE);
    }
}
